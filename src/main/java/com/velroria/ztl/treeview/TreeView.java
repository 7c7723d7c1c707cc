/*
 * Flattens the tree under root into the rows of a RecyclerView, depth first, taking a node's
 * children only while it is expanded. getView builds the list and its adapter; a row's view type
 * is its node's level, and the factory gives the binder for that level and, through layoutIds, its
 * layout. A click on a clickable row calls toggle, which flips the node, rebuilds rows from root
 * and redraws every row. getView must run before any toggle, because toggle uses the adapter that
 * getView makes.
 */
package com.velroria.ztl.treeview;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velroria.ztl.treeview.base.BaseNodeViewBinder;
import com.velroria.ztl.treeview.base.BaseNodeViewFactory;
import com.velroria.ztl.treeview.base.CheckableNodeViewBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the nodes under root as a list: each row is a node whose ancestors are all expanded, laid
 * out and filled by the binder the factory gives for its level. A click on a row whose node is
 * clickable expands or collapses it. In a checkable row the checkbox selects the node.
 */
public class TreeView {
    private final TreeNode root;
    private final Context context;
    private final BaseNodeViewFactory factory;
    /**
     * Nodes shown now, in display order; the adapter's positions index into this list.
     */
    private final List<TreeNode> rows = new ArrayList<>();
    /**
     * Layout id per level, asked once from a binder built over an empty view.
     */
    private final SparseIntArray layoutIds = new SparseIntArray();
    private RecyclerView.Adapter<BaseNodeViewBinder> adapter;

    public TreeView(TreeNode root, Context context, BaseNodeViewFactory factory) {
        this.root = root;
        this.context = context;
        this.factory = factory;
    }

    public View getView() {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Fills rows before the adapter exists, so its first count and binds already see the
        // visible nodes.
        collectRows(root);
        adapter = new RecyclerView.Adapter<BaseNodeViewBinder>() {
            @Override
            public int getItemViewType(int position) {
                // The level is also the view type, so rows of one level share a layout and
                // recycled holders.
                return rows.get(position).getLevel();
            }

            @NonNull
            @Override
            public BaseNodeViewBinder onCreateViewHolder(@NonNull ViewGroup parent, int level) {
                if (layoutIds.indexOfKey(level) < 0) {
                    // This first binder only answers getLayoutId over a blank View; the factory is
                    // asked again below for the binder of the inflated row.
                    layoutIds.put(level, factory.getNodeViewBinder(new View(context), level).getLayoutId());
                }
                View view = LayoutInflater.from(context).inflate(layoutIds.get(level), parent, false);
                return factory.getNodeViewBinder(view, level);
            }

            @Override
            public void onBindViewHolder(@NonNull final BaseNodeViewBinder holder, int position) {
                final TreeNode node = rows.get(position);
                holder.bindView(node);
                holder.onNodeToggled(node, node.isExpanded());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (node.isItemClickEnable()) {
                            toggle(node);
                        }
                    }
                });
                if (holder instanceof CheckableNodeViewBinder) {
                    final CheckableNodeViewBinder checkable = (CheckableNodeViewBinder) holder;
                    final CompoundButton checkbox = holder.itemView.findViewById(checkable.getCheckableViewId());
                    // The box is checked before the listener is set, and the listener reacts only
                    // to clicks, so this setChecked on a recycled row never changes the node.
                    checkbox.setChecked(node.isSelected());
                    checkbox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the box after the click has flipped it, so the node takes the
                            // state the user sees.
                            node.setSelected(checkbox.isChecked());
                            checkable.onNodeSelectedChanged(node, checkbox.isChecked());
                        }
                    });
                }
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        };
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    private void collectRows(TreeNode node) {
        for (TreeNode child : node.getChildren()) {
            rows.add(child);
            // Example: a root with expanded A (children A1, A2) and collapsed B (child B1) gives
            // A, A1, A2, B; root itself is never a row.
            if (child.isExpanded()) {
                collectRows(child);
            }
        }
    }

    private void toggle(TreeNode node) {
        node.setExpanded(!node.isExpanded());
        // Rebuilt from root rather than patched, and notifyDataSetChanged then rebinds all rows.
        rows.clear();
        collectRows(root);
        adapter.notifyDataSetChanged();
    }
}
