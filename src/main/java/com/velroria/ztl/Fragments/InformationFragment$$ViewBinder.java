/*
 * Binds InformationFragment's TabLayout and ViewPager by id in the InnerUnbinder that bind
 * returns, and unbind nulls both fields and the stored target.
 */
package com.velroria.ztl.Fragments;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.velroria.ztl.page.R;

public class InformationFragment$$ViewBinder<T extends InformationFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends InformationFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws when the id is absent or the view has another type, so the
      // fragment never receives null here.
      target.tabLayout = finder.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A repeated unbind finds target null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tabLayout = null;
      target.viewPager = null;

      this.target = null;
    }
  }
}
