/*
 * Connects a LandscapeActivity to its layout views. bind hands off to InnerUnbinder, whose
 * constructor finds twelve views in the source by resource id and stores each one, cast to its
 * declared widget type, in the activity's package-visible fields. That same object is the
 * Unbinder, and its unbind clears every field it set, so the activity no longer holds the views.
 * The activity must not use these fields before bind runs, because they are null until then.
 */
package com.velroria.ztl.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

public class LandscapeActivity$$ViewBinder<T extends LandscapeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LandscapeActivity> implements Unbinder {
    protected T target;

    /**
     * Every lookup is required: if an id is missing from source, or the view there has another
     * type, the Finder fails and the quoted field name shows which binding broke. Some pairings
     * don't follow the names: R.id.back fills imageView and R.id.market_rb_15minutes fills
     * radiobutton.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.imageView = finder.findRequiredViewAsType(source, R.id.back, "field 'imageView'", ImageView.class);
      target.radio_gp = finder.findRequiredViewAsType(source, R.id.main_rg, "field 'radio_gp'", RadioGroup.class);
      target.radiobutton = finder.findRequiredViewAsType(source, R.id.market_rb_15minutes, "field 'radiobutton'", RadioButton.class);
      target.layout = finder.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
      target.text_name = finder.findRequiredViewAsType(source, R.id.stock_name, "field 'text_name'", TextView.class);
      target.text_code = finder.findRequiredViewAsType(source, R.id.stock_id, "field 'text_code'", TextView.class);
      target.text_lastPx = finder.findRequiredViewAsType(source, R.id.stock_LastPx, "field 'text_lastPx'", TextView.class);
      target.text_up = finder.findRequiredViewAsType(source, R.id.stock_up, "field 'text_up'", TextView.class);
      target.text_uppercent = finder.findRequiredViewAsType(source, R.id.stock_uppercent, "field 'text_uppercent'", TextView.class);
      target.text_zuigao = finder.findRequiredViewAsType(source, R.id.high, "field 'text_zuigao'", TextView.class);
      target.text_zuidi = finder.findRequiredViewAsType(source, R.id.low, "field 'text_zuidi'", TextView.class);
      target.text_firstPx = finder.findRequiredViewAsType(source, R.id.stock_FirstPx, "field 'text_firstPx'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each Unbinder can be released
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imageView = null;
      target.radio_gp = null;
      target.radiobutton = null;
      target.layout = null;
      target.text_name = null;
      target.text_code = null;
      target.text_lastPx = null;
      target.text_up = null;
      target.text_uppercent = null;
      target.text_zuigao = null;
      target.text_zuidi = null;
      target.text_firstPx = null;

      this.target = null;
    }
  }
}
