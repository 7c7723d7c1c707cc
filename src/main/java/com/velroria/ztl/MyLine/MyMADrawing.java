/*
 * Draws the 5-, 10- and 20-period moving-average lines of the candle chart as line segments
 * clipped to the candle area. onInit stores the render and styles three stroke paints.
 * computePoint is then called once per visible index and writes the segment from that entry to the
 * next into three parallel buffers in data coordinates. onComputeOver maps all buffers to screen
 * pixels through the render and draws the written segments.
 */
package com.velroria.ztl.MyLine;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

public class MyMADrawing implements MyIDrawing{
    //均线画笔
    private Paint ma5Paint;
    private Paint ma10Paint;
    private Paint ma20Paint;

    private final RectF candleRect = new RectF();

    //在坐标系上需要连接线的起点和终点
    private float[] ma5Buffer = new float[4];
    private float[] ma10Buffer = new float[4];
    private float[] ma20Buffer = new float[4];

    private static final String TAG = MyMADrawing.class.getSimpleName();

    private MyAbstractRender render;
    @Override
    public void onInit(RectF dataRect, MyAbstractRender derection) {
        this.render = derection;
        final MySizeColor sizeColor = derection.getSizeColor();

        if (ma5Paint == null) {
            ma5Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            ma5Paint.setStyle(Paint.Style.STROKE);
        }

        if (ma10Paint == null) {
            ma10Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            ma10Paint.setStyle(Paint.Style.STROKE);
        }

        if (ma20Paint == null) {
            ma20Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            ma20Paint.setStyle(Paint.Style.STROKE);
        }

        ma5Paint.setStrokeWidth(sizeColor.getMaLineSize());
        ma10Paint.setStrokeWidth(sizeColor.getMaLineSize());
        ma20Paint.setStrokeWidth(sizeColor.getMaLineSize());

        ma5Paint.setColor(sizeColor.getMa5Color());
        ma10Paint.setColor(sizeColor.getMa10Color());
        ma20Paint.setColor(sizeColor.getMa20Color());

        candleRect.set(dataRect);
    }

    /**
     * 计算k线均线线段的坐标，每个点与下一个点组成一条线段（x为点序号+0.5，y为均线值）
     *
     * @param startIndex 起始点索引
     * @param endIndex 结束点索引
     * @param index 当前显示点的索引
     */
    @Override
    public void computePoint(int startIndex, int endIndex, int index) {

        // The buffers only grow, sized for one slot per visible index; a smaller range reuses the
        // larger arrays, so their tail can hold segments left from an earlier range.
        int bufferSize = (endIndex - startIndex) * 4;
        if(ma5Buffer.length < bufferSize){
            ma5Buffer = new float[bufferSize];
            ma10Buffer = new float[bufferSize];
            ma20Buffer = new float[bufferSize];
        }

        MyEntrySet entrySet = render.getEntrySet();
        MyEntry entry = entrySet.getEntryList().get(index);
        int currentx = index - startIndex;//当前点相对起始点的序号
        // The last visible index has no next entry, so its slot stays unwritten. Adding 0.5 to x
        // puts each point in the middle of its candle column, and all three lines share the same x
        // values.
        if(index < endIndex - 1){
            ma5Buffer[currentx * 4 + 0] = index + 0.5f;
            ma5Buffer[currentx * 4 + 1] = entry.getMa5();
            ma5Buffer[currentx * 4 + 2] = index + 1 + 0.5f;
            ma5Buffer[currentx * 4 + 3] = entrySet.getEntryList().get(index + 1).getMa5();

            ma10Buffer[currentx * 4 + 0] = ma5Buffer[currentx * 4 + 0];
            ma10Buffer[currentx * 4 + 1] = entry.getMa10();
            ma10Buffer[currentx * 4 + 2] = ma5Buffer[currentx * 4 + 2];
            ma10Buffer[currentx * 4 + 3] = entrySet.getEntryList().get(index + 1).getMa10();

            ma20Buffer[currentx * 4 + 0] = ma5Buffer[currentx * 4 + 0];
            ma20Buffer[currentx * 4 + 1] = entry.getMa20();
            ma20Buffer[currentx * 4 + 2] = ma5Buffer[currentx * 4 + 2];
            ma20Buffer[currentx * 4 + 3] = entrySet.getEntryList().get(index + 1).getMa20();
        }
        Log.d(TAG, "computePoint: ");
    }


    @Override
    public void onComputeOver(Canvas canvas, int startIndex, int endIndex, float maxValue, float minValue) {
        canvas.save();
        // Clipping keeps segments that reach outside the candle rectangle, for example at the
        // scrolled edge, from painting over neighbouring areas; restore removes the clip again.
        canvas.clipRect(candleRect);
        // mapPoints converts every pair in place, stale slots included, so after this call the
        // buffers hold pixel coordinates rather than index and value.
        render.mapPoints(ma5Buffer);
        render.mapPoints(ma10Buffer);
        render.mapPoints(ma20Buffer);

        // Both checks cut the float count to bufferCount - 4 whenever the arrays hold at least
        // bufferCount floats, leaving out the unwritten last slot. For example, 10 visible points
        // give 40 floats, and 36 floats (9 segments) are drawn whether the array length is 40, 44
        // or 100.
        int bufferCount = (endIndex - startIndex) * 4;
        int stopIndex = ma5Buffer.length - 4;

        if (bufferCount == stopIndex) {
            stopIndex -= 4;
        }

        // 只绘制当前显示范围内已计算的线段
        if (bufferCount < stopIndex) {
            stopIndex = bufferCount - 4;
        }

        canvas.drawLines(ma5Buffer, 0, stopIndex, ma5Paint);
        canvas.drawLines(ma10Buffer, 0, stopIndex, ma10Paint);
        canvas.drawLines(ma20Buffer, 0, stopIndex, ma20Paint);
        canvas.restore();
        Log.d(TAG, "onComputeOver: " + ma10Buffer[0] + "   " + ma10Buffer[ma10Buffer.length - 1] + "   " + stopIndex + "   " + bufferCount);
    }

    @Override
    public void onDrawOver(Canvas canvas) {
    }
}
