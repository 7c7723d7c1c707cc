/*
 * Binds the four view fields of an OptionalSignalFragment by resource id and clears them again.
 * bind hands the lookups to InnerUnbinder, whose constructor fills the fields through
 * ButterKnife's required lookups. Its unbind nulls the same four fields.
 */
package com.velroria.ztl.Fragments;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velroria.ztl.page.R;

public class OptionalSignalFragment$$ViewBinder<T extends OptionalSignalFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call creates a fresh unbinder tied to this target, so every binding is undone
    // separately.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends OptionalSignalFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.layout = finder.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
      target.layout_signal = finder.findRequiredViewAsType(source, R.id.layout_signal, "field 'layout_signal'", LinearLayout.class);
      target.text_signalline = finder.findRequiredViewAsType(source, R.id.text_signal_line, "field 'text_signalline'", TextView.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is nulled at the end, so a second unbind call reaches this check and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.layout = null;
      target.layout_signal = null;
      target.text_signalline = null;
      target.recyclerView = null;

      this.target = null;
    }
  }
}
