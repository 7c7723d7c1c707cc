/*
 * Binds IndustryFragment's gridView to the view with id classify_gv_concept; the InnerUnbinder
 * returned by bind keeps the target so unbind can null the field afterwards.
 */
package com.velroria.ztl.Fragments;

import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

public class IndustryFragment$$ViewBinder<T extends IndustryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends IndustryFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Throws if the layout has no view with this id or it is not a GridView.
      target.gridView = finder.findRequiredViewAsType(source, R.id.classify_gv_concept, "field 'gridView'", GridView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // After the first unbind target is null, so a repeated call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.gridView = null;

      this.target = null;
    }
  }
}
