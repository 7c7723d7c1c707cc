/*
 * Extends the tree operations with selecting or deselecting single nodes or all nodes, and listing
 * the selected ones.
 */
package com.velroria.ztl.treeview.base;

import com.velroria.ztl.treeview.TreeNode;

import java.util.List;

public interface SelectableTreeAction extends BaseTreeAction {

    void selectNode(TreeNode treeNode);

    void deselectNode(TreeNode treeNode);

    void selectAll();

    void deselectAll();

    List<TreeNode> getSelectedNodes();
}
