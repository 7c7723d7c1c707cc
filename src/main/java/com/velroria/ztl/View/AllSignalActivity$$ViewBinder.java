/*
 * Binds each view field of an AllSignalActivity to the view that has the matching resource id, and
 * clears those fields again on unbind. bind hands all the work to an InnerUnbinder, whose
 * constructor does every lookup at once. The Unbinder it returns is the only handle for undoing
 * the binding, and its unbind may be called only once.
 */
package com.velroria.ztl.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velroria.ztl.page.R;

public class AllSignalActivity$$ViewBinder<T extends AllSignalActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The caller must keep the returned Unbinder, because the view references it set stay on the
    // target until unbind runs.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AllSignalActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if an id is missing from source or the view found is not of
      // the given class. The quoted field name goes into that error, so each of these ids must
      // exist in the layout with a matching type.
      target.img_back = finder.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
      target.text_signalline = finder.findRequiredViewAsType(source, R.id.text_signal_line, "field 'text_signalline'", TextView.class);
      target.layout = finder.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
      target.layout_signal = finder.findRequiredViewAsType(source, R.id.layout_signal, "field 'layout_signal'", LinearLayout.class);
      target.layout_signal_type = finder.findRequiredViewAsType(source, R.id.layout_signal_type, "field 'layout_signal_type'", LinearLayout.class);
      target.text_signal_type = finder.findRequiredViewAsType(source, R.id.text_signal_line_type, "field 'text_signal_type'", TextView.class);
      target.layout_updown = finder.findRequiredViewAsType(source, R.id.layout_updown, "field 'layout_updown'", LinearLayout.class);
      target.img_icon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
      target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
      target.main_toolbar_title = finder.findRequiredViewAsType(source, R.id.main_toolbar_title, "field 'main_toolbar_title'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.img_back = null;
      target.text_signalline = null;
      target.layout = null;
      target.layout_signal = null;
      target.layout_signal_type = null;
      target.text_signal_type = null;
      target.layout_updown = null;
      target.img_icon = null;
      target.recyclerView = null;
      target.swipeRefreshLayout = null;
      target.main_toolbar_title = null;

      // Clearing the reference marks the binding as spent and stops this object from keeping the
      // activity reachable.
      this.target = null;
    }
  }
}
