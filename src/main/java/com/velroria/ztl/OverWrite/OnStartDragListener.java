package com.velroria.ztl.OverWrite;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told when a row asks to be dragged, e.g. when its handle is pressed.
 */
public interface OnStartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
