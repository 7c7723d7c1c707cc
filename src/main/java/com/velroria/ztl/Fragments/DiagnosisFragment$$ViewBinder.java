/*
 * Butter Knife binder for DiagnosisFragment. It finds the com.tencent.smtt WebView and the "more"
 * row by id, assigns them to the fragment's fields and clears both on unbind. A missing id throws
 * during binding, and a repeated unbind throws because target is already null.
 */
package com.velroria.ztl.Fragments;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;
import com.tencent.smtt.sdk.WebView;

public class DiagnosisFragment$$ViewBinder<T extends DiagnosisFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DiagnosisFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
      target.layout_more = finder.findRequiredViewAsType(source, R.id.layout_more, "field 'layout_more'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.webView = null;
      target.layout_more = null;
      this.target = null;
    }
  }
}
