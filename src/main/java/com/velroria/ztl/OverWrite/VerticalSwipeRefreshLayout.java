/*
 * Each gesture is judged on its own. The down event records where it started and clears the flag.
 * A move that travels sideways beyond the touch slop, and further than it travels vertically,
 * marks the whole gesture horizontal until the next down.
 */
package com.velroria.ztl.OverWrite;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A SwipeRefreshLayout that leaves sideways drags to its children (pagers, horizontal lists) and
 * only takes vertical ones.
 */
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {
    private final int mTouchSlop;
    private float mStartX, mStartY;
    private boolean mHorizontalDrag;

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                mHorizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mStartX);
                // The flag is tested first, so a drag already judged sideways stays with the
                // children even if it later turns vertical. For example, dx 20 against a slop of 8
                // and dy 5 is sideways.
                if (mHorizontalDrag || (dx > mTouchSlop && dx > Math.abs(ev.getY() - mStartY))) {
                    mHorizontalDrag = true;
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
