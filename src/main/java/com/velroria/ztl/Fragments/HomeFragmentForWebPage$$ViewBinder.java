/*
 * Binds the home screen's search rows, head image, web view and refresh button to
 * HomeFragmentForWebPage fields, and clears them on unbind. The InnerUnbinder constructor does all
 * five lookups, and each fails if its id is missing or the view has another type. unbind nulls the
 * fields and throws if it is called a second time.
 */
package com.velroria.ztl.Fragments;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.OverWrite.webview.OwnWebView;
import com.velroria.ztl.page.R;

public class HomeFragmentForWebPage$$ViewBinder<T extends HomeFragmentForWebPage> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new HomeFragmentForWebPage$$ViewBinder.InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HomeFragmentForWebPage> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.home_layout_search = finder.findRequiredViewAsType(source, R.id.home_layout_search, "field 'home_layout_search'", LinearLayout.class);
      target.img_home_head = finder.findRequiredViewAsType(source, R.id.img_home_head, "field 'img_home_head'", ImageView.class);
      target.layout_search_all = finder.findRequiredViewAsType(source, R.id.layout_search_all, "field 'layout_search_all'", LinearLayout.class);
      // The layout id home_web_view feeds the field homeWebView, while the other four views use
      // the same name for id and field.
      target.homeWebView = finder.findRequiredViewAsType(source, R.id.home_web_view, "field 'homeWebView'", OwnWebView.class);
      target.img_refresh = finder.findRequiredViewAsType(source, R.id.img_refresh, "field 'img_refresh'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.home_layout_search = null;
      target.img_home_head = null;
      target.layout_search_all = null;
      target.homeWebView = null;
      target.img_refresh = null;

      // Forgetting the target makes any later unbind fail the check above.
      this.target = null;
    }
  }
}
