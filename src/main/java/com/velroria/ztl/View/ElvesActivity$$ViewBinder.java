/*
 * Binds the market signal screen's views into an ElvesActivity and later clears them. The
 * InnerUnbinder constructor looks up each view by id in source through the Finder and stores it on
 * the target. Finder fails when a required view is missing or has another type. unbind sets the
 * same seven fields to null and forgets the target, so the views can be released only once.
 */
package com.velroria.ztl.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.velroria.ztl.page.R;

public class ElvesActivity$$ViewBinder<T extends ElvesActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target only until unbind; after that the field is null and any further call is
   * rejected.
   */
  protected static class InnerUnbinder<T extends ElvesActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.viewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
      target.tabLayout = finder.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
      // The back button is found under the back id and the outer layout under signal_layout_main,
      // so these ids differ from the field names.
      target.img_back = finder.findRequiredViewAsType(source, R.id.back, "field 'img_back'", ImageView.class);
      target.text_signaleditself = finder.findRequiredViewAsType(source, R.id.text_signaleditself, "field 'text_signaleditself'", TextView.class);
      target.layout = finder.findRequiredViewAsType(source, R.id.signal_layout_main, "field 'layout'", LinearLayout.class);
      target.spinner_stock_type = finder.findRequiredViewAsType(source, R.id.spinner_stock_type, "field 'spinner_stock_type'", Spinner.class);
      target.main_toolbar_smoltitle = finder.findRequiredViewAsType(source, R.id.main_toolbar_smoltitle, "field 'main_toolbar_smoltitle'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Throws on a second unbind rather than clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.viewPager = null;
      target.tabLayout = null;
      target.img_back = null;
      target.text_signaleditself = null;
      target.layout = null;
      target.spinner_stock_type = null;
      target.main_toolbar_smoltitle = null;

      this.target = null;
    }
  }
}
