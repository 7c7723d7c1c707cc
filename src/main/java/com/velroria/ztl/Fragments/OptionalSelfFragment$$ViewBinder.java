/*
 * Binds the fragment's eight view fields by resource id and clears them again. bind builds an
 * InnerUnbinder whose constructor does every lookup at once, so the returned object both holds the
 * bound target and is the handle that releases it.
 */
package com.velroria.ztl.Fragments;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

public class OptionalSelfFragment$$ViewBinder<T extends OptionalSelfFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends OptionalSelfFragment> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required: ButterKnife's findRequiredViewAsType fails when the id is absent or
     * the view is not of the given class, and the quoted field name goes into that failure
     * message.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.layout_newprice = finder.findRequiredViewAsType(source, R.id.layout_newprice, "field 'layout_newprice'", LinearLayout.class);
      target.img_iconprice = finder.findRequiredViewAsType(source, R.id.img_iconprice, "field 'img_iconprice'", ImageView.class);
      // This field is found under the img_icon id, not an id spelled like the field, so renaming
      // img_icon in the layout affects img_iconupdown.
      target.img_iconupdown = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'img_iconupdown'", ImageView.class);
      target.layout_updown = finder.findRequiredViewAsType(source, R.id.layout_updown, "field 'layout_updown'", LinearLayout.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      target.recyclerView2 = finder.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
      target.layout_editor = finder.findRequiredViewAsType(source, R.id.layout_editor, "field 'layout_editor'", LinearLayout.class);
      target.layout_viewFliper = finder.findRequiredViewAsType(source, R.id.layout_viewFlipper, "field 'layout_viewFliper'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.layout_newprice = null;
      target.img_iconprice = null;
      target.img_iconupdown = null;
      target.layout_updown = null;
      target.recyclerView = null;
      target.recyclerView2 = null;
      target.layout_editor = null;
      target.layout_viewFliper = null;

      // Dropping the reference lets a repeated unbind be detected and stops the unbinder from
      // keeping the fragment reachable.
      this.target = null;
    }
  }
}
