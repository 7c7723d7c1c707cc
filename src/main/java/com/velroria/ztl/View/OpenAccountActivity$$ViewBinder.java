/*
 * Binds OpenAccountActivity's back icon, broker list and toolbar title to the views with ids back,
 * recyclerView and main_toolbar_title, and clears them on unbind.
 */
package com.velroria.ztl.View;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

public class OpenAccountActivity$$ViewBinder<T extends OpenAccountActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends OpenAccountActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required and typed, so a missing id or a view of another class makes the
      // bind fail.
      target.img_back = finder.findRequiredViewAsType(source, R.id.back, "field 'img_back'", ImageView.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.main_toolbar_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Unbinding twice throws because target is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.img_back = null;
      target.recyclerView = null;
      target.tvTitle = null;

      // Releasing target ends this binding and lets the activity be collected.
      this.target = null;
    }
  }
}
