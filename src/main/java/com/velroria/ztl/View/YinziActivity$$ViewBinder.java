/*
 * Wires the YinziActivity screen's layout views into its fields and click handling through
 * ButterKnife. bind creates an InnerUnbinder, and its constructor looks up each view by id and
 * stores it on the activity. It also attaches click listeners to the back and select views, and
 * both forward to btnClick. unbind reverses this: it nulls those fields and detaches the
 * listeners, and it can succeed only once.
 */
package com.velroria.ztl.View;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

public class YinziActivity$$ViewBinder<T extends YinziActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The returned unbinder keeps the target so that unbind can later clear the same fields it set
    // here.
    return new InnerUnbinder<>(target, finder, source);
  }

 protected static class InnerUnbinder<T extends YinziActivity> implements Unbinder {
    protected T target;

    /**
     * viewBack and viewSelect are kept only so unbind can detach their click listeners; the select
     * view has no field on the activity.
     */
    private View viewBack;

    private View viewSelect;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each findRequired lookup throws if the id is absent from source, and the quoted text names
      // the field in that message, so a layout missing any of these ids cannot be bound at all.
      target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
      target.hot_gv_day = finder.findRequiredViewAsType(source, R.id.hot_gv_day, "field 'hot_gv_day'", GridView.class);
      target.hot_gv_week = finder.findRequiredViewAsType(source, R.id.hot_gv_week, "field 'hot_gv_week'", GridView.class);
      target.hot_gv_month = finder.findRequiredViewAsType(source, R.id.hot_gv_month, "field 'hot_gv_month'", GridView.class);
      target.hot_gv_newday = finder.findRequiredViewAsType(source, R.id.hot_gv_newday, "field 'hot_gv_newday'", GridView.class);
      target.modle_number = finder.findRequiredViewAsType(source, R.id.modle_number, "field 'modle_number'", TextView.class);
      // The back view is fetched untyped first so the same instance can be cast into img_back and
      // also receive the click listener.
      view = finder.findRequiredView(source, R.id.back, "field 'img_back' and method 'btnClick'");
      target.img_back = (ImageView) finder.castView(view, R.id.back, "field 'img_back'");
      viewBack = view;
      // The debouncing listener filters repeated taps in quick succession before calling btnClick,
      // which tells back and select apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.btnClick(clicked);
        }
      });
      target.layout_progress = finder.findRequiredViewAsType(source, R.id.layout_progress, "field 'layout_progress'", RelativeLayout.class);
      target.layout_content = finder.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", RelativeLayout.class);
      target.progressBar = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
      view = finder.findRequiredView(source, R.id.img_select, "method 'btnClick'");
      viewSelect = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.btnClick(clicked);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.swipeRefreshLayout = null;
      target.hot_gv_day = null;
      target.hot_gv_week = null;
      target.hot_gv_month = null;
      target.hot_gv_newday = null;
      target.modle_number = null;
      target.img_back = null;
      target.layout_progress = null;
      target.layout_content = null;
      target.progressBar = null;

      // Removing the listeners drops the anonymous listeners' references to the activity.
      viewBack.setOnClickListener(null);
      viewBack = null;
      viewSelect.setOnClickListener(null);
      viewSelect = null;

      // Cleared last, so a later call fails the null check above.
      this.target = null;
    }
  }
}
