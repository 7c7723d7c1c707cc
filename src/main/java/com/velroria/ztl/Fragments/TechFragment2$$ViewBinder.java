/*
 * Binds four views of TechFragment2 by id and clears them again. bind returns an InnerUnbinder
 * whose constructor assigns each required view to the target's fields, and unbind nulls those
 * fields and then its own target.
 */
package com.velroria.ztl.Fragments;

import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

public class TechFragment2$$ViewBinder<T extends TechFragment2> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TechFragment2> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The grid is looked up under the classify_gv_caiwu id rather than the one used for
      // StyleFragment2's grid. The other three ids match those of StyleFragment2.
      target.classify_gv = finder.findRequiredViewAsType(source, R.id.classify_gv_caiwu, "field 'classify_gv'", GridView.class);
      target.layout = finder.findRequiredViewAsType(source, R.id.popupwindow, "field 'layout'", LinearLayout.class);
      target.type_layout = finder.findRequiredViewAsType(source, R.id.type_layout, "field 'type_layout'", LinearLayout.class);
      target.type_title = finder.findRequiredViewAsType(source, R.id.type_classify_name, "field 'type_title'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // After the first unbind the target is null, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.classify_gv = null;
      target.layout = null;
      target.type_layout = null;
      target.type_title = null;

      this.target = null;
    }
  }
}
