/*
 * Binds MarketChoumaFragment's webView and layout_more fields to the views with the same ids, each
 * required and type-checked, and returns an unbinder that nulls both fields.
 */
package com.velroria.ztl.Fragments;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;
import com.tencent.smtt.sdk.WebView;

public class MarketChoumaFragment$$ViewBinder<T extends MarketChoumaFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MarketChoumaFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The view must be the com.tencent.smtt.sdk WebView imported here, not
      // android.webkit.WebView, or the type check throws.
      target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
      target.layout_more = finder.findRequiredViewAsType(source, R.id.layout_more, "field 'layout_more'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Unbinding twice throws, since the first call cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.webView = null;
      target.layout_more = null;

      this.target = null;
    }
  }
}
