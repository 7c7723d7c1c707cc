/*
 * Connects WelcomeFirstActivity's img_welcome field to the required ImageView with id img_welcome
 * when ButterKnife binds the activity. It returns an Unbinder that later sets that field back to
 * null.
 */
package com.velroria.ztl.page;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

public class WelcomeFirstActivity$$ViewBinder<T extends WelcomeFirstActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WelcomeFirstActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.img_welcome = finder.findRequiredViewAsType(source, R.id.img_welcome, "field 'img_welcome'", ImageView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Unbinding works once: the first call nulls target, so any later call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.img_welcome = null;

      this.target = null;
    }
  }
}
