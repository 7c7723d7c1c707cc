/*
 * Binds the back icon and the VIP and phone text views into VipdistrictActivity, each lookup
 * failing at once if its id is missing or the view has another type, and clears all three fields
 * on unbind.
 */
package com.velroria.ztl.View;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

public class VipdistrictActivity$$ViewBinder<T extends VipdistrictActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends VipdistrictActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.img_back = finder.findRequiredViewAsType(source, R.id.back, "field 'img_back'", ImageView.class);
      target.text_vip = finder.findRequiredViewAsType(source, R.id.text_vip, "field 'text_vip'", TextView.class);
      target.text_phone = finder.findRequiredViewAsType(source, R.id.text_phone, "field 'text_phone'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a repeated call throws instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.img_back = null;
      target.text_vip = null;
      target.text_phone = null;

      this.target = null;
    }
  }
}
