/*
 * Attaches StyleFragment's single grid view from the classify_gv_concept id when bound, and nulls
 * it on unbind. The lookup throws if the view is missing or not a GridView, and a second unbind()
 * throws IllegalStateException.
 */
package com.velroria.ztl.Fragments;

import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

public class StyleFragment$$ViewBinder<T extends StyleFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends StyleFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.gridView = finder.findRequiredViewAsType(source, R.id.classify_gv_concept, "field 'gridView'", GridView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.gridView = null;

      this.target = null;
    }
  }
}
