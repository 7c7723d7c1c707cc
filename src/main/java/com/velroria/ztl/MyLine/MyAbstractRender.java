package com.velroria.ztl.MyLine;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * Draws a MyEntrySet into a rect of the view. Entries startIndex..endIndex-1 share the rect's
 * width (entry i takes the slot from x = i to x = i + 1) and values minValue..maxValue its height;
 * mapPoints turns those x and value coordinates into pixels.
 */
public abstract class MyAbstractRender {
    private final MySizeColor sizeColor = new MySizeColor();
    protected MyEntrySet entrySet;
    protected final RectF valueRect = new RectF();
    protected int startIndex;
    protected int endIndex;
    protected float minValue;
    protected float maxValue;

    public MySizeColor getSizeColor() {
        return sizeColor;
    }

    public MyEntrySet getEntrySet() {
        return entrySet;
    }

    public void setEntrySet(MyEntrySet entrySet) {
        this.entrySet = entrySet;
    }

    /**
     * Maps (x, value) pairs to pixels in place.
     */
    public void mapPoints(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = mapX(pts[i]);
            pts[i + 1] = mapY(pts[i + 1]);
        }
    }

    /**
     * Maps every number of yPts as a value, in place (the callers pass no xPts).
     */
    public void mapPoints(float[] xPts, float[] yPts) {
        for (int i = 0; i < yPts.length; i++) {
            yPts[i] = mapY(yPts[i]);
        }
    }

    protected float mapX(float x) {
        return valueRect.left + (x - startIndex) * valueRect.width() / (endIndex - startIndex);
    }

    protected float mapY(float value) {
        return valueRect.bottom - (value - minValue) * valueRect.height() / (maxValue - minValue);
    }

    /**
     * The view's drawing rect, known once the view has its size.
     */
    public abstract void setViewRect(RectF viewRect);

    /**
     * The entry set changed: show its newest entries.
     */
    public abstract void notifyDataSetChanged();

    public abstract void render(Canvas canvas);
}
