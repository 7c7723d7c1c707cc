/*
 * Looks up twenty views by resource id and stores them in the package-visible fields of a
 * MarketGoneFragment, then sets those fields back to null on unbind. bind only creates an
 * InnerUnbinder, whose constructor does every lookup at once through the Finder. The returned
 * Unbinder holds the target until unbind is called, and unbind may run only once.
 */
package com.velroria.ztl.Fragments;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

/**
 * Binder for MarketGoneFragment or a subclass. The generic bound lets the unbinder reach the
 * fragment's fields directly, which is why they cannot be private.
 */
public class MarketGoneFragment$$ViewBinder<T extends MarketGoneFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All work happens in the constructor, so the fragment's fields are filled before this
    // returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target between bind and unbind; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends MarketGoneFragment> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required, so an id missing from the source hierarchy fails here. The quoted
     * field name only labels that failure.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      target.recyclerView2 = finder.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
      target.recyclerView3 = finder.findRequiredViewAsType(source, R.id.recyclerView3, "field 'recyclerView3'", RecyclerView.class);
      target.recyclerView4 = finder.findRequiredViewAsType(source, R.id.recyclerView4, "field 'recyclerView4'", RecyclerView.class);
      target.recyclerView5 = finder.findRequiredViewAsType(source, R.id.recyclerView5, "field 'recyclerView5'", RecyclerView.class);
      // The resource id is layout_zhangfu but the field is layout_zhangfubang; a rename on either
      // side must keep this pairing.
      target.layout_zhangfubang = finder.findRequiredViewAsType(source, R.id.layout_zhangfu, "field 'layout_zhangfubang'", RelativeLayout.class);
      target.layout_diefu = finder.findRequiredViewAsType(source, R.id.layout_diefu, "field 'layout_diefu'", RelativeLayout.class);
      target.layout_hsl = finder.findRequiredViewAsType(source, R.id.layout_hsl, "field 'layout_hsl'", RelativeLayout.class);
      target.layout_lb = finder.findRequiredViewAsType(source, R.id.layout_lb, "field 'layout_lb'", RelativeLayout.class);
      target.layout_zf = finder.findRequiredViewAsType(source, R.id.layout_zf, "field 'layout_zf'", RelativeLayout.class);
      target.img_right1 = finder.findRequiredViewAsType(source, R.id.img_right1, "field 'img_right1'", ImageView.class);
      target.img_right2 = finder.findRequiredViewAsType(source, R.id.img_right2, "field 'img_right2'", ImageView.class);
      target.img_right3 = finder.findRequiredViewAsType(source, R.id.img_right3, "field 'img_right3'", ImageView.class);
      target.img_right4 = finder.findRequiredViewAsType(source, R.id.img_right4, "field 'img_right4'", ImageView.class);
      target.img_right5 = finder.findRequiredViewAsType(source, R.id.img_right5, "field 'img_right5'", ImageView.class);
      target.text_more1 = finder.findRequiredViewAsType(source, R.id.text_more1, "field 'text_more1'", TextView.class);
      target.text_more2 = finder.findRequiredViewAsType(source, R.id.text_more2, "field 'text_more2'", TextView.class);
      target.text_more3 = finder.findRequiredViewAsType(source, R.id.text_more3, "field 'text_more3'", TextView.class);
      target.text_more4 = finder.findRequiredViewAsType(source, R.id.text_more4, "field 'text_more4'", TextView.class);
      target.text_more5 = finder.findRequiredViewAsType(source, R.id.text_more5, "field 'text_more5'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind is refused instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recyclerView = null;
      target.recyclerView2 = null;
      target.recyclerView3 = null;
      target.recyclerView4 = null;
      target.recyclerView5 = null;
      target.layout_zhangfubang = null;
      target.layout_diefu = null;
      target.layout_hsl = null;
      target.layout_lb = null;
      target.layout_zf = null;
      target.img_right1 = null;
      target.img_right2 = null;
      target.img_right3 = null;
      target.img_right4 = null;
      target.img_right5 = null;
      target.text_more1 = null;
      target.text_more2 = null;
      target.text_more3 = null;
      target.text_more4 = null;
      target.text_more5 = null;

      // Dropping the reference releases the fragment and arms the double-unbind check above.
      this.target = null;
    }
  }
}
