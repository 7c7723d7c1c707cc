/*
 * Binds SearchStockActivity's six view fields for ButterKnife. bind returns an InnerUnbinder whose
 * constructor finds each view in source by resource id, checks its type and assigns it to the
 * target, while unbind nulls those same fields. The unbinder holds the target until then, so
 * unbind works once; calling it again throws IllegalStateException.
 */
package com.velroria.ztl.View;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

public class SearchStockActivity$$ViewBinder<T extends SearchStockActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SearchStockActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.edit_stock = finder.findRequiredViewAsType(source, R.id.stock_edit, "field 'edit_stock'", EditText.class);
      target.img_clean = finder.findRequiredViewAsType(source, R.id.img_clean, "field 'img_clean'", ImageView.class);
      // Ids differ from field names here: back fills back, cancle_search fills text_cancle_search
      // and img_img fills img_album. Renaming a layout id means changing the matching lookup in
      // this constructor.
      target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
      target.text_cancle_search = finder.findRequiredViewAsType(source, R.id.cancle_search, "field 'text_cancle_search'", TextView.class);
      target.search_lv = finder.findRequiredViewAsType(source, R.id.search_lv, "field 'search_lv'", ListView.class);
      target.img_album = finder.findRequiredViewAsType(source, R.id.img_img, "field 'img_album'", ImageView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.edit_stock = null;
      target.img_clean = null;
      target.back = null;
      target.text_cancle_search = null;
      target.search_lv = null;
      target.img_album = null;

      this.target = null;
    }
  }
}
