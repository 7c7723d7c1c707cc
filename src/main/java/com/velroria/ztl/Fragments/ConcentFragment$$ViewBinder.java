/*
 * Connects ConcentFragment's gridView field to the GridView with id classify_gv_concept, failing
 * during bind if that view is absent. unbind nulls the field and the target, and a second call
 * throws.
 */
package com.velroria.ztl.Fragments;

import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

public class ConcentFragment$$ViewBinder<T extends ConcentFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ConcentFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.gridView = finder.findRequiredViewAsType(source, R.id.classify_gv_concept, "field 'gridView'", GridView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means bindings were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.gridView = null;

      this.target = null;
    }
  }
}
