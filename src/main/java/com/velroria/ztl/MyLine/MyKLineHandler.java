package com.velroria.ztl.MyLine;

import android.view.MotionEvent;

/**
 * Told of the touches on the K-line view.
 */
public interface MyKLineHandler {

    void onSingleTap(MotionEvent e, float x, float y);

    void onDoubleTap(MotionEvent e, float x, float y);

    /** The view was dragged past its first entry. */
    void onLeftRefresh();

    /** The view was dragged past its last entry. */
    void onRightRefresh();

    /** A long press highlights the entry under it. */
    void onHighlight(MyEntry entry, int highlightIndex, float x, float y);

    void onCancelHighlight();
}
