/*
 * Binds the activity's ten annotated view fields to views looked up by resource ID, and clears
 * them again later. bind hands all the work to an inner unbinder whose constructor does every
 * lookup at once. That object keeps the target until unbind nulls each field, and a second unbind
 * then throws.
 */
package com.velroria.ztl.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

/**
 * Butter Knife looks up this binder for the activity type; it holds no state of its own.
 */
public class ZhangtingActivity$$ViewBinder<T extends com.velroria.ztl.View.ZhangtingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.velroria.ztl.View.ZhangtingActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup goes through Butter Knife's finder, which fails if the ID is missing from source
     * or the view is not of the given class; the quoted field name appears in that error message.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.img_back = finder.findRequiredViewAsType(source, R.id.back, "field 'img_back'", ImageView.class);
      target.layout = finder.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
      target.layout_popupwindow = finder.findRequiredViewAsType(source, R.id.layout_popupwindow, "field 'layout_popupwindow'", RelativeLayout.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
      target.text_title = finder.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
      target.layout_price = finder.findRequiredViewAsType(source, R.id.layout_newprice, "field 'layout_price'", LinearLayout.class);
      target.imgprice = finder.findRequiredViewAsType(source, R.id.img_iconprice, "field 'imgprice'", ImageView.class);
      target.layout_updown = finder.findRequiredViewAsType(source, R.id.layout_updown, "field 'layout_updown'", LinearLayout.class);
      target.imgupdown = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'imgupdown'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a repeated call is reported as an error
      // instead of being ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.img_back = null;
      target.layout = null;
      target.layout_popupwindow = null;
      target.recyclerView = null;
      target.swipeRefreshLayout = null;
      target.text_title = null;
      target.layout_price = null;
      target.imgprice = null;
      target.layout_updown = null;
      target.imgupdown = null;

      // Clearing the reference last is what lets the check above catch the next call.
      this.target = null;
    }
  }
}
