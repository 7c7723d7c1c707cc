/*
 * Connects AddNoticeFragment's three text views and four check boxes to the views with matching
 * ids in the inflated layout, and releases them again. bind builds an InnerUnbinder, and its
 * constructor does the lookups. Its unbind nulls every field it set and then its own target, so a
 * second unbind throws IllegalStateException.
 */
package com.velroria.ztl.Fragments;

import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

/**
 * 自定义绑定类
 */
public class AddNoticeFragment$$ViewBinder<T extends AddNoticeFragment> implements ViewBinder<T> {
    /**
     * 和xml控件文件进行绑定
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder(target, finder, source);
}

    protected static class InnerUnbinder<T extends AddNoticeFragment> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup fails with an exception if the id is missing or the view is not of the
            // given type. The quoted text names the field in that message.
            target.text_desc = finder.findRequiredViewAsType(source, R.id.text_desc, "field 'text_desc'", TextView.class);
            target.text_lastPx = finder.findRequiredViewAsType(source, R.id.text_lastPx, "field 'text_lastPx'", TextView.class);
            target.text_range = finder.findRequiredViewAsType(source, R.id.text_range, "field 'text_range'", TextView.class);
            target.checkBox_1 = finder.findRequiredViewAsType(source, R.id.check_1, "field 'checkBox_1'", CheckBox.class);
            target.checkBox_2 = finder.findRequiredViewAsType(source, R.id.check_2, "field 'checkBox_2'", CheckBox.class);
            target.checkBox_3 = finder.findRequiredViewAsType(source, R.id.check_3, "field 'checkBox_3'", CheckBox.class);
            target.checkBox_4 = finder.findRequiredViewAsType(source, R.id.check_4, "field 'checkBox_4'", CheckBox.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind has already run.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            target.text_desc = null;
            target.text_lastPx = null;
            target.text_range = null;
            target.checkBox_1 = null;
            target.checkBox_2 = null;
            target.checkBox_3 = null;
            target.checkBox_4 = null;
            // Clearing the target last marks these bindings as released.
            this.target = null;
        }
    }
}
