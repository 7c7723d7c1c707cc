/*
 * Binds MarketActivity's view fields to the views in its layout, and later clears them again. bind
 * creates an InnerUnbinder, and its constructor looks up each id in source through the Finder.
 * Each view is cast to the expected widget class and stored in the matching field of the target.
 * The returned Unbinder keeps the target until unbind sets every bound field to null and then
 * drops its own reference, so each bind can be undone exactly once.
 */
package com.velroria.ztl.View;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

/**
 * All the lookups run in the InnerUnbinder constructor, so every field is filled by the time bind
 * returns.
 */
public class MarketActivity$$ViewBinder<T extends MarketActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity between bind and unbind. A null target means the bindings have
   * already been cleared.
   */
  protected static class InnerUnbinder<T extends MarketActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup is required, and the description string is what gets reported when the id is
      // absent or the view has the wrong class. Field names do not always match ids: text_name
      // comes from text_codename, and radiobutton comes from market_rb_15minutes.
      target.img_search = finder.findRequiredViewAsType(source, R.id.img_search, "field 'img_search'", ImageView.class);
      target.img_back = finder.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
      target.text_name = finder.findRequiredViewAsType(source, R.id.text_codename, "field 'text_name'", TextView.class);
      target.text_time = finder.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
      target.text_lastPx = finder.findRequiredViewAsType(source, R.id.stock_LastPx, "field 'text_lastPx'", TextView.class);
      target.text_firstPx = finder.findRequiredViewAsType(source, R.id.stock_FirstPx, "field 'text_firstPx'", TextView.class);
      target.text_prevclsPx = finder.findRequiredViewAsType(source, R.id.stock_PrevClsPx, "field 'text_prevclsPx'", TextView.class);
      target.text_up = finder.findRequiredViewAsType(source, R.id.stock_up, "field 'text_up'", TextView.class);
      target.text_uppercent = finder.findRequiredViewAsType(source, R.id.stock_uppercent, "field 'text_uppercent'", TextView.class);
      target.text_trdVol = finder.findRequiredViewAsType(source, R.id.stock_TrdVol, "field 'text_trdVol'", TextView.class);
      target.text_trdVolPercent = finder.findRequiredViewAsType(source, R.id.stock_TrdVolPercent, "field 'text_trdVolPercent'", TextView.class);
      target.radio_gp = finder.findRequiredViewAsType(source, R.id.main_rg, "field 'radio_gp'", RadioGroup.class);
      target.img_noise = finder.findRequiredViewAsType(source, R.id.img_noise, "field 'img_noise'", ImageView.class);
      target.layout = finder.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
      target.radiobutton = finder.findRequiredViewAsType(source, R.id.market_rb_15minutes, "field 'radiobutton'", RadioButton.class);
      target.rb5d = finder.findRequiredViewAsType(source, R.id.market_rb_5day, "field 'rb5d'", RadioButton.class);
      target.rb5m = finder.findRequiredViewAsType(source, R.id.market_rb_5minutes, "field 'rb5m'", RadioButton.class);
      target.rbd = finder.findRequiredViewAsType(source, R.id.market_rb_day, "field 'rbd'", RadioButton.class);
      target.rbm = finder.findRequiredViewAsType(source, R.id.market_rb_minutes, "field 'rbm'", RadioButton.class);
      target.rbmonth = finder.findRequiredViewAsType(source, R.id.market_rb_month, "field 'rbmonth'", RadioButton.class);
      target.rbw = finder.findRequiredViewAsType(source, R.id.market_rb_week, "field 'rbw'", RadioButton.class);
      target.btn_add = finder.findRequiredViewAsType(source, R.id.btn_addstock, "field 'btn_add'", Button.class);
      target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second call to unbind finds target null and throws, rather than clearing the fields
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Setting these fields to null drops the activity's references to its view hierarchy. Any
      // later use of them in the activity sees null.
      target.img_search = null;
      target.img_back = null;
      target.text_name = null;
      target.text_time = null;
      target.text_lastPx = null;
      target.text_firstPx = null;
      target.text_prevclsPx = null;
      target.text_up = null;
      target.text_uppercent = null;
      target.text_trdVol = null;
      target.text_trdVolPercent = null;
      target.radio_gp = null;
      target.img_noise = null;
      target.layout = null;
      target.radiobutton = null;
      target.rb5d = null;
      target.rb5m = null;
      target.rbd = null;
      target.rbm = null;
      target.rbmonth = null;
      target.rbw = null;
      target.btn_add = null;
      target.scrollView = null;

      // Clearing the stored target is what lets a repeated unbind be detected by the check above.
      this.target = null;
    }
  }
}
