/*
 * ButterKnife binder that assigns the img_welcome ImageView to MainActivity on bind. On unbind it
 * sets that field and the target to null, so a second unbind throws IllegalStateException.
 */
package com.velroria.ztl.page;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A required lookup: it fails if the layout lacks img_welcome or if that view is not an
      // ImageView.
      target.img_welcome = finder.findRequiredViewAsType(source, R.id.img_welcome, "field 'img_welcome'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.img_welcome = null;

      this.target = null;
    }
  }
}
