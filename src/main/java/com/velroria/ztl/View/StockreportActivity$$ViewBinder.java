/*
 * Wires the two views StockreportActivity reads, the web view and the back icon, into its fields
 * and clears them again. bind creates an InnerUnbinder, whose constructor does both lookups at
 * once; unbind nulls the fields and drops the target.
 */
package com.velroria.ztl.View;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.OverWrite.webview.OwnWebView;
import com.velroria.ztl.page.R;

public class StockreportActivity$$ViewBinder<T extends StockreportActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target only between binding and unbind; a null target marks the bindings as cleared,
   * so a second unbind throws.
   */
  protected static class InnerUnbinder<T extends StockreportActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the id is absent from source or the view has another type;
      // the quoted string names the field in that error.
      target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", OwnWebView.class);
      target.img_back = finder.findRequiredViewAsType(source, R.id.back, "field 'img_back'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.webView = null;
      target.img_back = null;

      this.target = null;
    }
  }
}
