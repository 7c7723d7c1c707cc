/*
 * Builds a two-level expandable list of five ranking labels and places it in the bound layout.
 * init fills list1, then loadData turns it into a tree under a hidden root. The TreeView and its
 * item factory then render that tree, and the resulting view is added to layout_first. The order
 * matters: the TreeView constructor needs rootNode, which loadData creates.
 */
package com.velroria.ztl.Fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.page.R;
import com.velroria.ztl.treeview.TreeNode;
import com.velroria.ztl.treeview.TreeView;
import com.velroria.ztl.widget.FirstItemViewFactory;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class MarketTabFragment extends BaseFragment{

    private List<String> list1 = new ArrayList<>();
    private TreeNode rootNode;
    private TreeView treeView;
    @BindView(R.id.layout_first)
    LinearLayout layout_first;
    @Override
    protected void init(View view) {
        super.init(view);

        // Clearing first keeps the labels from doubling if init runs again on this instance.
        list1.clear();
        list1.add("涨幅榜");
        list1.add("跌幅榜");
        list1.add("换手率榜");
        list1.add("量比榜");
        list1.add("振幅榜");
        loadData();
        treeView = new TreeView(rootNode, getContext(), new FirstItemViewFactory(getContext()));
        View view1 = treeView.getView();
        // The tree fills the container's width and takes only the height its rows need.
        view1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout_first.addView(view1);
    }
    @Override
    protected int getContentId() {
        return R.layout.fragment_markettab;
    }

    private void loadData() {
        //创建根节点，根节点是不会显示到treeview上面的
        rootNode = TreeNode.root();

        // Top-level nodes start collapsed and are clickable; their children are not clickable.
        for (int i = 0; i < list1.size(); i++) { //创建一级item
            TreeNode node1 = new TreeNode(list1.get(i));
            node1.setLevel(0);
            node1.setExpanded(false);
            node1.setItemClickEnable(true);

            // The inner loop is also bounded by list1.size(), so each label gets five children
            // named label plus index, e.g. "涨幅榜0" through "涨幅榜4".
            for (int j = 0; j < list1.size(); j++) { //为第i个一级item创建子item
                TreeNode node2 = new TreeNode(new String(list1.get(i)) + j);
                node2.setLevel(1);
                node2.setExpanded(false);
                node2.setItemClickEnable(false);
                node1.addChild(node2);
            }
            rootNode.addChild(node1);
        }
    }
}
