/*
 * Binds the five layout views that FactorMainPageFragment reads to its package-private fields, and
 * clears them again on unbind. bind() hands all the work to InnerUnbinder: its constructor fills
 * the fields at once, and the returned Unbinder must have unbind() called exactly once to null
 * them.
 */
package com.velroria.ztl.Fragments;

import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

public class FactorMainPageFragment$$ViewBinder<T extends FactorMainPageFragment>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends FactorMainPageFragment> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup is required: the Finder fails if the id is missing or the view is not of
            // the given class, and the quoted field name is used in that failure message.
            target.gv_new = finder.findRequiredViewAsType(source, R.id.hot_gv_new, "field 'gv_new'", GridView.class);
            target.gv_hot = finder.findRequiredViewAsType(source, R.id.hot_gv, "field 'gv_hot'", GridView.class);
            target.layout = finder.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
            target.layout_classify = finder.findRequiredViewAsType(source, R.id.layout_classify, "field 'layout_classify'", LinearLayout.class);
            target.layout_model = finder.findRequiredViewAsType(source, R.id.layout_model, "field 'layout_model'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // The target is nulled after the first unbind, so a second call reaches this check and
            // throws instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.gv_new = null;
            target.gv_hot = null;
            target.layout = null;
            target.layout_classify = null;
            target.layout_model = null;

            this.target = null;
        }
    }
}
