/*
 * Butter Knife binder for DetailListFragment. The InnerUnbinder constructor finds the recycler
 * view, the progress bar and the retry text (id text_tryagain) and assigns them to the fragment's
 * fields. unbind sets those fields back to null.
 */
package com.velroria.ztl.Fragments;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

public class DetailListFragment$$ViewBinder<T extends DetailListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DetailListFragment> implements Unbinder {
    protected T target;

    /**
     * Each findRequiredViewAsType throws, naming the field in its message, when the id is absent
     * or the view is of another type.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      target.progressBar = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
      target.text_try = finder.findRequiredViewAsType(source, R.id.text_tryagain, "field 'text_try'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, so a repeated call hits this check instead of
      // clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recyclerView = null;
      target.progressBar = null;
      target.text_try = null;
      this.target = null;
    }
  }
}
