/*
 * Hosts one MyKLineRender: size changes give it the padded drawing rect, onDraw hands it the
 * canvas, and a GestureDetector turns touches into render moves and handler calls. Drags scroll
 * the render and report edge passes, long presses highlight the entry under the finger until the
 * touch ends, and taps go to the handler. setEntrySet and then notifyDataSetChanged must run
 * before anything is drawn.
 */
package com.velroria.ztl.MyLine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * The K-line view: MyKLineRender draws the entry set, and the touches go to the MyKLineHandler
 * (a drag moves the entries, a double tap is handled by the handler, e.g. to zoom in).
 */
public class MyKLineView extends View {
    private final MyKLineRender render = new MyKLineRender();
    private MyKLineHandler kLineHandler;
    /**
     * Set only when a highlight was sent, so a release sends exactly one onCancelHighlight.
     */
    private boolean highlighting;
    private final GestureDetector gestureDetector;

    public MyKLineView(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down lets the detector see the rest of the gesture.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (kLineHandler != null) {
                    kLineHandler.onSingleTap(e, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (kLineHandler != null) {
                    kLineHandler.onDoubleTap(e, e.getX(), e.getY());
                }
                // Redraws in case the handler changed the window, for example with zoomIn.
                invalidate();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                int index = render.getEntryIndex(e.getX());
                if (index >= 0 && kLineHandler != null) {
                    highlighting = true;
                    kLineHandler.onHighlight(render.getEntrySet().getEntryList().get(index), index, e.getX(), e.getY());
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the last x minus the new x, so its negation makes a right drag
                // positive, as scroll expects; each move that passes an edge calls the handler
                // again.
                int edge = render.scroll(-distanceX);
                invalidate();
                if (kLineHandler != null && edge == -1) {
                    kLineHandler.onLeftRefresh();
                } else if (kLineHandler != null && edge == 1) {
                    kLineHandler.onRightRefresh();
                }
                return true;
            }
        });
    }

    public void setEntrySet(MyEntrySet entrySet) {
        render.setEntrySet(entrySet);
    }

    public void notifyDataSetChanged() {
        render.notifyDataSetChanged();
        invalidate();
    }

    public void setKLineHandler(MyKLineHandler kLineHandler) {
        this.kLineHandler = kLineHandler;
    }

    public MyAbstractRender getRender() {
        return render;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Padding is left out of the rect the render draws and hit-tests in.
        render.setViewRect(new RectF(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        render.render(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Checked before the detector runs, so the highlight ends on the release itself.
        if (highlighting && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            highlighting = false;
            kLineHandler.onCancelHighlight();
        }
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
