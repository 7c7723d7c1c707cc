/*
 * Binds the seven TextView fields of a MarketRightFragment to views found by id in the given
 * source, and clears them again on unbind. bind builds an InnerUnbinder, and its constructor does
 * all the lookups. The unbinder keeps the target so that unbind can null each field. It nulls its
 * own reference last, so a second unbind throws instead of running twice.
 */
package com.velroria.ztl.Fragments;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

public class MarketRightFragment$$ViewBinder<T extends MarketRightFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MarketRightFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: if the source has no view with that id, the finder fails, and the
      // quoted field name goes into its message.
      target.text_shiyingdong = finder.findRequiredViewAsType(source, R.id.text_shiyingdong, "field 'text_shiyingdong'", TextView.class);
      target.text_shiyingjing = finder.findRequiredViewAsType(source, R.id.text_shiyingjing, "field 'text_shiyingjing'", TextView.class);
      // The field name and the id differ here; the lookup uses R.id.text_zongguben, the same id as
      // the field's @BindView.
      target.text_zhongguben = finder.findRequiredViewAsType(source, R.id.text_zongguben, "field 'text_zhongguben'", TextView.class);
      target.text_liutonggu = finder.findRequiredViewAsType(source, R.id.text_liutonggu, "field 'text_liutonggu'", TextView.class);
      target.text_zhenfu = finder.findRequiredViewAsType(source, R.id.text_zhenfu, "field 'text_zhenfu'", TextView.class);
      target.text_weibi = finder.findRequiredViewAsType(source, R.id.text_weibi, "field 'text_weibi'", TextView.class);
      target.text_liangbi = finder.findRequiredViewAsType(source, R.id.text_liangbi, "field 'text_liangbi'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so repeated calls fail loudly rather than
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.text_shiyingdong = null;
      target.text_shiyingjing = null;
      target.text_zhongguben = null;
      target.text_liutonggu = null;
      target.text_zhenfu = null;
      target.text_weibi = null;
      target.text_liangbi = null;

      this.target = null;
    }
  }
}
