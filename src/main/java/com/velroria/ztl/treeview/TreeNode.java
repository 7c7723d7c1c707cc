package com.velroria.ztl.treeview;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of a TreeView: a value, its level (depth of its row, set by the caller), whether its
 * children show, whether a click on its row toggles it, and whether it is selected.
 */
public class TreeNode {
    private Object value;
    private int level;
    private boolean expanded;
    private boolean itemClickEnable = true;
    private boolean selected;
    private List<TreeNode> children = new ArrayList<>();

    public TreeNode(Object value) {
        this.value = value;
    }

    /**
     * The invisible root whose children are the top rows; it is always expanded.
     */
    public static TreeNode root() {
        TreeNode root = new TreeNode(null);
        root.setLevel(-1);
        root.setExpanded(true);
        return root;
    }

    public Object getValue() {
        return value;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isItemClickEnable() {
        return itemClickEnable;
    }

    public void setItemClickEnable(boolean itemClickEnable) {
        this.itemClickEnable = itemClickEnable;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void addChild(TreeNode child) {
        children.add(child);
    }

    public List<TreeNode> getChildren() {
        return children;
    }
}
