/*
 * Binds the twenty order-book TextViews of a FiveRangeFragment to their layout ids and later
 * releases them. bind hands the Finder, target and view source to InnerUnbinder, whose constructor
 * does every lookup at once. The returned Unbinder keeps the target so unbind can null the same
 * fields. bind must come first, and unbind may run only once per binding.
 */
package com.velroria.ztl.Fragments;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

public class FiveRangeFragment$$ViewBinder<T extends FiveRangeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new FiveRangeFragment$$ViewBinder.InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FiveRangeFragment> implements Unbinder {
    protected T target;

    /**
     * Each lookup fails at once if the id is absent or the view is not a TextView. The quoted
     * field name is the label used in that failure, so a layout missing even one id stops the
     * whole binding.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Layout ids text_price1 to text_price5 and text_value1 to text_value5 feed the sell_
      // fields, and the number in the id always matches the number in the field name.
      target.sell_price5 = finder.findRequiredViewAsType(source, R.id.text_price5, "field 'sell_price5'", TextView.class);
      target.sell_price4 = finder.findRequiredViewAsType(source, R.id.text_price4, "field 'sell_price4'", TextView.class);
      target.sell_price3 = finder.findRequiredViewAsType(source, R.id.text_price3, "field 'sell_price3'", TextView.class);
      target.sell_price2 = finder.findRequiredViewAsType(source, R.id.text_price2, "field 'sell_price2'", TextView.class);
      target.sell_price1 = finder.findRequiredViewAsType(source, R.id.text_price1, "field 'sell_price1'", TextView.class);
      target.sell_value5 = finder.findRequiredViewAsType(source, R.id.text_value5, "field 'sell_value5'", TextView.class);
      target.sell_value4 = finder.findRequiredViewAsType(source, R.id.text_value4, "field 'sell_value4'", TextView.class);
      target.sell_value3 = finder.findRequiredViewAsType(source, R.id.text_value3, "field 'sell_value3'", TextView.class);
      target.sell_value2 = finder.findRequiredViewAsType(source, R.id.text_value2, "field 'sell_value2'", TextView.class);
      target.sell_value1 = finder.findRequiredViewAsType(source, R.id.text_value1, "field 'sell_value1'", TextView.class);
      // The buy side uses the textbuy_ prefix in the layout but plain buy_ in the field names, so
      // text_price3 binds sell_price3 while textbuy_price3 binds buy_price3.
      target.buy_price5 = finder.findRequiredViewAsType(source, R.id.textbuy_price5, "field 'buy_price5'", TextView.class);
      target.buy_price4 = finder.findRequiredViewAsType(source, R.id.textbuy_price4, "field 'buy_price4'", TextView.class);
      target.buy_price3 = finder.findRequiredViewAsType(source, R.id.textbuy_price3, "field 'buy_price3'", TextView.class);
      target.buy_price2 = finder.findRequiredViewAsType(source, R.id.textbuy_price2, "field 'buy_price2'", TextView.class);
      target.buy_price1 = finder.findRequiredViewAsType(source, R.id.textbuy_price1, "field 'buy_price1'", TextView.class);
      target.buy_value5 = finder.findRequiredViewAsType(source, R.id.textbuy_value5, "field 'buy_value5'", TextView.class);
      target.buy_value4 = finder.findRequiredViewAsType(source, R.id.textbuy_value4, "field 'buy_value4'", TextView.class);
      target.buy_value3 = finder.findRequiredViewAsType(source, R.id.textbuy_value3, "field 'buy_value3'", TextView.class);
      target.buy_value2 = finder.findRequiredViewAsType(source, R.id.textbuy_value2, "field 'buy_value2'", TextView.class);
      target.buy_value1 = finder.findRequiredViewAsType(source, R.id.textbuy_value1, "field 'buy_value1'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Because this.target is cleared at the end, a second unbind lands here and throws instead
      // of nulling the fields of a target that was already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.sell_price5 = null;
      target.sell_price4 = null;
      target.sell_price3 = null;
      target.sell_price2 = null;
      target.sell_price1 = null;
      target.sell_value5 = null;
      target.sell_value4 = null;
      target.sell_value3 = null;
      target.sell_value2 = null;
      target.sell_value1 = null;
      target.buy_price5 = null;
      target.buy_price4 = null;
      target.buy_price3 = null;
      target.buy_price2 = null;
      target.buy_price1 = null;
      target.buy_value5 = null;
      target.buy_value4 = null;
      target.buy_value3 = null;
      target.buy_value2 = null;
      target.buy_value1 = null;

      // Drops this Unbinder's hold on the fragment and arms the already-cleared check above.
      this.target = null;
    }
  }
}
