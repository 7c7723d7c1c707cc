/*
 * Butter Knife binder for DistrictFragment2. It binds the three level grids (ids classify_gv_diyu,
 * classify_gv_district2 and classify_gv_district3) and the containers for the second and third
 * levels. unbind nulls all five fields.
 */
package com.velroria.ztl.Fragments;

import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

public class DistrictFragment2$$ViewBinder<T extends DistrictFragment2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DistrictFragment2> implements Unbinder {
    protected T target;

    /**
     * The first missing id throws and stops binding, so the fields after it stay unassigned.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.classify_gv = finder.findRequiredViewAsType(source, R.id.classify_gv_diyu, "field 'classify_gv'", GridView.class);
      target.gv_district2 = finder.findRequiredViewAsType(source, R.id.classify_gv_district2, "field 'gv_district2'", GridView.class);
      target.gv_district3 = finder.findRequiredViewAsType(source, R.id.classify_gv_district3, "field 'gv_district3'", GridView.class);
      target.second_layout = finder.findRequiredViewAsType(source, R.id.second, "field 'second_layout'", RelativeLayout.class);
      target.third_layout = finder.findRequiredViewAsType(source, R.id.third, "field 'third_layout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is cleared last, so a repeated unbind throws here instead of touching a released
      // fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.classify_gv = null;
      target.gv_district2 = null;
      target.gv_district3 = null;
      target.second_layout = null;
      target.third_layout = null;
      this.target = null;
    }
  }
}
