/*
 * Assigns the ten views HotPlateActivity uses from the given source when bind runs, and nulls them
 * on unbind. InnerUnbinder's constructor performs every lookup, so all fields are set before bind
 * returns. The Unbinder keeps the activity until unbind, and unbinding twice throws
 * IllegalStateException.
 */
package com.velroria.ztl.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velroria.ztl.page.R;

public class HotPlateActivity$$ViewBinder<T extends HotPlateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HotPlateActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.img_back = finder.findRequiredViewAsType(source, R.id.back, "field 'img_back'", ImageView.class);
      target.layout_index = finder.findRequiredViewAsType(source, R.id.layout_index, "field 'layout_index'", LinearLayout.class);
      target.layout_updown = finder.findRequiredViewAsType(source, R.id.layout_updown, "field 'layout_updown'", LinearLayout.class);
      // Field names and ids differ here: img_iconindex comes from R.id.img_iconprice and
      // img_iconupdown from R.id.img_icon, which matches the activity's @BindView annotations.
      target.img_iconindex = finder.findRequiredViewAsType(source, R.id.img_iconprice, "field 'img_iconindex'", ImageView.class);
      target.img_iconupdown = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'img_iconupdown'", ImageView.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
      target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
      target.layout_factor = finder.findRequiredViewAsType(source, R.id.layout_factor, "field 'layout_factor'", LinearLayout.class);
      target.progressBar = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
      // If any of these ids is missing from the layout or belongs to another view class, the
      // lookup fails during bind, before the activity's init can touch the fields.
      target.factor_index_spinner = finder.findRequiredViewAsType(source, R.id.factor_index_spinner, "field 'factor_index_spinner'", Spinner.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so the second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.img_back = null;
      target.layout_index = null;
      target.layout_updown = null;
      target.img_iconindex = null;
      target.img_iconupdown = null;
      target.recyclerView = null;
      target.swipeRefreshLayout = null;
      target.layout_factor = null;
      target.progressBar = null;
      target.factor_index_spinner = null;

      this.target = null;
    }
  }
}
