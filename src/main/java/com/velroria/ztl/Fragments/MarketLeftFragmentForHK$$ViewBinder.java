/*
 * Connects the fragment's nine TextView fields to views in an inflated layout and releases them
 * again. bind hands the work to an InnerUnbinder, which resolves every view in its constructor
 * through the Finder and keeps the fragment so that unbind can null those same fields later.
 */
package com.velroria.ztl.Fragments;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

public class MarketLeftFragmentForHK$$ViewBinder<T extends MarketLeftFragmentForHK> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

   protected static class InnerUnbinder<T extends MarketLeftFragmentForHK> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup is required, so a missing id or a view that is not a TextView fails with an
      // exception quoting the field. Here each id matches its field name, so renaming one means
      // renaming both.
      target.text_zuigao = finder.findRequiredViewAsType(source, R.id.text_zuigao, "field 'text_zuigao'", TextView.class);
      target.text_zuidi = finder.findRequiredViewAsType(source, R.id.text_zuidi, "field 'text_zuidi'", TextView.class);
      target.text_zhongshizhi = finder.findRequiredViewAsType(source, R.id.text_zhongshizhi, "field 'text_zhongshizhi'", TextView.class);
      target.text_weibi = finder.findRequiredViewAsType(source, R.id.text_weibi, "field 'text_weibi'", TextView.class);
      target.text_weicha = finder.findRequiredViewAsType(source, R.id.text_weicha, "field 'text_weicha'", TextView.class);
      target.text_zongguben = finder.findRequiredViewAsType(source, R.id.text_zongguben, "field 'text_zongguben'", TextView.class);
      target.text_shiyingjing = finder.findRequiredViewAsType(source, R.id.text_shiyingjing, "field 'text_shiyingjing'", TextView.class);
      target.text_shiyingdong = finder.findRequiredViewAsType(source, R.id.text_shiyingdong, "field 'text_shiyingdong'", TextView.class);
      target.text_liutonggu = finder.findRequiredViewAsType(source, R.id.text_liutonggu, "field 'text_liutonggu'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is null only after an earlier unbind, so repeated unbinding is rejected with an
      // exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.text_zuigao = null;
      target.text_zuidi = null;
      target.text_zhongshizhi = null;
      target.text_weibi = null;
      target.text_weicha = null;
      target.text_zongguben = null;
      target.text_shiyingjing = null;
      target.text_shiyingdong = null;
      target.text_liutonggu = null;

      // Clearing the target last is what lets the null check above detect a repeated call.
      this.target = null;
    }
  }
}
