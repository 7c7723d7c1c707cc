/*
 * Binds NoticeActivity's back icon, phone text and radio group to the views with ids back,
 * text_phone and main_rg, and clears them again on unbind.
 */
package com.velroria.ztl.View;

import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

public class NoticeActivity$$ViewBinder<T extends NoticeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NoticeActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // These lookups are required, so the bind fails if the layout lacks any of these ids or
      // holds a view of another class there.
      target.img_back = finder.findRequiredViewAsType(source, R.id.back, "field 'img_back'", ImageView.class);
      target.text_phone = finder.findRequiredViewAsType(source, R.id.text_phone, "field 'text_phone'", TextView.class);
      target.radioGroup = finder.findRequiredViewAsType(source, R.id.main_rg, "field 'radioGroup'", RadioGroup.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws because target was already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.img_back = null;
      target.text_phone = null;
      target.radioGroup = null;

      this.target = null;
    }
  }
}
