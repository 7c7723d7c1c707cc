package com.velroria.ztl.Base;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical LinearLayoutManager whose RecyclerView, when wrap_content inside a scroll view, is
 * measured to hold all of its rows (the manager's auto-measure lays out every row then).
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
