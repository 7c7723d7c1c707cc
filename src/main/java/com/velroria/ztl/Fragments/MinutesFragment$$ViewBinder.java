/*
 * Looks up the MinutesFragment's radio group, two linear layouts and two radio buttons in the
 * given source and stores them in the fragment's package-private fields. The returned unbinder
 * later clears those same fields. Each lookup is required, so a layout missing any of the ids
 * fails the bind instead of leaving a null field.
 */
package com.velroria.ztl.Fragments;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

public class MinutesFragment$$ViewBinder<T extends com.velroria.ztl.Fragments.MinutesFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All binding happens in the unbinder's constructor, so the returned object already holds the
    // target with its views set.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.velroria.ztl.Fragments.MinutesFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.radio_gp = finder.findRequiredViewAsType(source, R.id.main_rg, "field 'radio_gp'", RadioGroup.class);
      target.minute_layout = finder.findRequiredViewAsType(source, R.id.minute_layout, "field 'minute_layout'", LinearLayout.class);
      target.layout_detail_list = finder.findRequiredViewAsType(source, R.id.layout_detail_list, "field 'layout_detail_list'", LinearLayout.class);
      target.rbf = finder.findRequiredViewAsType(source, R.id.minutes_rb_fiverange, "field 'rbf'", RadioButton.class);
      target.rbl = finder.findRequiredViewAsType(source, R.id.minutes_rb_listdetail, "field 'rbl'", RadioButton.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call throws, because the first one already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.radio_gp = null;
      target.minute_layout = null;
      target.layout_detail_list = null;
      target.rbf = null;
      target.rbl = null;

      this.target = null;
    }
  }
}
