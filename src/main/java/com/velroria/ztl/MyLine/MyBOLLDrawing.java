/*
 * Draws three line series, read from each entry's getMb, getUp and getDn, inside an index
 * rectangle, through the MyIDrawing calls. onInit must run first to set the paints, render and
 * rectangle. computePoint is then called for each visible position and writes one segment per
 * position in data coordinates. onComputeOver maps these buffers through render, draws a frame and
 * a middle grid line, and draws the three series clipped to the rectangle.
 */
package com.velroria.ztl.MyLine;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class MyBOLLDrawing implements MyIDrawing{
    private Paint axisPaint;
    private Paint r1Paint;
    private Paint r2Paint;
    private Paint r3Paint;
    private MyAbstractRender render;
    private final RectF indexRect = new RectF();
    /**
     * Each position uses four floats, x0 y0 x1 y1, for a segment to the next position;
     * xPointBuffer holds the x values and each r buffer the y values.
     */
    private float[] xPointBuffer = new float[4];
    private float[] r1Buffer = new float[4];
    private float[] r2Buffer = new float[4];
    private float[] r3Buffer = new float[4];
    private float[] gridBuffer = new float[2];

    @Override
    public void onInit(RectF indexRect, MyAbstractRender render) {
        // Paints are created once but get their width and color on every call, so changes to the
        // size and color settings apply on re-init.
        this.render = render;
        MySizeColor sizeColor = render.getSizeColor();
        if (axisPaint == null) {
            axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            axisPaint.setStyle(Paint.Style.STROKE);
        }
        axisPaint.setStrokeWidth(sizeColor.getAxisSize());
        axisPaint.setColor(sizeColor.getAxisColor());
        if (r1Paint == null) {
            r1Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            r1Paint.setStyle(Paint.Style.STROKE);
        }
        if (r2Paint == null) {
            r2Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            r2Paint.setStyle(Paint.Style.STROKE);
        }
        if (r3Paint == null) {
            r3Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            r3Paint.setStyle(Paint.Style.STROKE);
        }
        r1Paint.setStrokeWidth(sizeColor.getBollLineSize());
        r2Paint.setStrokeWidth(sizeColor.getBollLineSize());
        r3Paint.setStrokeWidth(sizeColor.getBollLineSize());
        r1Paint.setColor(sizeColor.getBollMidLineColor());
        r2Paint.setColor(sizeColor.getBollUpperLineColor());
        r3Paint.setColor(sizeColor.getBollLowerLineColor());
        this.indexRect.set(indexRect);
    }

    @Override
    public void computePoint(int startIndex, int endIndex, int position) {
        // Buffers only grow, to four floats per position in the range; fresh arrays drop earlier
        // contents, which computePoint refills.
        if (xPointBuffer.length < (endIndex - startIndex) * 4) {
            xPointBuffer = new float[(endIndex - startIndex) * 4];
            r1Buffer = new float[(endIndex - startIndex) * 4];
            r2Buffer = new float[(endIndex - startIndex) * 4];
            r3Buffer = new float[(endIndex - startIndex) * 4];
        }
        MyEntrySet entrySet = render.getEntrySet();
        MyEntry entry = entrySet.getEntryList().get(position);
        // Slots are relative to startIndex: with startIndex 10 and position 13, the segment uses
        // floats 12 to 15.
        int index = position-startIndex;
        // The last position has no next entry, so it writes no segment.
        if (position < endIndex - 1) {
            // Segments join the centres of neighbouring bars, at position + 0.5.
            xPointBuffer[index * 4 + 0] = 0.5f + position;
            xPointBuffer[index * 4 + 1] = 0;
            xPointBuffer[index * 4 + 2] = 0.5f + (position+1);
            xPointBuffer[index * 4 + 3] = 0;

            r1Buffer[index * 4 + 0] = 0;
            r1Buffer[index * 4 + 1] = entry.getMb();
            r1Buffer[index * 4 + 2] = 0;
            r1Buffer[index * 4 + 3] = entrySet.getEntryList().get(position + 1).getMb();

            r2Buffer[index * 4 + 0] = 0;
            r2Buffer[index * 4 + 1] = entry.getUp();
            r2Buffer[index * 4 + 2] = 0;
            r2Buffer[index * 4 + 3] = entrySet.getEntryList().get(position + 1).getUp();

            r3Buffer[index * 4 + 0] = 0;
            r3Buffer[index * 4 + 1] = entry.getDn();
            r3Buffer[index * 4 + 2] = 0;
            r3Buffer[index * 4 + 3] = entrySet.getEntryList().get(position + 1).getDn();
        }
    }

    @Override
    public void onComputeOver(Canvas canvas,int startIndex, int endIndex, float minValue, float maxValue) {
        canvas.save();
        canvas.clipRect(indexRect);
        canvas.drawRect(indexRect,axisPaint);

        // The grid line sits at the mid value: min 10 and max 20 put it at 15.
        gridBuffer[0] = 0;
        gridBuffer[1] = (minValue + maxValue )/2;
        render.mapPoints(null,gridBuffer);
        canvas.drawLine(indexRect.left, gridBuffer[1], indexRect.right, gridBuffer[1], axisPaint);

        render.mapPoints(xPointBuffer);
        render.mapPoints(null,r1Buffer);
        render.mapPoints(null,r2Buffer);
        render.mapPoints(null,r3Buffer);
        // Mapped x values are copied into the zero x slots of each series, so all three share one
        // x mapping.
        for (int i = 0; i <(endIndex - startIndex) * 4; i=i+4) {
            r1Buffer[i + 0] = xPointBuffer[i + 0];
            r1Buffer[i + 2] = xPointBuffer[i + 2];
            r2Buffer[i + 0] = xPointBuffer[i + 0];
            r2Buffer[i + 2] = xPointBuffer[i + 2];
            r3Buffer[i + 0] = xPointBuffer[i + 0];
            r3Buffer[i + 2] = xPointBuffer[i + 2];
        }
        // Example with startIndex 0 and endIndex 20 on an 80-float buffer: e starts at 80, limit
        // 76 caps it to 76 (19 segments). The middle line draws all 19; the upper and lower lines
        // start at float 4 and draw 72 floats, or 18 segments.
        int s,e;//开始区间，结束区间
        s = 0;
        e = (endIndex - startIndex) * 4;
        if (startIndex==0) s = 4;
        int limit = r1Buffer.length - 4;
        if (e == limit) limit = limit - 4;
        if (e >= limit) e = limit;
        // This caps e at one segment fewer than the positions, matching the missing last segment.
        e = Math.min(e, Math.max(0, (endIndex - startIndex - 1) * 4));
        canvas.drawLines(r1Buffer,0,e,r1Paint);
        canvas.drawLines(r2Buffer,s,e - s,r2Paint);
        canvas.drawLines(r3Buffer,s,e - s,r3Paint);
        // Restore undoes the clip so later drawing is not confined to the rectangle.
        canvas.restore();
    }

    @Override
    public void onDrawOver(Canvas canvas) {

    }
}
