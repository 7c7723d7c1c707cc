package com.velroria.ztl.widget;

import android.content.Context;
import android.view.View;

import com.velroria.ztl.treeview.base.BaseNodeViewBinder;
import com.velroria.ztl.treeview.base.BaseNodeViewFactory;

/**
 * Binders of the ranking tree: level 0 rows are lists with an arrow and a "more" link (AllList),
 * deeper rows are items with a checkbox (FirstItemList).
 */
public class FirstItemViewFactory extends BaseNodeViewFactory {
    private final Context context;

    public FirstItemViewFactory(Context context) {
        this.context = context;
    }

    @Override
    public BaseNodeViewBinder getNodeViewBinder(View view, int viewType) {
        if (viewType == 0) {
            return new AllList(view, context);
        }
        return new FirstItemList(view);
    }
}
