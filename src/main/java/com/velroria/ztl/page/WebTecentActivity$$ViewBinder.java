/*
 * Binds the required WebView with id tecent_webview into WebTecentActivity's webView field when
 * ButterKnife binds that activity. It returns an Unbinder that later clears the field again.
 */
package com.velroria.ztl.page;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;
import com.tencent.smtt.sdk.WebView;

public class WebTecentActivity$$ViewBinder<T extends WebTecentActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WebTecentActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.webView = finder.findRequiredViewAsType(source, R.id.tecent_webview, "field 'webView'", WebView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Unbinding works once: the first call sets target to null, so any second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.webView = null;

      this.target = null;
    }
  }
}
