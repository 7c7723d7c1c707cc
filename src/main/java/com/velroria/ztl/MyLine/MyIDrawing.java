package com.velroria.ztl.MyLine;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * A drawing the K-line render runs over the visible entries: onInit once the rect is known,
 * computePoint for each visible entry, then onComputeOver with the visible value range, then
 * onDrawOver.
 */
public interface MyIDrawing {

    void onInit(RectF rect, MyAbstractRender render);

    void computePoint(int startIndex, int endIndex, int index);

    void onComputeOver(Canvas canvas, int startIndex, int endIndex, float maxValue, float minValue);

    void onDrawOver(Canvas canvas);
}
