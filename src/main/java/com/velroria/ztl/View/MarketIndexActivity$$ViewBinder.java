/*
 * Binds the views of MarketIndexActivity's layout into the activity's package-visible fields
 * through Butter Knife, and clears them again. bind returns an InnerUnbinder whose constructor
 * looks up each view by resource id with the Finder and assigns it to the target. Its unbind nulls
 * the same fields and then drops the target reference. The activity can only use these fields
 * between those two calls.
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
 * The type bound lets the binder work for MarketIndexActivity and any subclass, because the fields
 * it writes are declared on that class.
 */
public class MarketIndexActivity$$ViewBinder<T extends MarketIndexActivity> implements ViewBinder<T> {

  /**
   * All lookups happen eagerly in the InnerUnbinder constructor; source is the object the Finder
   * searches for views by id.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity until unbind, so that the same fields can be cleared later.
   */
  protected static class InnerUnbinder<T extends MarketIndexActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the id is missing from the layout or the view has a
      // different class; the quoted field description is used in that error message.
      target.img_search = finder.findRequiredViewAsType(source, R.id.img_search, "field 'img_search'", ImageView.class);
      target.img_back = finder.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
      // The field name and the layout id differ here: text_name is filled from text_codename.
      target.text_name = finder.findRequiredViewAsType(source, R.id.text_codename, "field 'text_name'", TextView.class);
      target.text_time = finder.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
      target.text_lastPx = finder.findRequiredViewAsType(source, R.id.stock_LastPx, "field 'text_lastPx'", TextView.class);
      target.text_firstPx = finder.findRequiredViewAsType(source, R.id.stock_FirstPx, "field 'text_firstPx'", TextView.class);
      target.text_prevclsPx = finder.findRequiredViewAsType(source, R.id.stock_PrevClsPx, "field 'text_prevclsPx'", TextView.class);
      target.text_up = finder.findRequiredViewAsType(source, R.id.stock_up, "field 'text_up'", TextView.class);
      target.text_uppercent = finder.findRequiredViewAsType(source, R.id.stock_uppercent, "field 'text_uppercent'", TextView.class);
      target.text_trdVol = finder.findRequiredViewAsType(source, R.id.stock_TrdVol, "field 'text_trdVol'", TextView.class);
      target.radio_gp = finder.findRequiredViewAsType(source, R.id.main_rg, "field 'radio_gp'", RadioGroup.class);
      target.img_noise = finder.findRequiredViewAsType(source, R.id.img_noise, "field 'img_noise'", ImageView.class);
      target.layout = finder.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
      // This is the 15-minute radio button, which the activity handles both as a click target and
      // as a RadioGroup child.
      target.radiobutton = finder.findRequiredViewAsType(source, R.id.market_rb_15minutes, "field 'radiobutton'", RadioButton.class);
      target.btn_add = finder.findRequiredViewAsType(source, R.id.btn_addstock, "field 'btn_add'", Button.class);
      target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
      target.text_zuidi = finder.findRequiredViewAsType(source, R.id.text_zuidi, "field 'text_zuidi'", TextView.class);
      target.text_zhangjiashu = finder.findRequiredViewAsType(source, R.id.text_zhangjiashu, "field 'text_zhangjiashu'", TextView.class);
      target.text_chengjiaoe = finder.findRequiredViewAsType(source, R.id.text_chengjiaoe, "field 'text_chengjiaoe'", TextView.class);
      target.text_diejiashu = finder.findRequiredViewAsType(source, R.id.text_diejiashu, "field 'text_diejiashu'", TextView.class);
      target.text_zuigao = finder.findRequiredViewAsType(source, R.id.text_zuigao, "field 'text_zuigao'", TextView.class);
      target.text_zhenfu = finder.findRequiredViewAsType(source, R.id.text_zhenfu, "field 'text_zhenfu'", TextView.class);
      target.text_pingjiashu = finder.findRequiredViewAsType(source, R.id.text_pingjiashu, "field 'text_pingjiashu'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second call to unbind throws, because the target reference is cleared at the end of the
      // first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling every bound field releases the activity's references to its view hierarchy.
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
      target.radio_gp = null;
      target.img_noise = null;
      target.layout = null;
      target.radiobutton = null;
      target.btn_add = null;
      target.scrollView = null;
      target.text_zuidi = null;
      target.text_zhangjiashu = null;
      target.text_chengjiaoe = null;
      target.text_diejiashu = null;
      target.text_zuigao = null;
      target.text_zhenfu = null;
      target.text_pingjiashu = null;

      // Dropping the target both releases the activity and lets the null check above detect a
      // repeated unbind.
      this.target = null;
    }
  }
}
