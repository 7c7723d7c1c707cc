/*
 * Binds the nine TextView fields of a MarketRightFragmentForHK to views found by id in the given
 * source, and clears them on unbind. bind creates an InnerUnbinder whose constructor does the
 * lookups, each one required. The unbinder keeps the target so that unbind can null every field.
 * It then drops its own reference, and any later unbind call throws.
 */
package com.velroria.ztl.Fragments;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

public class MarketRightFragmentForHK$$ViewBinder<T extends MarketRightFragmentForHK> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MarketRightFragmentForHK> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The finder fails if the source lacks any of these ids; the quoted field name identifies
      // which binding was missing.
      target.text_liangbi = finder.findRequiredViewAsType(source, R.id.text_liangbi, "field 'text_liangbi'", TextView.class);
      target.text_meishou = finder.findRequiredViewAsType(source, R.id.text_meishou, "field 'text_meishou'", TextView.class);
      target.text_zhenfu = finder.findRequiredViewAsType(source, R.id.text_zhenfu, "field 'text_zhenfu'", TextView.class);
      target.text_huanshoulv = finder.findRequiredViewAsType(source, R.id.text_huanshoulv, "field 'text_huanshoulv'", TextView.class);
      target.text_52zhougao = finder.findRequiredViewAsType(source, R.id.text_52zhougao, "field 'text_52zhougao'", TextView.class);
      target.text_52zhoudi = finder.findRequiredViewAsType(source, R.id.text_52zhoudi, "field 'text_52zhoudi'", TextView.class);
      target.text_shijinglv = finder.findRequiredViewAsType(source, R.id.text_shijinglv, "field 'text_shijinglv'", TextView.class);
      target.text_p_share = finder.findRequiredViewAsType(source, R.id.text_p_share, "field 'text_p_share'", TextView.class);
      target.text_zf = finder.findRequiredViewAsType(source, R.id.text_zf, "field 'text_zf'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // The target is nulled at the end of unbind, so reaching here with null means bindings were
      // already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.text_liangbi = null;
      target.text_meishou = null;
      target.text_zhenfu = null;
      target.text_huanshoulv = null;
      target.text_52zhougao = null;
      target.text_52zhoudi = null;
      target.text_shijinglv = null;
      target.text_p_share = null;
      target.text_zf = null;

      // Releasing the target lets the fragment be collected even if this unbinder object is still
      // referenced.
      this.target = null;
    }
  }
}
