/*
 * Connects MarketMoreActivity to the views of its layout through Butter Knife. bind creates an
 * InnerUnbinder whose constructor looks up each listed view by resource id in source and stores it
 * in the matching package-visible field of the activity. unbind later sets all those fields back
 * to null. bind has to run before the activity touches any of these fields, and the returned
 * Unbinder may be unbound only once.
 */
package com.velroria.ztl.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.MyMarketView.LoadmoreScrollView;
import com.velroria.ztl.page.R;

public class MarketMoreActivity$$ViewBinder<T extends MarketMoreActivity> implements ViewBinder<T> {
  /**
   * All lookups happen at once here, so the returned object has already filled every field, and
   * the caller keeps it only to call unbind later.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the activity between bind and unbind; a null target marks bindings that were already
   * cleared.
   */
  protected static class InnerUnbinder<T extends MarketMoreActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws when the id is missing from source or the view is not of the
      // given class, and the quoted field name goes into that error message.
      target.text_title = finder.findRequiredViewAsType(source, R.id.main_toolbar_title, "field 'text_title'", TextView.class);
      target.layout_progress = finder.findRequiredViewAsType(source, R.id.layout_progress, "field 'layout_progress'", RelativeLayout.class);
      target.layout_content = finder.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", LinearLayout.class);
      target.img_back = finder.findRequiredViewAsType(source, R.id.back, "field 'img_back'", ImageView.class);
      target.layout_zxj = finder.findRequiredViewAsType(source, R.id.layout_zxj, "field 'layout_zxj'", LinearLayout.class);
      target.img_zxj = finder.findRequiredViewAsType(source, R.id.img_zxj, "field 'img_zxj'", ImageView.class);
      target.layout_zdf = finder.findRequiredViewAsType(source, R.id.layout_zdf, "field 'layout_zdf'", LinearLayout.class);
      target.img_zdf = finder.findRequiredViewAsType(source, R.id.img_zdf, "field 'img_zdf'", ImageView.class);
      target.layout_zd = finder.findRequiredViewAsType(source, R.id.layout_zd, "field 'layout_zd'", LinearLayout.class);
      target.img_zd = finder.findRequiredViewAsType(source, R.id.img_zd, "field 'img_zd'", ImageView.class);
      target.layout_zf = finder.findRequiredViewAsType(source, R.id.layout_zf, "field 'layout_zf'", LinearLayout.class);
      target.img_zf = finder.findRequiredViewAsType(source, R.id.img_zf, "field 'img_zf'", ImageView.class);
      target.layout_je = finder.findRequiredViewAsType(source, R.id.layout_je, "field 'layout_je'", LinearLayout.class);
      // The field img_je is filled from the view with id img_jine, so the field name and the id
      // differ here.
      target.img_je = finder.findRequiredViewAsType(source, R.id.img_jine, "field 'img_je'", ImageView.class);
      target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", LoadmoreScrollView.class);
      target.progressBar = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
      target.left_container_listview = finder.findRequiredViewAsType(source, R.id.left_container_listview, "field 'left_container_listview'", ListView.class);
      target.right_container_listview = finder.findRequiredViewAsType(source, R.id.right_container_listview, "field 'right_container_listview'", ListView.class);
    }

    /**
     * Nulls every field the constructor assigned, so the activity no longer holds these views; a
     * second call finds target already null and throws IllegalStateException.
     */
    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.text_title = null;
      target.layout_progress = null;
      target.layout_content = null;
      target.img_back = null;
      target.layout_zxj = null;
      target.img_zxj = null;
      target.layout_zdf = null;
      target.img_zdf = null;
      target.layout_zd = null;
      target.img_zd = null;
      target.layout_zf = null;
      target.img_zf = null;
      target.layout_je = null;
      target.img_je = null;
      target.scrollView = null;
      target.progressBar = null;
      target.left_container_listview = null;
      target.right_container_listview = null;

      this.target = null;
    }
  }
}
