/*
 * Binds the thirteen view fields of SettingActivity to views found by id in the given source, and
 * clears them again on unbind. bind creates an InnerUnbinder whose constructor does every lookup
 * at once, so the fields are set before the returned Unbinder reaches the caller. unbind nulls the
 * same fields and then drops its target reference, so a second unbind throws.
 */
package com.velroria.ztl.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

public class SettingActivity$$ViewBinder<T extends com.velroria.ztl.View.SettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen eagerly inside the constructor, and the returned object is the only
    // handle that can later release them.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.velroria.ztl.View.SettingActivity> implements Unbinder {
    /**
     * Holds the bound target between bind and unbind; a null value marks the bindings as already
     * released.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when an id is absent from source or the view has another
      // class, so the layout must contain every id below with the listed widget type. The quoted
      // field name goes into that failure message.
      target.layout_recommend = finder.findRequiredViewAsType(source, R.id.layout_recommend, "field 'layout_recommend'", LinearLayout.class);
      target.img_back = finder.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
      target.layout_attention = finder.findRequiredViewAsType(source, R.id.layout_attention, "field 'layout_attention'", LinearLayout.class);
      target.layout = finder.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
      target.layout_clean = finder.findRequiredViewAsType(source, R.id.layout_clean, "field 'layout_clean'", LinearLayout.class);
      target.text_cache = finder.findRequiredViewAsType(source, R.id.text_cache, "field 'text_cache'", TextView.class);
      target.layout_range = finder.findRequiredViewAsType(source, R.id.layout_range, "field 'layout_range'", LinearLayout.class);
      target.layout_disclaimer = finder.findRequiredViewAsType(source, R.id.layout_disclaimer, "field 'layout_disclaimer'", LinearLayout.class);
      target.layout_per = finder.findRequiredViewAsType(source, R.id.layout_per, "field 'layout_per'", LinearLayout.class);
      target.layout_version = finder.findRequiredViewAsType(source, R.id.layout_version, "field 'layout_version'", LinearLayout.class);
      target.layout_animation = finder.findRequiredViewAsType(source, R.id.layout_animation, "field 'layout_animation'", LinearLayout.class);
      target.layout_user_right = finder.findRequiredViewAsType(source, R.id.layout_user_right, "field 'layout_user_right'", LinearLayout.class);
      target.layout_privacy_policy = finder.findRequiredViewAsType(source, R.id.layout_privacy_policy, "field 'layout_privacy_policy'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Reads the field once so the check and the clearing act on the same reference; calling
      // unbind a second time reaches this throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.layout_recommend = null;
      target.img_back = null;
      target.layout_attention = null;
      target.layout = null;
      target.layout_clean = null;
      target.text_cache = null;
      target.layout_range = null;
      target.layout_disclaimer = null;
      target.layout_per = null;
      target.layout_version = null;
      target.layout_animation = null;
      target.layout_user_right = null;
      target.layout_privacy_policy = null;

      // Cleared last, after the fields, so any later unbind call fails the null check above.
      this.target = null;
    }
  }
}
