/*
 * Binds the price chart, the volume chart and the minute layout of a FiveDayFragment, each looked
 * up by id as a required view. unbind nulls the three fields and the stored target, so it can run
 * only once; a second call throws IllegalStateException.
 */
package com.velroria.ztl.Fragments;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.MyChart.MyCombinedChartX;
import com.velroria.ztl.page.R;

public class FiveDayFragment$$ViewBinder<T extends FiveDayFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FiveDayFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Both charts must be MyCombinedChartX. A view of another class under these ids fails the
      // typed lookup.
      target.mainChartPrice = finder.findRequiredViewAsType(source, R.id.main_chart_price, "field 'mainChartPrice'", MyCombinedChartX.class);
      target.mainChartVolume = finder.findRequiredViewAsType(source, R.id.main_chart_volume, "field 'mainChartVolume'", MyCombinedChartX.class);
      target.minute_layout = finder.findRequiredViewAsType(source, R.id.minute_layout, "field 'minute_layout'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mainChartPrice = null;
      target.mainChartVolume = null;
      target.minute_layout = null;

      this.target = null;
    }
  }
}
