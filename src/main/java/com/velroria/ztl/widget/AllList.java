/*
 * Binds a category row of the tree: it shows the node's value as the name, opens a detail screen
 * from the "more" text, and swaps the arrow icon as the node expands or collapses. The constructor
 * looks up the views once, and each later bind reuses them.
 */
package com.velroria.ztl.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velroria.ztl.View.MarketMoreActivity;
import com.velroria.ztl.page.R;
import com.velroria.ztl.treeview.TreeNode;
import com.velroria.ztl.treeview.base.BaseNodeViewBinder;

public class AllList extends BaseNodeViewBinder {

    private Context context;
    private ImageView image_arrow;
    private TextView all_name;
    private TextView text_more;

    public AllList (View view,Context context) {
        super(view);
        this.context = context;
        image_arrow = view.findViewById(R.id.image_arrow);
        all_name = view.findViewById(R.id.all_name);
        text_more = view.findViewById(R.id.text_more);
    }
    @Override
    public int getLayoutId() {
        return R.layout.all_item;
    }

    @Override
    public void bindView(final TreeNode treeNode) {
        // Adding an empty string turns any value into text, so a null value shows as "null".
        all_name.setText(treeNode.getValue()+"");

        // A new listener replaces the old one on each bind, so a recycled row opens the screen for
        // the node it shows now.
        text_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MarketMoreActivity.class);
                // The started screen gets the node's value text under the "markettitle" extra.
                intent.putExtra("markettitle",treeNode.getValue().toString());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public void onNodeToggled(TreeNode treeNode, boolean expanded){
        // The arrow points down while the node is expanded and right while it is collapsed.
        if (expanded) {
            image_arrow.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
        } else {
            image_arrow.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
        }
    }
}
