package com.velroria.ztl.treeview.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velroria.ztl.treeview.TreeNode;

/**
 * Holds and fills one row of a TreeView.
 */
public abstract class BaseNodeViewBinder extends RecyclerView.ViewHolder {

    public BaseNodeViewBinder(View itemView) {
        super(itemView);
    }

    /**
     * Layout of the rows this binder fills.
     */
    public abstract int getLayoutId();

    public abstract void bindView(TreeNode treeNode);

    /**
     * Tells the row whether treeNode is expanded, on every bind (a click that toggles the node
     * binds it again); empty by default.
     */
    public void onNodeToggled(TreeNode treeNode, boolean expanded) {
    }
}
