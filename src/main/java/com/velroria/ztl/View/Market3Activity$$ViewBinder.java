/*
 * Binds the six view fields of Market3Activity to views found by id in the given source, and
 * clears them again on unbind. bind hands the work to InnerUnbinder, whose constructor does every
 * lookup at once and keeps the target so that unbind can null the same six fields. unbind must
 * come after bind and only once.
 */
package com.velroria.ztl.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.velroria.ztl.Base.MyViewPager;
import com.velroria.ztl.page.R;

public class Market3Activity$$ViewBinder<T extends Market3Activity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends Market3Activity> implements Unbinder {
        protected T target;
        protected InnerUnbinder(T target, Finder finder, Object source){
            this.target = target;
            // Each lookup throws if the id is absent or the view has another type, so a layout
            // lacking any of these six ids fails here.
            target.img_search = finder.findRequiredViewAsType(source, R.id.img_search,"field 'img_search'", ImageView.class);
            target.img_back = finder.findRequiredViewAsType(source,R.id.img_back,"field 'img_back'", ImageView.class);
            // The text_name field is filled from the view whose id is text_codename.
            target.text_name = finder.findRequiredViewAsType(source,R.id.text_codename,"field 'text_name'", TextView.class);
            target.tabLayout = finder.findRequiredViewAsType(source,R.id.tablayout,"field 'tabLayout'", TabLayout.class);
            target.viewPager = finder.findRequiredViewAsType(source,R.id.viewpager,"field 'viewPager'", MyViewPager.class);
            target.layout = finder.findRequiredViewAsType(source,R.id.layout,"field 'layout'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind finds target already null and throws rather than clearing the fields
            // twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.img_search = null;
            target.img_back = null;
            target.text_name = null;
            target.tabLayout = null;
            target.viewPager = null;
            target.layout = null;

            this.target = null;
        }
    }
}
