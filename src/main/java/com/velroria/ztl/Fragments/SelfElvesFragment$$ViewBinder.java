/*
 * Binds the self-selected signals fragment's recycler, container layout and swipe refresh layout
 * from a source view by resource ID, and releases them on unbind. The constructor fails fast if
 * any required view is missing. unbind nulls all three fields and the target reference.
 */
package com.velroria.ztl.Fragments;

import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velroria.ztl.page.R;

public class SelfElvesFragment$$ViewBinder<T extends SelfElvesFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SelfElvesFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
      target.layout = finder.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
      // The field swipeRefreshLayout maps to the view ID swipeLayout, so renaming either side must
      // keep this pairing.
      target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Once cleared, the target is null, so unbinding twice throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recyclerView = null;
      target.layout = null;
      target.swipeRefreshLayout = null;

      this.target = null;
    }
  }
}
