/*
 * Binds the views of the factor editor screen into the fields of an EditorFactorActivity and later
 * clears them. bind creates an InnerUnbinder, whose constructor looks up each view by id in source
 * through the Finder and stores it on the target. unbind nulls those same five fields and drops
 * the target, so it can run only once.
 */
package com.velroria.ztl.View;

import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

public class EditorFactorActivity$$ViewBinder<T extends EditorFactorActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target between binding and unbinding; a null target means the bindings are already
   * cleared.
   */
  protected static class InnerUnbinder<T extends EditorFactorActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.img_back = finder.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
      target.btn_check = finder.findRequiredViewAsType(source, R.id.btn_check, "field 'btn_check'", Button.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      target.text_edit = finder.findRequiredViewAsType(source, R.id.text_edit, "field 'text_edit'", TextView.class);
      // The grid is looked up under the grid_union_cross id, so its id does not match the field
      // name.
      target.gridView = finder.findRequiredViewAsType(source, R.id.grid_union_cross, "field 'gridView'", GridView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.img_back = null;
      target.btn_check = null;
      target.recyclerView = null;
      target.text_edit = null;
      target.gridView = null;

      this.target = null;
    }
  }
}
