/*
 * Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview.XRecyclerView): an androidx
 * RecyclerView with pull-to-refresh, load-more and header views. It wraps the adapter it is given:
 * adapter position 0 is the refresh header (an empty view), the added header views follow, then
 * the given adapter's items. getAdapter() returns the given adapter. A downward pull at the top
 * calls onRefresh; stopping with the last item in view calls onLoadMore until loadMoreComplete,
 * unless setNoMore(true).
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, the refresh header at position 0 is an empty plain View with no arrow or
 * progress states, and no load-more footer row is added after the items.
 */
public class XRecyclerView extends RecyclerView {
    private static final int HEADER_TYPE = Integer.MIN_VALUE;
    private final List<View> headers = new ArrayList<>();
    private Adapter userAdapter;
    private WrapAdapter wrapAdapter;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMore;
    private boolean noMore;
    private float downY;

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headers.add(new View(context));
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void addHeaderView(View view) {
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headers.add(view);
        if (wrapAdapter != null) wrapAdapter.notifyDataSetChanged();
    }

    /**
     * Empty body: the library resets its refresh header's state here, but this stub's header has
     * no state to reset.
     */
    public void refreshComplete() {
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        userAdapter = adapter;
        wrapAdapter = adapter == null ? null : new WrapAdapter();
        if (adapter != null) adapter.registerAdapterDataObserver(new AdapterDataObserver() {
            @Override
            public void onChanged() {
                wrapAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                wrapAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                wrapAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                wrapAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                wrapAdapter.notifyDataSetChanged();
            }
        });
        super.setAdapter(wrapAdapter);
    }

    @Override
    public Adapter getAdapter() {
        return userAdapter;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getRawY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && pullRefreshEnabled && loadingListener != null
                && !canScrollVertically(-1) && e.getRawY() - downY > 80 * getResources().getDisplayMetrics().density) {
            // The stub fires onRefresh on release after a fixed 80 dp downward move at the top; no
            // header is dragged open as in the library.
            loadingListener.onRefresh();
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadingListener == null || loadingMore || noMore || wrapAdapter == null
                || !(getLayoutManager() instanceof LinearLayoutManager)) return;
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        // With no footer row, the last visible position is checked against the last header-or-item
        // position, and nothing is shown while more loads.
        if (userAdapter.getItemCount() > 0 && last >= wrapAdapter.getItemCount() - 1) {
            loadingMore = true;
            loadingListener.onLoadMore();
        }
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        @Override
        public int getItemCount() {
            return headers.size() + userAdapter.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return position < headers.size() ? HEADER_TYPE + position : userAdapter.getItemViewType(position - headers.size());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType >= HEADER_TYPE && viewType < HEADER_TYPE + headers.size()) {
                return new ViewHolder(headers.get(viewType - HEADER_TYPE)) {
                };
            }
            return userAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (position >= headers.size()) userAdapter.onBindViewHolder(holder, position - headers.size());
        }
    }
}
