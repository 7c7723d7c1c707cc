/*
 * Connects ColumnOtherFragment's three LinearLayout fields to views in a layout source and clears
 * them. The constructor of InnerUnbinder does the lookups by id and casts, and unbind nulls the
 * fields and the target so it can run only once.
 */
package com.velroria.ztl.Fragments;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

public class ColumnOtherFragment$$ViewBinder<T extends ColumnOtherFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ColumnOtherFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The field is laout_bible while the id is layout_bible; the assignment must use the field
      // name exactly as ColumnOtherFragment declares it.
      target.laout_bible = finder.findRequiredViewAsType(source, R.id.layout_bible, "field 'laout_bible'", LinearLayout.class);
      target.layout_sms = finder.findRequiredViewAsType(source, R.id.layout_sms, "field 'layout_sms'", LinearLayout.class);
      target.layout_pledge = finder.findRequiredViewAsType(source, R.id.layout_pledge, "field 'layout_pledge'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target shows unbind already ran, so a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.laout_bible = null;
      target.layout_sms = null;
      target.layout_pledge = null;

      this.target = null;
    }
  }
}
