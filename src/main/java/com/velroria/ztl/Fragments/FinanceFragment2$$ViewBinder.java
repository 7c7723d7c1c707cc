/*
 * Binds four views of a FinanceFragment2: the classification grid, the popup trigger layout, the
 * type layout and the type title text. The InnerUnbinder constructor looks each one up by id as a
 * required view of the expected class. unbind nulls all four fields and its own target reference.
 */
package com.velroria.ztl.Fragments;

import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

public class FinanceFragment2$$ViewBinder<T extends FinanceFragment2> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FinanceFragment2> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so binding fails on a layout that lacks any of these ids instead
      // of leaving a field null.
      target.classify_gv = finder.findRequiredViewAsType(source, R.id.classify_gv_caiwu, "field 'classify_gv'", GridView.class);
      target.layout = finder.findRequiredViewAsType(source, R.id.popupwindow, "field 'layout'", LinearLayout.class);
      target.type_layout = finder.findRequiredViewAsType(source, R.id.type_layout, "field 'type_layout'", LinearLayout.class);
      target.type_title = finder.findRequiredViewAsType(source, R.id.type_classify_name, "field 'type_title'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.classify_gv = null;
      target.layout = null;
      target.type_layout = null;
      target.type_title = null;

      this.target = null;
    }
  }
}
