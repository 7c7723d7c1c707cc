/*
 * Binds the GridView of a FinanceFragment from its inflated layout and clears it again. bind
 * returns an InnerUnbinder that does the lookup in its constructor and keeps the target until
 * unbind nulls the field.
 */
package com.velroria.ztl.Fragments;

import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

public class FinanceFragment$$ViewBinder<T extends FinanceFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FinanceFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.gridView = finder.findRequiredViewAsType(source, R.id.classify_gv_concept, "field 'gridView'", GridView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each binding can be cleared only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.gridView = null;

      this.target = null;
    }
  }
}
