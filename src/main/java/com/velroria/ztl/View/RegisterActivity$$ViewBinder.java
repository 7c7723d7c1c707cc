/*
 * Binds RegisterActivity's seven view fields for ButterKnife. bind returns an InnerUnbinder whose
 * constructor finds each view in source by resource id, checks its type and assigns it to the
 * matching field of the target. unbind nulls those same fields. The unbinder holds the target
 * until it is cleared, so unbind works once; a second call finds target null and throws.
 */
package com.velroria.ztl.View;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the id is missing or the view has another type, and names
      // the quoted field in its error. Ids and fields differ in places: back fills img_back, and
      // btn_sendcode fills btn_sencode.
      target.img_back = finder.findRequiredViewAsType(source, R.id.back, "field 'img_back'", ImageView.class);
      target.edit_email = finder.findRequiredViewAsType(source, R.id.edit_email, "field 'edit_email'", EditText.class);
      target.edit_pass = finder.findRequiredViewAsType(source, R.id.edit_password, "field 'edit_pass'", EditText.class);
      target.img_clean = finder.findRequiredViewAsType(source, R.id.img_clean, "field 'img_clean'", ImageView.class);
      target.edit_code = finder.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", EditText.class);
      target.btn_submit = finder.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
      target.btn_sencode = finder.findRequiredViewAsType(source, R.id.btn_sendcode, "field 'btn_sencode'", Button.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.img_back = null;
      target.edit_email = null;
      target.edit_pass = null;
      target.img_clean = null;
      target.edit_code = null;
      target.btn_submit = null;
      target.btn_sencode = null;

      // Clearing the target marks these bindings as released, which the null check above relies
      // on.
      this.target = null;
    }
  }
}
