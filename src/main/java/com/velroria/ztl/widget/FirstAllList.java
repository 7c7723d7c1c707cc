/*
 * Binds a "select all" row that shows the node's value as its label. It exposes its check box
 * through getCheckableViewId, so the check box can be found by id rather than through the field.
 */
package com.velroria.ztl.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.velroria.ztl.page.R;
import com.velroria.ztl.treeview.TreeNode;
import com.velroria.ztl.treeview.base.CheckableNodeViewBinder;

public class FirstAllList extends CheckableNodeViewBinder {

    private ImageView image_arrow;
    private TextView text_all_Select;
    private CheckBox check_select_all;

    public FirstAllList(View view) {
        super(view);
        image_arrow = view.findViewById(R.id.image_arrow);
        text_all_Select = view.findViewById(R.id.text_all_Select);
        check_select_all = view.findViewById(R.id.check_select_all);
    }

    @Override
    public int getLayoutId() {
        return R.layout.first_all;
    }

    /**
     * Returns the same id the constructor looks up, so both refer to this row's one check box.
     */
    @Override
    public int getCheckableViewId() {
        return R.id.check_select_all;
    }

    @Override
    public void bindView(TreeNode treeNode) {
        // Adding an empty string gives text even for a null value, which shows as "null".
        text_all_Select.setText(treeNode.getValue()+"");
    }
}
