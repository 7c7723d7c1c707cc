/*
 * Binds NewsFragment's XRecyclerView and SwipeRefreshLayout from the given source into the
 * fragment's package-private fields, and clears both on unbind. Each lookup is required, so a
 * layout missing either id fails at bind time instead of leaving a null field.
 */
package com.velroria.ztl.Fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velroria.ztl.page.R;

public class NewsFragment$$ViewBinder<T extends com.velroria.ztl.Fragments.NewsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.velroria.ztl.Fragments.NewsFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
      target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws because the first one already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recyclerView = null;
      target.swipeRefreshLayout = null;

      this.target = null;
    }
  }
}
