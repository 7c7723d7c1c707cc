/*
 * Binds ClassifyActivity's back icon, tab group and seven tab buttons to their layout views, and
 * later clears them. The constructor fetches each view by id through the Finder and assigns it
 * straight into the activity's fields. The ids must therefore match the layout, or binding fails
 * with the quoted field name in the error. unbind sets all nine fields and the stored target to
 * null, and a second call throws because the target is already gone.
 */
package com.velroria.ztl.View;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

public class ClassifyActivity$$ViewBinder<T extends ClassifyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeping target lets unbind reach the same activity that the constructor filled.
   */
  protected static class InnerUnbinder<T extends ClassifyActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The field img_back is bound to the view with id back, not img_back.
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

    @Override
    public void unbind() {
      T target = this.target;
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

      this.target = null;
    }
  }
}
