/*
 * ButterKnife binder that fills the six TextView fields of SLeftBannerFragment by ID from the
 * bound source and clears them on unbind. Binding fails at once if any of the six views is missing
 * from the layout. Its type bound accepts any subclass of SLeftBannerFragment, so the same lookups
 * serve every banner that inherits these fields.
 */
package com.velroria.ztl.Fragments;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

/**
 * Binds the six TextViews of SLeftBannerFragment; SZLeftBannerFragment is bound through this one
 * too, as ButterKnife looks up the superclass binder.
 */
public class SLeftBannerFragment$$ViewBinder<T extends SLeftBannerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SLeftBannerFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.text_name = finder.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
      target.text_lastPx = finder.findRequiredViewAsType(source, R.id.text_lastPx, "field 'text_lastPx'", TextView.class);
      target.text_up = finder.findRequiredViewAsType(source, R.id.text_up, "field 'text_up'", TextView.class);
      target.text_uppercent = finder.findRequiredViewAsType(source, R.id.text_uppercent, "field 'text_uppercent'", TextView.class);
      target.text_zuigao = finder.findRequiredViewAsType(source, R.id.text_zuigao, "field 'text_zuigao'", TextView.class);
      target.text_zuidi = finder.findRequiredViewAsType(source, R.id.text_zuidi, "field 'text_zuidi'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Unbinding twice throws, since the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.text_name = null;
      target.text_lastPx = null;
      target.text_up = null;
      target.text_uppercent = null;
      target.text_zuigao = null;
      target.text_zuidi = null;

      // Dropping the target lets the fragment be collected even while this unbinder is still
      // referenced.
      this.target = null;
    }
  }
}
