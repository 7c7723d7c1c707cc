/*
 * Binds fifteen view fields of a StockpickerActivity to views in a layout, and later detaches
 * them. bind creates an InnerUnbinder, and its constructor looks up each view by id through the
 * Finder and casts it to the field's type. A required view that is missing makes the lookup fail.
 * unbind sets the same fields and the stored target to null, so each binding can be undone only
 * once.
 */
package com.velroria.ztl.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velroria.ztl.page.R;

/**
 * bind does no lookups itself. All the work happens in the InnerUnbinder constructor, and the
 * returned object is the only handle for undoing it.
 */
public class StockpickerActivity$$ViewBinder<T extends StockpickerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target between bind and unbind. A null target marks a binder that has already been
   * used.
   */
  protected static class InnerUnbinder<T extends StockpickerActivity> implements Unbinder {
    protected T target;

    /**
     * The id passed to each lookup decides which view is found. The quoted field name only appears
     * in the error text, so a field and its id may differ, as img_bcak and img_back do.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.img_bcak = finder.findRequiredViewAsType(source, R.id.img_back, "field 'img_bcak'", ImageView.class);
      target.edit_model = finder.findRequiredViewAsType(source, R.id.edit_model, "field 'edit_model'", TextView.class);
      target.layout = finder.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
      target.text_num = finder.findRequiredViewAsType(source, R.id.text_num, "field 'text_num'", TextView.class);
      target.layout_newprice = finder.findRequiredViewAsType(source, R.id.layout_newprice, "field 'layout_newprice'", LinearLayout.class);
      target.img_iconprice = finder.findRequiredViewAsType(source, R.id.img_iconprice, "field 'img_iconprice'", ImageView.class);
      // The id here is img_icon, not img_iconupdown. Renaming either side must keep this pairing.
      target.img_iconupdown = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'img_iconupdown'", ImageView.class);
      target.btn_add = finder.findRequiredViewAsType(source, R.id.btn_add, "field 'btn_add'", TextView.class);
      target.text_model = finder.findRequiredViewAsType(source, R.id.text_model, "field 'text_model'", TextView.class);
      target.layout_updown = finder.findRequiredViewAsType(source, R.id.layout_updown, "field 'layout_updown'", LinearLayout.class);
      // The layout id swipeLayout feeds the field swipeRefreshLayout.
      target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
      target.layout_content = finder.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", LinearLayout.class);
      target.progressBar = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
      target.layout_progress = finder.findRequiredViewAsType(source, R.id.layout_progress, "field 'layout_progress'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call finds target already null and throws, so each binding must be unbound
      // exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.img_bcak = null;
      target.edit_model = null;
      target.layout = null;
      target.recyclerView = null;
      target.text_num = null;
      target.layout_newprice = null;
      target.img_iconprice = null;
      target.img_iconupdown = null;
      target.btn_add = null;
      target.text_model = null;
      target.layout_updown = null;
      target.swipeRefreshLayout = null;
      target.layout_content = null;
      target.progressBar = null;
      target.layout_progress = null;

      // Dropping the reference releases the activity and makes any further unbind call throw.
      this.target = null;
    }
  }
}
