/*
 * Binds an AskedSecretaryFragment's webView and layout_more fields to the views with those ids in
 * the given source, and sets both to null on unbind.
 */
package com.velroria.ztl.Fragments;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;
import com.tencent.smtt.sdk.WebView;

public class AskedSecretaryFragment$$ViewBinder<T extends com.velroria.ztl.Fragments.AskedSecretaryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.velroria.ztl.Fragments.AskedSecretaryFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Looked up as the SDK WebView class imported here, not android.webkit.WebView, so a view of
      // another class under this id fails the required-type check.
      target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
      target.layout_more = finder.findRequiredViewAsType(source, R.id.layout_more, "field 'layout_more'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of touching a released
      // fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.webView = null;
      target.layout_more = null;

      this.target = null;
    }
  }
}
