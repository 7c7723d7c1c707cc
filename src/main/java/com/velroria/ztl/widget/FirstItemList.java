/*
 * Binds a leaf row that shows the node's value as text and reports its item_choice check box as
 * the row's checkable view.
 */
package com.velroria.ztl.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.velroria.ztl.page.R;
import com.velroria.ztl.treeview.TreeNode;
import com.velroria.ztl.treeview.base.CheckableNodeViewBinder;

public class FirstItemList extends CheckableNodeViewBinder {
    private TextView item_name;
    private CheckBox item_choice;


    public FirstItemList(View view) {
        super(view);
        item_name = view.findViewById(R.id.item_name);
        item_choice = view.findViewById(R.id.item_choice);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_list;
    }

    @Override
    public int getCheckableViewId() {
        return R.id.item_choice;
    }

    @Override
    public void bindView(TreeNode treeNode) {
        // Adding an empty string gives text even for a null value, which shows as "null".
        item_name.setText(treeNode.getValue()+"");
    }
}
