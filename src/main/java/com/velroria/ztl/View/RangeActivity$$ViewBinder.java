/*
 * Binds RangeActivity's five range check boxes and its back image to the activity's package
 * fields, and clears them on unbind. bind returns an InnerUnbinder that does every lookup in its
 * constructor. Each lookup is required, so a layout without one of these ids fails at bind time.
 * Box fields are named differently from their ids, as checkBox_no from check_no, and
 * RangeActivity's listener switches on the ids.
 */
package com.velroria.ztl.View;

import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

public class RangeActivity$$ViewBinder<T extends RangeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RangeActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.checkBox_no = finder.findRequiredViewAsType(source, R.id.check_no, "field 'checkBox_no'", CheckBox.class);
      target.checkBox_5 = finder.findRequiredViewAsType(source, R.id.check_5, "field 'checkBox_5'", CheckBox.class);
      target.checkBox_15 = finder.findRequiredViewAsType(source, R.id.check_15, "field 'checkBox_15'", CheckBox.class);
      target.checkBox_30 = finder.findRequiredViewAsType(source, R.id.check_30, "field 'checkBox_30'", CheckBox.class);
      target.checkBox_60 = finder.findRequiredViewAsType(source, R.id.check_60, "field 'checkBox_60'", CheckBox.class);
      target.img_back = finder.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, since target is already null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.checkBox_no = null;
      target.checkBox_5 = null;
      target.checkBox_15 = null;
      target.checkBox_30 = null;
      target.checkBox_60 = null;
      target.img_back = null;

      this.target = null;
    }
  }
}
