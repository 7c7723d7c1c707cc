/*
 * Connects a LoginActivity to its layout. InnerUnbinder's constructor finds ten required views by
 * resource id, casts each to its declared widget type and stores it in the activity's
 * package-visible fields; unbind sets those fields back to null. A missing view, or one of the
 * wrong type, fails the lookup, and the error carries the quoted field name.
 */
package com.velroria.ztl.View;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    protected T target;

    /**
     * bind has to run before LoginActivity uses any of these fields, because they stay null until
     * then.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.img_back = finder.findRequiredViewAsType(source, R.id.back, "field 'img_back'", ImageView.class);
      target.edit_email = finder.findRequiredViewAsType(source, R.id.edit_email, "field 'edit_email'", EditText.class);
      target.edit_pass = finder.findRequiredViewAsType(source, R.id.edit_password, "field 'edit_pass'", EditText.class);
      target.btn_login = finder.findRequiredViewAsType(source, R.id.login_btn_login, "field 'btn_login'", Button.class);
      target.img_clean = finder.findRequiredViewAsType(source, R.id.img_clean, "field 'img_clean'", ImageView.class);
      target.text_find = finder.findRequiredViewAsType(source, R.id.text_findpass, "field 'text_find'", TextView.class);
      target.text_register = finder.findRequiredViewAsType(source, R.id.text_register, "field 'text_register'", TextView.class);
      target.img_wechat = finder.findRequiredViewAsType(source, R.id.img_wechat, "field 'img_wechat'", ImageView.class);
      target.agreeBox = finder.findRequiredViewAsType(source, R.id.agree_box, "field 'agreeBox'", CheckBox.class);
      target.agreeText = finder.findRequiredViewAsType(source, R.id.agree_text, "field 'agreeText'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, since the first call already cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.img_back = null;
      target.edit_email = null;
      target.edit_pass = null;
      target.btn_login = null;
      target.img_clean = null;
      target.text_find = null;
      target.text_register = null;
      target.img_wechat = null;
      target.agreeBox = null;
      target.agreeText = null;

      // Clearing the reference last means the binder no longer holds the activity, and it marks
      // this binder as used up.
      this.target = null;
    }
  }
}
