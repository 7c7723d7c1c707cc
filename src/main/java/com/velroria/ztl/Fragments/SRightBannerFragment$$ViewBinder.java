/*
 * ButterKnife calls bind with the fragment and its root view; the InnerUnbinder constructor looks
 * up each TextView by id and stores it in the target's package-private field, and unbind later
 * sets those fields back to null. Between the two calls the unbinder holds the fragment as its
 * only link to it.
 */
package com.velroria.ztl.Fragments;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

/**
 * Binds the five TextViews of SRightBannerFragment; SZRightBannerFragment is bound through this
 * one too, as ButterKnife looks up the superclass binder.
 */
public class SRightBannerFragment$$ViewBinder<T extends SRightBannerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The caller keeps the returned unbinder, and its unbind call is the only way the five fields
    // get cleared.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SRightBannerFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws an exception naming the field if the id is missing from the
      // layout or the view is not a TextView, so index_right_banner must contain all five ids.
      target.text_chengjiaoe = finder.findRequiredViewAsType(source, R.id.text_chengjiaoe, "field 'text_chengjiaoe'", TextView.class);
      target.text_zhenfu = finder.findRequiredViewAsType(source, R.id.text_zhenfu, "field 'text_zhenfu'", TextView.class);
      target.text_zhangjiashu = finder.findRequiredViewAsType(source, R.id.text_zhangjiashu, "field 'text_zhangjiashu'", TextView.class);
      target.text_pingjiashu = finder.findRequiredViewAsType(source, R.id.text_pingjiashu, "field 'text_pingjiashu'", TextView.class);
      target.text_diejiashu = finder.findRequiredViewAsType(source, R.id.text_diejiashu, "field 'text_diejiashu'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws because target was set to null at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.text_chengjiaoe = null;
      target.text_zhenfu = null;
      target.text_zhangjiashu = null;
      target.text_pingjiashu = null;
      target.text_diejiashu = null;

      this.target = null;
    }
  }
}
