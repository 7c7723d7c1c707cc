/*
 * Binds and releases the nine view fields of AllSignalFragment. bind looks up each required view
 * by id in the source through the Finder and casts it to the field's type. The returned Unbinder
 * later nulls the same nine fields. The assignments here and the fragment's @BindView fields must
 * match one for one, or a field stays null or the lookup fails.
 */
package com.velroria.ztl.Fragments;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velroria.ztl.page.R;

public class AllSignalFragment$$ViewBinder<T extends AllSignalFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Each bind call creates a new InnerUnbinder whose constructor does all the lookups at once,
    // so every view is assigned before bind returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AllSignalFragment> implements Unbinder {
    protected T target;

    /**
     * Keeps the target so that unbind can reach the same fragment instance it filled.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the id is missing from the source or the view has another
      // class; the quoted field name only labels that error.
      target.text_signalline = finder.findRequiredViewAsType(source, R.id.text_signal_line, "field 'text_signalline'", TextView.class);
      target.layout = finder.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
      target.layout_signal = finder.findRequiredViewAsType(source, R.id.layout_signal, "field 'layout_signal'", LinearLayout.class);
      target.layout_signal_type = finder.findRequiredViewAsType(source, R.id.layout_signal_type, "field 'layout_signal_type'", LinearLayout.class);
      target.text_signal_type = finder.findRequiredViewAsType(source, R.id.text_signal_line_type, "field 'text_signal_type'", TextView.class);
      target.layout_updown = finder.findRequiredViewAsType(source, R.id.layout_updown, "field 'layout_updown'", LinearLayout.class);
      target.img_icon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
      target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws instead of passing quietly, because target is set to null at the
      // end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.text_signalline = null;
      target.layout = null;
      target.layout_signal = null;
      target.layout_signal_type = null;
      target.text_signal_type = null;
      target.layout_updown = null;
      target.img_icon = null;
      target.recyclerView = null;
      target.swipeRefreshLayout = null;

      // Clearing the reference stops the unbinder from holding the fragment and marks it as used
      // for the check above.
      this.target = null;
    }
  }
}
