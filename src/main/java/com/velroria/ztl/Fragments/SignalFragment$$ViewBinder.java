/*
 * Binds the one RecyclerView of SignalFragment's layout into its recyclerView field and clears
 * that field on unbind.
 */
package com.velroria.ztl.Fragments;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

/**
 * Binds the signal list of SignalFragment.
 */
public class SignalFragment$$ViewBinder<T extends SignalFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SignalFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Throws if fragment_signal has no view with this id or if that view is not a RecyclerView.
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Unbinding twice throws because target is nulled at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recyclerView = null;

      this.target = null;
    }
  }
}
