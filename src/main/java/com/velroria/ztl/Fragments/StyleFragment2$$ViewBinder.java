/*
 * Binds four views of the style-factor screen into a StyleFragment2 and later clears them. bind
 * creates an InnerUnbinder whose constructor looks up each view by id in the source and assigns it
 * to one of the target's package-private fields. Its unbind nulls the same fields and then its own
 * target reference.
 */
package com.velroria.ztl.Fragments;

import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

public class StyleFragment2$$ViewBinder<T extends StyleFragment2> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends StyleFragment2> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so a missing id stops binding with an error that names the field.
      target.gridView = finder.findRequiredViewAsType(source, R.id.classify_gv_concept, "field 'gridView'", GridView.class);
      target.layout = finder.findRequiredViewAsType(source, R.id.popupwindow, "field 'layout'", LinearLayout.class);
      target.type_layout = finder.findRequiredViewAsType(source, R.id.type_layout, "field 'type_layout'", LinearLayout.class);
      target.type_title = finder.findRequiredViewAsType(source, R.id.type_classify_name, "field 'type_title'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each binding can be cleared only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.gridView = null;
      target.layout = null;
      target.type_layout = null;
      target.type_title = null;

      this.target = null;
    }
  }
}
