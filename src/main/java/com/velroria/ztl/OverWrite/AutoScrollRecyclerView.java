package com.velroria.ztl.OverWrite;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that scrolls its content on by itself, a few pixels per frame, while it is
 * attached to a window.
 */
public class AutoScrollRecyclerView extends RecyclerView {
    private static final int STEP = 2;
    private static final long FRAME = 16;

    private final Runnable mScroll = new Runnable() {
        @Override
        public void run() {
            scrollBy(STEP, STEP);
            postDelayed(this, FRAME);
        }
    };

    public AutoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(mScroll, FRAME);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mScroll);
        super.onDetachedFromWindow();
    }
}
