/*
 * Binds MinutesNoBuyFragment's single minute_layout view into its package-private field and clears
 * it again on unbind. The lookup is required, so a layout without that id fails at bind time.
 */
package com.velroria.ztl.Fragments;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

public class MinutesNoBuyFragment$$ViewBinder<T extends com.velroria.ztl.Fragments.MinutesNoBuyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.velroria.ztl.Fragments.MinutesNoBuyFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.minute_layout = finder.findRequiredViewAsType(source, R.id.minute_layout, "field 'minute_layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Unbinding twice throws, since the first call already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.minute_layout = null;

      this.target = null;
    }
  }
}
