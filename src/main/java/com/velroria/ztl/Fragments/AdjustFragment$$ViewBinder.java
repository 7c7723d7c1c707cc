/*
 * Connects AdjustFragment's gridView field to the view with id classify_gv_concept and clears it
 * on unbind. A second unbind throws IllegalStateException because the target is already null.
 */
package com.velroria.ztl.Fragments;

import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velroria.ztl.page.R;

/**
 * 自定义绑定类
 */
public class AdjustFragment$$ViewBinder<T extends AdjustFragment> implements ViewBinder<T> {
	/**
	 * 和xml控件文件进行绑定
	 */
	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		return new InnerUnbinder(target, finder, source);
	}

	protected static class InnerUnbinder<T extends AdjustFragment> implements Unbinder {
		protected T target;

		protected InnerUnbinder(T target, Finder finder, Object source) {
			this.target = target;

			// Throws if the id is missing or the view is not a GridView.
			target.gridView = finder.findRequiredViewAsType(source, R.id.classify_gv_concept, "field 'gridView'", GridView.class);
		}

		@Override
		public void unbind() {
			T target = this.target;
			if (target == null) {
				throw new IllegalStateException("Bindings already cleared.");
			}

			target.gridView = null;
			this.target = null;
		}
	}
}
