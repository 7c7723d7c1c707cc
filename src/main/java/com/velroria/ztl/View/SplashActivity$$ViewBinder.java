/*
 * Binds the single img_splash field of SplashActivity by id and nulls it again on unbind.
 */
package com.velroria.ztl.View;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

public class SplashActivity$$ViewBinder<T extends com.velroria.ztl.View.SplashActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.velroria.ztl.View.SplashActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The lookup fails if img_splash is missing from source or is not an ImageView.
      target.img_splash = finder.findRequiredViewAsType(source, R.id.img_splash, "field 'img_splash'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Throws on a second unbind, since the first call already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.img_splash = null;

      this.target = null;
    }
  }
}
