/*
 * Connects ConcentFragment2's gridView field to the GridView with id classify_gv_concept, the same
 * id ConcentFragment uses. unbind nulls the field and then the target, so it works once per bind
 * and throws on a repeat.
 */
package com.velroria.ztl.Fragments;

import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

public class ConcentFragment2$$ViewBinder<T extends ConcentFragment2> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ConcentFragment2> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.gridView = finder.findRequiredViewAsType(source, R.id.classify_gv_concept, "field 'gridView'", GridView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind already ran for this binding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.gridView = null;

      this.target = null;
    }
  }
}
