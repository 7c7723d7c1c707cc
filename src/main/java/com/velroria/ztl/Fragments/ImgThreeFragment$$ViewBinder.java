/*
 * Connects ImgThreeFragment's img_three field to its ImageView: bind creates an InnerUnbinder
 * whose constructor looks up and assigns the view, and that unbinder's unbind later nulls the
 * field again.
 */
package com.velroria.ztl.Fragments;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

public class ImgThreeFragment$$ViewBinder<T extends ImgThreeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ImgThreeFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Throws if the layout has no view with this id or it is not an ImageView, so the layout and
      // this binder must stay in step.
      target.img_three = finder.findRequiredViewAsType(source, R.id.img_three, "field 'img_three'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Clearing target at the end of unbind makes a second call throw here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.img_three = null;

      this.target = null;
    }
  }
}
