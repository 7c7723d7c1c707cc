/*
 * Binds the back icon and twelve text views of the VIP purchase screen into
 * VipMerchandiseActivity, and clears them again. The constructor of InnerUnbinder does every
 * lookup at once, so binding fails straight away if any id is missing from the layout or holds a
 * view of another type. unbind sets each field back to null and drops the target; a second call
 * throws because the target is then null.
 */
package com.velroria.ztl.View;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

public class VipMerchandiseActivity$$ViewBinder<T extends VipMerchandiseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends VipMerchandiseActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // R.id.back feeds img_back, which matches the R.id.back case in the activity's click
      // handler; each other field uses an id of the same name.
      target.img_back = finder.findRequiredViewAsType(source, R.id.back, "field 'img_back'", ImageView.class);
      target.text_1056 = finder.findRequiredViewAsType(source, R.id.text_1056, "field 'text_1056'", TextView.class);
      target.text_528 = finder.findRequiredViewAsType(source, R.id.text_528, "field 'text_528'", TextView.class);
      target.text_264 = finder.findRequiredViewAsType(source, R.id.text_264, "field 'text_264'", TextView.class);
      target.text_yuan88 = finder.findRequiredViewAsType(source, R.id.text_yuan88, "field 'text_yuan88'", TextView.class);
      target.text_year = finder.findRequiredViewAsType(source, R.id.text_year, "field 'text_year'", TextView.class);
      target.text_halfyear = finder.findRequiredViewAsType(source, R.id.text_halfyear, "field 'text_halfyear'", TextView.class);
      target.text_threemonth = finder.findRequiredViewAsType(source, R.id.text_threemonth, "field 'text_threemonth'", TextView.class);
      target.text_onemonth = finder.findRequiredViewAsType(source, R.id.text_onemonth, "field 'text_onemonth'", TextView.class);
      target.text_888 = finder.findRequiredViewAsType(source, R.id.text_888, "field 'text_888'", TextView.class);
      target.text_468 = finder.findRequiredViewAsType(source, R.id.text_468, "field 'text_468'", TextView.class);
      target.text_238 = finder.findRequiredViewAsType(source, R.id.text_238, "field 'text_238'", TextView.class);
      target.text_88 = finder.findRequiredViewAsType(source, R.id.text_88, "field 'text_88'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Every field set in the constructor is cleared here; a field added to one list must also be
      // added to the other, or the activity keeps a view reference after unbind.
      target.img_back = null;
      target.text_1056 = null;
      target.text_528 = null;
      target.text_264 = null;
      target.text_yuan88 = null;
      target.text_year = null;
      target.text_halfyear = null;
      target.text_threemonth = null;
      target.text_onemonth = null;
      target.text_888 = null;
      target.text_468 = null;
      target.text_238 = null;
      target.text_88 = null;

      this.target = null;
    }
  }
}
