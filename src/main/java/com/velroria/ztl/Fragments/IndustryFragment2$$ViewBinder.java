/*
 * Binds the three GridViews and two RelativeLayouts of IndustryFragment2 by id when bind runs and
 * nulls all five fields in unbind; bind returns an InnerUnbinder that holds the target until then.
 */
package com.velroria.ztl.Fragments;

import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

public class IndustryFragment2$$ViewBinder<T extends IndustryFragment2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends IndustryFragment2> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws if its id is missing from the layout or has another view type, so the
      // first missing view stops binding and the fields after it stay unset.
      target.gridView = finder.findRequiredViewAsType(source, R.id.classify_gv_hangye, "field 'gridView'", GridView.class);
      target.industry2_gv = finder.findRequiredViewAsType(source, R.id.classify_gv_industry2, "field 'industry2_gv'", GridView.class);
      target.industry3_gv = finder.findRequiredViewAsType(source, R.id.classify_gv_industry3, "field 'industry3_gv'", GridView.class);
      target.second_layout = finder.findRequiredViewAsType(source, R.id.second, "field 'second_layout'", RelativeLayout.class);
      target.third_layout = finder.findRequiredViewAsType(source, R.id.third, "field 'third_layout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // After the first unbind target is null, so a repeated call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.gridView = null;
      target.industry2_gv = null;
      target.industry3_gv = null;
      target.second_layout = null;
      target.third_layout = null;

      this.target = null;
    }
  }
}
