/*
 * Assigns HomeBibleActivity's recycler view, back image and swipe layout from the given source
 * when bind runs, and nulls them on unbind. The InnerUnbinder constructor does the lookups, so the
 * fields are ready before bind returns, and a second unbind throws IllegalStateException.
 */
package com.velroria.ztl.View;

import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velroria.ztl.page.R;

public class HomeBibleActivity$$ViewBinder<T extends HomeBibleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HomeBibleActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
      target.img_back = finder.findRequiredViewAsType(source, R.id.back, "field 'img_back'", ImageView.class);
      target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind has already cleared the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recyclerView = null;
      target.img_back = null;
      target.swipeRefreshLayout = null;

      this.target = null;
    }
  }
}
