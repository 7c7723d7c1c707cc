/*
 * Assigns DealActivity's back icon and agree button from the layout by id and nulls them on
 * unbind; unbinding twice throws because the first call clears the stored target.
 */
package com.velroria.ztl.View;

import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

public class DealActivity$$ViewBinder<T extends DealActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DealActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The field img_back is bound to the view with id back.
      target.img_back = finder.findRequiredViewAsType(source, R.id.back, "field 'img_back'", ImageView.class);
      target.btn_agree = finder.findRequiredViewAsType(source, R.id.btn_agree, "field 'btn_agree'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.img_back = null;
      target.btn_agree = null;

      this.target = null;
    }
  }
}
