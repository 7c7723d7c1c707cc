/*
 * Binds the three views that PhoneNumShowActivity uses as package fields, and clears them on
 * unbind. bind returns an InnerUnbinder whose constructor does every required lookup, so a layout
 * missing any of these ids fails at bind time. unbind nulls the fields and refuses to run twice.
 */
package com.velroria.ztl.View;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

public class PhoneNumShowActivity$$ViewBinder<T extends PhoneNumShowActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PhoneNumShowActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.phone_num_show = finder.findRequiredViewAsType(source, R.id.phone_num_show, "field 'phone_num_show'", TextView.class);
      target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
      target.btn_phone_change = finder.findRequiredViewAsType(source, R.id.btn_phone_change, "field 'btn_phone_change'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled last, so this check makes a repeated unbind throw instead of quietly
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.phone_num_show = null;
      target.back = null;
      target.btn_phone_change = null;

      this.target = null;
    }
  }
}
