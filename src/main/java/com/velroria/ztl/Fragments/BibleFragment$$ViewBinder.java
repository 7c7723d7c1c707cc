/*
 * Binds a BibleFragment's recyclerView, as an XRecyclerView, and its swipeRefreshLayout to the
 * views with ids recyclerView and swipeLayout in the given source, and clears both on unbind.
 */
package com.velroria.ztl.Fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velroria.ztl.page.R;

public class BibleFragment$$ViewBinder<T extends com.velroria.ztl.Fragments.BibleFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // All binding happens inside the unbinder's constructor, so the fields are set before bind
    // returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.velroria.ztl.Fragments.BibleFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
      target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recyclerView = null;
      target.swipeRefreshLayout = null;

      // Dropping the target reference lets the fragment be collected and makes any later unbind
      // throw.
      this.target = null;
    }
  }
}
