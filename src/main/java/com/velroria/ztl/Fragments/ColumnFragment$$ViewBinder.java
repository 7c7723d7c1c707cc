/*
 * Connects ColumnFragment's eight LinearLayout fields to views in a layout source and clears them
 * again. bind creates InnerUnbinder, whose constructor looks up each view by the id of the same
 * name and casts it, and whose unbind nulls every field and then the target reference, so a second
 * unbind throws.
 */
package com.velroria.ztl.Fragments;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

public class ColumnFragment$$ViewBinder<T extends ColumnFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ColumnFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A missing view or one of another type makes the lookup fail during bind, so the fragment
      // never holds a null field after a successful bind.
      target.layout_dragon = finder.findRequiredViewAsType(source, R.id.layout_dragon, "field 'layout_dragon'", LinearLayout.class);
      target.layout_diagonse = finder.findRequiredViewAsType(source, R.id.layout_diagonse, "field 'layout_diagonse'", LinearLayout.class);
      target.layout_scxh = finder.findRequiredViewAsType(source, R.id.layout_scxh, "field 'layout_scxh'", LinearLayout.class);
      target.layout_stockreport = finder.findRequiredViewAsType(source, R.id.layout_stockreport, "field 'layout_stockreport'", LinearLayout.class);
      target.layout_specialorder = finder.findRequiredViewAsType(source, R.id.layout_specialorder, "field 'layout_specialorder'", LinearLayout.class);
      target.layout_factor = finder.findRequiredViewAsType(source, R.id.layout_factor, "field 'layout_factor'", LinearLayout.class);
      target.layout_hotnews = finder.findRequiredViewAsType(source, R.id.layout_hotnews, "field 'layout_hotnews'", LinearLayout.class);
      target.layout_elves = finder.findRequiredViewAsType(source, R.id.layout_elves, "field 'layout_elves'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means this unbinder was already used; repeating unbind throws rather than
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.layout_dragon = null;
      target.layout_diagonse = null;
      target.layout_scxh = null;
      target.layout_stockreport = null;
      target.layout_specialorder = null;
      target.layout_factor = null;
      target.layout_hotnews = null;
      target.layout_elves = null;

      // Cleared last so the null check above can detect repeat calls and the fragment is not held
      // after unbinding.
      this.target = null;
    }
  }
}
