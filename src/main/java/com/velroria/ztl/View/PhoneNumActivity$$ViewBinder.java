/*
 * Binds the eight views that PhoneNumActivity reads as package fields, and releases them again.
 * bind hands back an InnerUnbinder whose constructor does every lookup at once, so the fields are
 * set before the activity's own setup uses them. unbind later nulls the same fields. The binder
 * and the activity share only those fields. Each lookup is required, so a layout lacking any of
 * these ids fails at bind time rather than leaving a null field.
 */
package com.velroria.ztl.View;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

public class PhoneNumActivity$$ViewBinder<T extends PhoneNumActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PhoneNumActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup finds the view by id inside source and casts it to the given widget class. The
     * quoted field name only labels the failure if the view is missing.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.phone_num = finder.findRequiredViewAsType(source, R.id.phone_num, "field 'phone_num'", EditText.class);
      target.img_clean = finder.findRequiredViewAsType(source, R.id.img_clean, "field 'img_clean'", ImageView.class);
      target.phone_toolbar_title = finder.findRequiredViewAsType(source, R.id.phone_toolbar_title, "field 'phone_toolbar_title'", TextView.class);
      target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
      target.verify = finder.findRequiredViewAsType(source, R.id.verify, "field 'verify'", Button.class);
      target.verify_num = finder.findRequiredViewAsType(source, R.id.verify_num, "field 'verify_num'", EditText.class);
      target.bind_phone = finder.findRequiredViewAsType(source, R.id.bind_phone, "field 'bind_phone'", TextView.class);
      target.img_phone_page = finder.findRequiredViewAsType(source, R.id.img_phone_page, "field 'img_phone_page'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call throws, because target is cleared at the end of the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.phone_num = null;
      target.img_clean = null;
      target.phone_toolbar_title = null;
      target.back = null;
      target.verify = null;
      target.verify_num = null;
      target.bind_phone = null;
      target.img_phone_page = null;

      this.target = null;
    }
  }
}
