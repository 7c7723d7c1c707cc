package com.velroria.ztl.OverWrite;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.velroria.ztl.Adapter.EditorAdapter;

/**
 * Lets an ItemTouchHelper drag the rows of the editor up and down; each step of a drag moves the
 * row in the adapter. The adapter has no removal by swipe (rows are deleted by checking them), so
 * rows are not swiped.
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private final EditorAdapter mAdapter;

    public SimpleItemTouchHelperCallback(EditorAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        return mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
