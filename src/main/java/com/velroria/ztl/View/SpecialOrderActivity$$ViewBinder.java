/*
 * Fills SpecialOrderActivity's three ImageView fields from required views found by id, and clears
 * them on unbind, which may be called only once.
 */
package com.velroria.ztl.View;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

public class SpecialOrderActivity$$ViewBinder<T extends com.velroria.ztl.View.SpecialOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.velroria.ztl.View.SpecialOrderActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The img_back field is bound to the view with id back, not img_back, so
      // SpecialOrderActivity.onClick matches R.id.back for the back action.
      target.img_back = finder.findRequiredViewAsType(source, R.id.back, "field 'img_back'", ImageView.class);
      target.img_allstock = finder.findRequiredViewAsType(source, R.id.img_allstock, "field 'img_allstock'", ImageView.class);
      target.img_tower = finder.findRequiredViewAsType(source, R.id.img_tower, "field 'img_tower'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a repeated unbind after target has been set to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.img_back = null;
      target.img_allstock = null;
      target.img_tower = null;

      this.target = null;
    }
  }
}
