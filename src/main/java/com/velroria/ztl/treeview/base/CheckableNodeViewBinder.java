/*
 * Binder base for rows that have a checkable view, found by its id, plus a selection-change hook
 * that does nothing unless overridden.
 */
package com.velroria.ztl.treeview.base;

import android.view.View;

import com.velroria.ztl.treeview.TreeNode;

public abstract class CheckableNodeViewBinder extends BaseNodeViewBinder {

    public CheckableNodeViewBinder(View itemView) {
        super(itemView);
    }

    public abstract int getCheckableViewId();

    public void onNodeSelectedChanged(TreeNode treeNode, boolean selected) {

    }
}
