/*
 * Connects IndexFragment's layout views to its package-private fields using Butter Knife's binder
 * contract, and disconnects them later. bind passes the finder and source to InnerUnbinder. Its
 * constructor looks up each view by resource id and expected type and assigns it to the fragment.
 * unbind sets the same fields back to null. The unbinder's only state is the target reference, so
 * unbind is valid only after a bind and only once.
 */
package com.velroria.ztl.Fragments;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

public class IndexFragment$$ViewBinder<T extends IndexFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The caller must keep the returned unbinder, because it is the only handle that can later
        // release these view references.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends IndexFragment> implements Unbinder {
        protected T target;

        /**
         * The fragment is stored before the lookups. unbind uses this reference both to find the
         * fields and as its "still bound" marker.
         */
        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType takes the quoted description for its error message if the
            // view is missing or has another type. Every lookup here is required, so a layout
            // lacking any of these ids fails the whole bind.
            target.viewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
            target.mLlLayoutDots = finder.findRequiredViewAsType(source, R.id.llLayoutDots, "field 'mLlLayoutDots'", LinearLayout.class);

            target.viewPager2 = finder.findRequiredViewAsType(source, R.id.viewpager2, "field 'viewPager2'", ViewPager.class);
            target.mLlLayoutDots2 = finder.findRequiredViewAsType(source, R.id.llLayoutDots2, "field 'mLlLayoutDots2'", LinearLayout.class);

            target.layout_zxj = finder.findRequiredViewAsType(source, R.id.layout_zxj, "field 'layout_zxj'", LinearLayout.class);
            target.img_zxj = finder.findRequiredViewAsType(source, R.id.img_zxj, "field 'img_zxj'", ImageView.class);
            target.layout_zdf = finder.findRequiredViewAsType(source, R.id.layout_zdf, "field 'layout_zdf'", LinearLayout.class);
            target.img_zdf = finder.findRequiredViewAsType(source, R.id.img_zdf, "field 'img_zdf'", ImageView.class);
            target.layout_zd = finder.findRequiredViewAsType(source, R.id.layout_zd, "field 'layout_zd'", LinearLayout.class);
            target.img_zd = finder.findRequiredViewAsType(source, R.id.img_zd, "field 'img_zd'", ImageView.class);
            target.layout_zf = finder.findRequiredViewAsType(source, R.id.layout_zf, "field 'layout_zf'", LinearLayout.class);
            target.img_zf = finder.findRequiredViewAsType(source, R.id.img_zf, "field 'img_zf'", ImageView.class);
            target.layout_je = finder.findRequiredViewAsType(source, R.id.layout_je, "field 'layout_je'", LinearLayout.class);
            // The field img_je is looked up under the id img_jine, not img_je. Renaming either the
            // layout id or the field means updating this line by hand.
            target.img_je = finder.findRequiredViewAsType(source, R.id.img_jine, "field 'img_je'", ImageView.class);
            target.layout_zs = finder.findRequiredViewAsType(source, R.id.layout_zs, "field 'layout_zs'", LinearLayout.class);
            target.img_zs = finder.findRequiredViewAsType(source, R.id.img_zs, "field 'img_zs'", ImageView.class);

            // Both list views must exist in the same layout as the pagers, since one source is
            // searched for all of them.
            target.left_container_listview = finder.findRequiredViewAsType(source, R.id.left_container_listview, "field 'left_container_listview'", ListView.class);
            target.right_container_listview = finder.findRequiredViewAsType(source, R.id.right_container_listview, "field 'right_container_listview'", ListView.class);

        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind finds target already null and throws, so the owner must call unbind
            // exactly once per bind.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Every field assigned in the constructor is cleared here. A view field added to the
            // constructor needs a matching line in this method.
            target.viewPager = null;
            target.mLlLayoutDots = null;

            target.viewPager2 = null;
            target.mLlLayoutDots2 = null;

            target.layout_zxj = null;
            target.img_zxj = null;

            target.layout_zdf = null;
            target.img_zdf = null;

            target.layout_zd = null;
            target.img_zd = null;

            target.layout_zf = null;
            target.img_zf = null;

            target.layout_je = null;
            target.img_je = null;

            target.layout_zs = null;
            target.img_zs = null;
            target.left_container_listview = null;
            target.right_container_listview = null;

            // Clearing the reference releases the fragment and makes any later unbind call fail
            // the check above.
            this.target = null;
        }
    }
}
