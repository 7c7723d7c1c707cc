/*
 * Connects the fragment's nine TextView fields to views in an inflated layout and later
 * disconnects them. bind creates an InnerUnbinder, whose constructor performs every lookup at once
 * against source through the Finder. unbind nulls the same fields and then drops the fragment
 * reference, so each binding can be released only once.
 */
package com.velroria.ztl.Fragments;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

public class MarketLeftFragment$$ViewBinder<T extends MarketLeftFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

   protected static class InnerUnbinder<T extends MarketLeftFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so a missing id or a view of another type fails with an exception
      // naming the quoted field. Some ids differ from their field names: text_zhangting reads
      // R.id.text_zting and text_dieting reads R.id.text_dting. Keep both sides in step when
      // renaming.
      target.text_inner = finder.findRequiredViewAsType(source, R.id.text_inner, "field 'text_inner'", TextView.class);
      target.text_outer = finder.findRequiredViewAsType(source, R.id.text_outer, "field 'text_outer'", TextView.class);
      target.text_zhangting = finder.findRequiredViewAsType(source, R.id.text_zting, "field 'text_zhangting'", TextView.class);
      target.text_zuidi = finder.findRequiredViewAsType(source, R.id.text_zuidi, "field 'text_zuidi'", TextView.class);
      target.text_dieting = finder.findRequiredViewAsType(source, R.id.text_dting, "field 'text_dieting'", TextView.class);
      target.text_chengjiaoe = finder.findRequiredViewAsType(source, R.id.text_chengjiaoe, "field 'text_chengjiaoe'", TextView.class);
      target.text_zhongshizhi = finder.findRequiredViewAsType(source, R.id.text_zhongshizhi, "field 'text_zhongshizhi'", TextView.class);
      target.text_zuigao = finder.findRequiredViewAsType(source, R.id.text_zuigao, "field 'text_zuigao'", TextView.class);
      target.text_liutongzhi = finder.findRequiredViewAsType(source, R.id.text_liutongzhi, "field 'text_liutongzhi'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.text_inner = null;
      target.text_outer = null;
      target.text_zhangting = null;
      target.text_zuidi = null;
      target.text_dieting = null;
      target.text_chengjiaoe = null;
      target.text_zhongshizhi = null;
      target.text_zuigao = null;
      target.text_liutongzhi = null;

      this.target = null;
    }
  }
}
