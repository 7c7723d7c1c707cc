/*
 * ButterKnife binder for Main2Activity. bind creates an InnerUnbinder whose constructor looks up
 * the radio group and five radio buttons in the source and assigns them to the activity's
 * package-private fields. unbind sets those fields and the stored target to null, so a second
 * unbind throws IllegalStateException.
 */
package com.velroria.ztl.page;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class Main2Activity$$ViewBinder<T extends Main2Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends Main2Activity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if a view id is missing or has another type, so the layout
      // ids and the field types must match.
      target.radioGroup = finder.findRequiredViewAsType(source, R.id.main_rg, "field 'radioGroup'", RadioGroup.class);
      target.rb1 = finder.findRequiredViewAsType(source, R.id.main_rb_1, "field 'rb1'", RadioButton.class);
      target.rb2 = finder.findRequiredViewAsType(source, R.id.main_rb_2, "field 'rb2'", RadioButton.class);
      target.rb3 = finder.findRequiredViewAsType(source, R.id.main_rb_3, "field 'rb3'", RadioButton.class);
      target.rb4 = finder.findRequiredViewAsType(source, R.id.main_rb_4, "field 'rb4'", RadioButton.class);
      target.rb5 = finder.findRequiredViewAsType(source, R.id.main_rb_5, "field 'rb5'", RadioButton.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.radioGroup = null;
      target.rb1 = null;
      target.rb2 = null;
      target.rb3 = null;
      target.rb4 = null;
      target.rb5 = null;

      this.target = null;
    }
  }
}
