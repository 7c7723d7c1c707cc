/*
 * Builds a tree view over a new root node, with FirstItemViewFactory making the row binders, and
 * puts it in the given container as the only child.
 */
package com.velroria.ztl.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velroria.ztl.treeview.TreeNode;
import com.velroria.ztl.treeview.TreeView;

public class FirstNameView{
    private TreeView treeView;
    private TreeNode root;
    View rootView;

    public  View onCreateView(Context context, ViewGroup rootView) {
        // Clearing first stops repeated calls from stacking several tree views; the method returns
        // the container, not the tree view.
        rootView.removeAllViews();
        treeView = new TreeView(TreeNode.root(),context,new FirstItemViewFactory(context));
        View view = treeView.getView();
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.addView(view);

        return rootView;
    }
}
