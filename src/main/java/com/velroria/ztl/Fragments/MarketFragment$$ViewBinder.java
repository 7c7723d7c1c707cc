/*
 * Looks up the fourteen views MarketFragment uses for its toolbar, tabs and pager and assigns them
 * to the fragment's package-private fields; the returned unbinder nulls the same fourteen fields
 * and drops the target reference.
 */
package com.velroria.ztl.Fragments;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.velroria.ztl.page.R;

public class MarketFragment$$ViewBinder<T extends MarketFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MarketFragment> implements Unbinder {
    protected T target;

    /**
     * Every lookup is required, so a layout missing any of these ids, or holding a view of another
     * type, makes bind throw.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.layout = finder.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
      // Field and id names differ in four places: viewPager uses viewpager, text_signal uses
      // text_signal_line, text_signal2 uses text_signal_line2 and text_title uses
      // main_toolbar_title; rename layout ids and these lines together.
      target.viewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
      target.tabLayout = finder.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
      target.text_editor = finder.findRequiredViewAsType(source, R.id.text_editor, "field 'text_editor'", TextView.class);
      target.img_search = finder.findRequiredViewAsType(source, R.id.img_search, "field 'img_search'", ImageView.class);
      target.img_refresh = finder.findRequiredViewAsType(source, R.id.img_refresh, "field 'img_refresh'", ImageView.class);
      target.img_more = finder.findRequiredViewAsType(source, R.id.img_more, "field 'img_more'", ImageView.class);
      target.layout_signal = finder.findRequiredViewAsType(source, R.id.layout_signal, "field 'layout_signal'", LinearLayout.class);
      target.text_signal = finder.findRequiredViewAsType(source, R.id.text_signal_line, "field 'text_signal'", TextView.class);
      target.layout_market_type = finder.findRequiredViewAsType(source, R.id.layout_market_type, "field 'layout_market_type'", LinearLayout.class);
      target.text_market_type = finder.findRequiredViewAsType(source, R.id.text_market_type, "field 'text_market_type'", TextView.class);
      target.layout_signal2 = finder.findRequiredViewAsType(source, R.id.layout_signal2, "field 'layout_signal2'", LinearLayout.class);
      target.text_signal2 = finder.findRequiredViewAsType(source, R.id.text_signal_line2, "field 'text_signal2'", TextView.class);
      // text_title is the toolbar title that MarketFragment rewrites on each tab change.
      target.text_title = finder.findRequiredViewAsType(source, R.id.main_toolbar_title, "field 'text_title'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is cleared at the end, so a second unbind throws instead of nulling the fields
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulls each bound view so the fragment holds no view references after unbinding; reading
      // them afterwards gives null.
      target.layout = null;
      target.viewPager = null;
      target.tabLayout = null;
      target.text_editor = null;
      target.img_search = null;
      target.img_refresh = null;
      target.img_more = null;
      target.layout_signal = null;
      target.text_signal = null;
      target.layout_market_type = null;
      target.text_market_type = null;
      target.layout_signal2 = null;
      target.text_signal2 = null;
      target.text_title = null;

      this.target = null;
    }
  }
}
