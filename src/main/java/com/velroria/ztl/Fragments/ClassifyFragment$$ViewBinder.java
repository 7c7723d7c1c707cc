/*
 * Connects ClassifyFragment's view fields to the views of a layout source and later clears them.
 * bind hands the work to InnerUnbinder, whose constructor looks up each view by resource id
 * through the Finder and casts it to the field's type, so every field is set once bind returns.
 * The returned Unbinder keeps the target until unbind nulls each bound field and then its own
 * reference, so unbind works only once per bind.
 */
package com.velroria.ztl.Fragments;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

public class ClassifyFragment$$ViewBinder<T extends ClassifyFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ClassifyFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails instead of returning null when a required view is absent; the
      // quoted text only names the field in that error.
      target.img_back = finder.findRequiredViewAsType(source, R.id.back, "field 'img_back'", ImageView.class);
      target.top_rg = finder.findRequiredViewAsType(source, R.id.classify_rg, "field 'top_rg'", RadioGroup.class);
      target.rb_gainian = finder.findRequiredViewAsType(source, R.id.classify_rb_gainian, "field 'rb_gainian'", RadioButton.class);
      target.rb_hangye = finder.findRequiredViewAsType(source, R.id.classify_rb_hangye, "field 'rb_hangye'", RadioButton.class);
      target.rb_caiwu = finder.findRequiredViewAsType(source, R.id.classify_rb_caiwu, "field 'rb_caiwu'", RadioButton.class);
      target.rb_fengge = finder.findRequiredViewAsType(source, R.id.classify_rb_fengge, "field 'rb_fengge'", RadioButton.class);
      target.rb_diyu = finder.findRequiredViewAsType(source, R.id.classify_rb_diyu, "field 'rb_diyu'", RadioButton.class);
      target.rb_jishu = finder.findRequiredViewAsType(source, R.id.classify_rb_jishu, "field 'rb_jishu'", RadioButton.class);
      target.rb_ketiao = finder.findRequiredViewAsType(source, R.id.classify_rb_ketiao, "field 'rb_ketiao'", RadioButton.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of quietly doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.img_back = null;
      target.top_rg = null;
      target.rb_gainian = null;
      target.rb_hangye = null;
      target.rb_caiwu = null;
      target.rb_fengge = null;
      target.rb_diyu = null;
      target.rb_jishu = null;
      target.rb_ketiao = null;

      // Clearing the reference last lets the check above catch repeat calls and stops this
      // unbinder from holding the fragment.
      this.target = null;
    }
  }
}
