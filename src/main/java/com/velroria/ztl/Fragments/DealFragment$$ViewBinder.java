/*
 * Butter Knife binder for DealFragment. bind creates an InnerUnbinder whose constructor finds the
 * open-account row, the deal row and the banner by id and writes them straight into the fragment's
 * package-private fields. unbind clears those fields again.
 */
package com.velroria.ztl.Fragments;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;
import com.youth.banner.Banner;

public class DealFragment$$ViewBinder<T extends DealFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DealFragment> implements Unbinder {
    protected T target;

    /**
     * findRequiredViewAsType throws, naming the field, when the layout lacks the id or the view
     * has another type.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.layout_open = finder.findRequiredViewAsType(source, R.id.layout_open_account, "field 'layout_open'", LinearLayout.class);
      target.layout_deal = finder.findRequiredViewAsType(source, R.id.layout_deal, "field 'layout_deal'", LinearLayout.class);
      target.mBanner = finder.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, so a second call is rejected here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.layout_open = null;
      target.layout_deal = null;
      target.mBanner = null;
      this.target = null;
    }
  }
}
