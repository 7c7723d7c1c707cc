/*
 * Connects MineActivity's view fields to the views of its layout and later disconnects them. bind
 * returns an InnerUnbinder whose constructor does every lookup at once. Its unbind clears the same
 * twelve fields and may run only once per binding.
 */
package com.velroria.ztl.View;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

public class MineActivity$$ViewBinder<T extends MineActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder is the only handle for clearing these fields later, so the caller must
    // keep it.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MineActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required. Finder fails the bind if the id is absent or the view is not of
      // the given class, and the quoted field text names the field in that failure.
      target.stay_unlogin = finder.findRequiredViewAsType(source, R.id.stay_unlogin, "field 'stay_unlogin'", LinearLayout.class);
      // Several fields use an id that differs from the field name (mine_login, back, mine_exit,
      // user_head). MineActivity.onClick switches on these ids, not on the field names.
      target.text_login = finder.findRequiredViewAsType(source, R.id.mine_login, "field 'text_login'", TextView.class);
      target.layout = finder.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
      target.img_back = finder.findRequiredViewAsType(source, R.id.back, "field 'img_back'", ImageView.class);
      target.text_nickname = finder.findRequiredViewAsType(source, R.id.text_nickname, "field 'text_nickname'", TextView.class);
      target.btn_exit = finder.findRequiredViewAsType(source, R.id.mine_exit, "field 'btn_exit'", Button.class);
      target.layout_setting = finder.findRequiredViewAsType(source, R.id.layout_setting, "field 'layout_setting'", LinearLayout.class);
      target.layout_vip = finder.findRequiredViewAsType(source, R.id.layout_vip, "field 'layout_vip'", LinearLayout.class);
      target.img_head = finder.findRequiredViewAsType(source, R.id.user_head, "field 'img_head'", ImageView.class);
      target.img_phone_change = finder.findRequiredViewAsType(source, R.id.img_phone_change, "field 'img_phone_change'", ImageView.class);
      target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", LinearLayout.class);
      target.text_phonenum = finder.findRequiredViewAsType(source, R.id.text_phonenum, "field 'text_phonenum'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of silently repeating.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.stay_unlogin = null;
      target.text_login = null;
      target.layout = null;
      target.img_back = null;
      target.text_nickname = null;
      target.btn_exit = null;
      target.layout_setting = null;
      target.layout_vip = null;
      target.img_head = null;
      target.img_phone_change = null;
      target.phone = null;
      target.text_phonenum = null;

      // Dropping the reference lets the activity be collected and marks this binding as spent.
      this.target = null;
    }
  }
}
