/*
 * Binds the research report fragment's web view and "more" layout from a source view by resource
 * ID, and releases them again. bind creates an InnerUnbinder whose constructor looks up both
 * required views and stores them on the target. unbind nulls those fields and its own target
 * reference.
 */
package com.velroria.ztl.Fragments;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;
import com.tencent.smtt.sdk.WebView;

public class ResearchReportFragment$$ViewBinder<T extends ResearchReportFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ResearchReportFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
      target.layout_more = finder.findRequiredViewAsType(source, R.id.layout_more, "field 'layout_more'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // After the first unbind the stored target is null, so a second call throws instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.webView = null;
      target.layout_more = null;

      this.target = null;
    }
  }
}
