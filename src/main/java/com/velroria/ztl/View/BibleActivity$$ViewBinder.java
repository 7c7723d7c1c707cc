/*
 * Binds three layout views to BibleActivity's fields and clears them again: the constructor looks
 * each view up by id through the Finder, and unbind nulls the fields and drops the target.
 */
package com.velroria.ztl.View;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

public class BibleActivity$$ViewBinder<T extends BibleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BibleActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is absent or the view has another type, and the
      // quoted field name goes into that error.
      target.text_title = finder.findRequiredViewAsType(source, R.id.main_toolbar_title, "field 'text_title'", TextView.class);
      target.img_back = finder.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.text_title = null;
      target.img_back = null;
      target.recyclerView = null;

      this.target = null;
    }
  }
}
