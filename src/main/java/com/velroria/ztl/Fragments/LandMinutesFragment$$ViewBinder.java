/*
 * Binds the RadioGroup with id main_rg into LandMinutesFragment.radio_gp and returns an unbinder
 * that clears that field. findRequiredViewAsType throws if the view is absent or of another type.
 */
package com.velroria.ztl.Fragments;

import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

public class LandMinutesFragment$$ViewBinder<T extends LandMinutesFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LandMinutesFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.radio_gp = finder.findRequiredViewAsType(source, R.id.main_rg, "field 'radio_gp'", RadioGroup.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.radio_gp = null;

      this.target = null;
    }
  }
}
