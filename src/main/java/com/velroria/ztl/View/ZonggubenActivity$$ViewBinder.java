/*
 * Looks up ten views of the total-share screen by resource id, stores them in the activity's
 * package-visible fields, and clears them again on unbind. bind creates an InnerUnbinder, whose
 * constructor does every lookup at once. The returned Unbinder holds the activity until unbind is
 * called, and unbind may run only once.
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

public class ZonggubenActivity$$ViewBinder<T extends ZonggubenActivity> implements ViewBinder<T> {
  /**
   * The finder searches source for each view, and the target's fields are filled before this
   * returns.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ZonggubenActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails with an error naming the field if the id is absent or the view has
      // another type. Some field names differ from their ids, such as img_bakc from back and
      // img_price from img_iconprice.
      target.img_bakc = finder.findRequiredViewAsType(source, R.id.back, "field 'img_bakc'", ImageView.class);
      target.text_title = finder.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
      target.layout = finder.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
      target.layout_popupwindow = finder.findRequiredViewAsType(source, R.id.layout_popupwindow, "field 'layout_popupwindow'", RelativeLayout.class);
      target.layout_newprice = finder.findRequiredViewAsType(source, R.id.layout_newprice, "field 'layout_newprice'", LinearLayout.class);
      target.img_price = finder.findRequiredViewAsType(source, R.id.img_iconprice, "field 'img_price'", ImageView.class);
      target.layout_updown = finder.findRequiredViewAsType(source, R.id.layout_updown, "field 'layout_updown'", LinearLayout.class);
      target.img_icon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
      target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so callers must unbind exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.img_bakc = null;
      target.text_title = null;
      target.layout = null;
      target.layout_popupwindow = null;
      target.layout_newprice = null;
      target.img_price = null;
      target.layout_updown = null;
      target.img_icon = null;
      target.swipeRefreshLayout = null;
      target.recyclerView = null;

      // Dropping the reference lets the activity be collected and marks this binder as spent.
      this.target = null;
    }
  }
}
