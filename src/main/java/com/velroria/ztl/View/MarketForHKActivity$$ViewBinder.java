/*
 * Wires the views of a MarketForHKActivity to its package-private fields by resource ID, then
 * clears them again. bind builds an InnerUnbinder whose constructor does every lookup at once, so
 * a missing view fails during binding. unbind later nulls the same fields and the held target, and
 * may be called only once.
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
 * Generic over T so subclasses of MarketForHKActivity share it; the binder keeps no state, and
 * each bind call returns a fresh unbinder.
 */
public class MarketForHKActivity$$ViewBinder<T extends MarketForHKActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The returned Unbinder is the only handle that can clear these bindings.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends MarketForHKActivity> implements Unbinder {
        /**
         * Non-null from construction until unbind, which uses null here as its already-cleared
         * marker.
         */
        protected T target;

        /**
         * Each findRequiredViewAsType call throws if the ID is absent or the view has the wrong
         * type, naming the quoted field; fields assigned before a failing lookup stay set.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.img_search = finder.findRequiredViewAsType(source, R.id.img_search, "field 'img_search'", ImageView.class);
            target.img_back = finder.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
            // The field name and the layout ID differ here and on several lines below, so a layout
            // change must update the ID, not the field.
            target.text_name = finder.findRequiredViewAsType(source, R.id.text_codename, "field 'text_name'", TextView.class);
            target.text_time = finder.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
            target.text_lastPx = finder.findRequiredViewAsType(source, R.id.stock_LastPx, "field 'text_lastPx'", TextView.class);
            target.text_firstPx = finder.findRequiredViewAsType(source, R.id.stock_FirstPx, "field 'text_firstPx'", TextView.class);
            target.text_prevclsPx = finder.findRequiredViewAsType(source, R.id.stock_PrevClsPx, "field 'text_prevclsPx'", TextView.class);
            target.text_up = finder.findRequiredViewAsType(source, R.id.stock_up, "field 'text_up'", TextView.class);
            target.text_uppercent = finder.findRequiredViewAsType(source, R.id.stock_uppercent, "field 'text_uppercent'", TextView.class);
            target.text_trdVol = finder.findRequiredViewAsType(source, R.id.stock_TrdVol, "field 'text_trdVol'", TextView.class);
            target.stock_TrdAmt = finder.findRequiredViewAsType(source, R.id.stock_TrdAmt, "field 'stock_TrdAmt'", TextView.class);
            target.radio_gp = finder.findRequiredViewAsType(source, R.id.main_rg, "field 'radio_gp'", RadioGroup.class);
            target.img_noise = finder.findRequiredViewAsType(source, R.id.img_noise, "field 'img_noise'", ImageView.class);
            target.layout = finder.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
            // Only the 15-minute button is bound directly; the other period buttons are reached
            // through radio_gp.
            target.radiobutton = finder.findRequiredViewAsType(source, R.id.market_rb_15minutes, "field 'radiobutton'", RadioButton.class);
            target.btn_add = finder.findRequiredViewAsType(source, R.id.btn_addstock, "field 'btn_add'", Button.class);
            target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind call fails here instead of doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
            target.stock_TrdAmt = null;
            target.radio_gp = null;
            target.img_noise = null;
            target.layout = null;
            target.radiobutton = null;
            target.btn_add = null;
            target.scrollView = null;
            // Nulling the target last makes the check above catch repeat calls and drops this
            // unbinder's reference to the activity.
            this.target = null;
        }
    }
}
