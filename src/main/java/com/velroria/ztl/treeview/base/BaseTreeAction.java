/*
 * Operations a tree supports: adding and deleting nodes, listing all nodes, and expanding or
 * collapsing single nodes, whole levels or the entire tree.
 */
package com.velroria.ztl.treeview.base;

import com.velroria.ztl.treeview.TreeNode;

import java.util.List;

public interface BaseTreeAction {
    void addNode(TreeNode parentNode, TreeNode newNode);

    void deleteNode(TreeNode treeNode);

    /**
     * return the list of all nodes in this tree.
     */
    List<TreeNode> getAllNodes();

    void toggleNode(TreeNode treeNode);

    void expandLevel(int level);

    void expandAll();

    void expandNode(TreeNode treeNode);

    void collapseLevel(int level);

    void collapseAll();

    void collapseNode(TreeNode treeNode);
}
