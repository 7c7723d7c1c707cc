/*
 * Binds the eight views of StockPickerFragment to its fields through Butter Knife and clears them
 * again when the binding is released. The fragment's base class calls bind(), which builds an
 * InnerUnbinder. That constructor looks up each view by its resource id and assigns it to the
 * target. Calling unbind() nulls the same fields and drops the target reference.
 */
package com.velroria.ztl.Fragments;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.velroria.ztl.OverWrite.VerticalSwipeRefreshLayout;
import com.velroria.ztl.page.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class StockPickerFragment$$ViewBinder<T extends StockPickerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends StockPickerFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: findRequiredViewAsType throws if the id is missing from the
      // inflated layout or the view is not of the given class. The quoted field name is used in
      // that error message.
      target.tabLayout = finder.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
      target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", VerticalSwipeRefreshLayout.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
      target.modle_number = finder.findRequiredViewAsType(source, R.id.modle_number, "field 'modle_number'", TextView.class);
      target.text_reset = finder.findRequiredViewAsType(source, R.id.text_reset, "field 'text_reset'", TextView.class);
      target.img_select = finder.findRequiredViewAsType(source, R.id.img_select, "field 'img_select'", RoundedImageView.class);
      target.img_refresh = finder.findRequiredViewAsType(source, R.id.img_refresh, "field 'img_refresh'", ImageView.class);
      target.img_search = finder.findRequiredViewAsType(source, R.id.img_search, "field 'img_search'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind() call fails here, because the first call already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tabLayout = null;
      target.swipeRefreshLayout = null;
      target.viewPager = null;
      target.modle_number = null;
      target.text_reset = null;
      target.img_select = null;
      target.img_refresh = null;
      target.img_search = null;

      // Dropping the reference means this unbinder no longer holds the fragment after its views
      // are released.
      this.target = null;
    }
  }
}
