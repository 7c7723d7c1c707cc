/*
 * Binds the single LinearLayout field of a MarketTabFragment by id and nulls it on unbind. A
 * second unbind throws because the unbinder drops its target.
 */
package com.velroria.ztl.Fragments;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

public class MarketTabFragment$$ViewBinder<T extends MarketTabFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MarketTabFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.layout_first = finder.findRequiredViewAsType(source, R.id.layout_first, "field 'layout_first'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind has already cleared the field.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.layout_first = null;

      this.target = null;
    }
  }
}
