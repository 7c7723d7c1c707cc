/*
 * Keeps a window startIndex..endIndex over the entry set, 60 entries wide by default, and draws
 * it. The price range comes from the window's highs and lows, each candle is a wick and an
 * open-close body, and then each drawing runs its cycle over the window. notifyDataSetChanged
 * jumps to the newest entries, while zoomIn and scroll move the window and clamp it inside the
 * set.
 */
package com.velroria.ztl.MyLine;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.Arrays;
import java.util.List;

/**
 * Draws the candles of the visible entries, then runs the moving averages, the Bollinger bands and
 * the max/min labels over them.
 */
public class MyKLineRender extends MyAbstractRender {
    private static final int DEFAULT_VISIBLE_COUNT = 60;
    private static final int MIN_VISIBLE_COUNT = 10;

    private final RectF kLineRect = new RectF();
    /**
     * They run in this order at each render, so the max/min labels are drawn over the averages and
     * bands.
     */
    private final List<MyIDrawing> drawings = Arrays.asList(new MyMADrawing(), new MyBOLLDrawing(), new MyKlineIndexYLabelDrawing());
    private final Paint candlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] wickBuffer = new float[4];
    private int visibleCount = DEFAULT_VISIBLE_COUNT;
    /**
     * Holds the part of a drag below one slot, so slow drags still shift once it adds up.
     */
    private float scrollRemainder;

    public RectF getKLineRect() {
        return kLineRect;
    }

    @Override
    public void setViewRect(RectF viewRect) {
        kLineRect.set(viewRect);
        valueRect.set(viewRect);
        for (MyIDrawing drawing : drawings) {
            drawing.onInit(kLineRect, this);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        int size = entrySet == null ? 0 : entrySet.getEntryList().size();
        // An empty or missing set gives 0..0, which render, scroll and getEntryIndex all treat as
        // nothing shown.
        endIndex = size;
        startIndex = Math.max(0, size - visibleCount);
    }

    /**
     * Halves the visible entries (down to 10), keeping the entry under x in the middle.
     */
    public void zoomIn(float x, float y) {
        int center = getEntryIndex(x);
        if (center < 0) {
            return;
        }
        // For example, 60 visible gives 30, then 15, then 10; with 100 entries and x on entry 70
        // of 40..99, the window becomes 55..84.
        visibleCount = Math.max(MIN_VISIBLE_COUNT, (endIndex - startIndex) / 2);
        showFrom(center - visibleCount / 2);
    }

    /**
     * The index of the entry under x, or -1 when there is none.
     */
    public int getEntryIndex(float x) {
        if (endIndex <= startIndex || kLineRect.width() <= 0) {
            return -1;
        }
        // For example, a 600 px rect, 60 entries and x 305 px in give startIndex + 30; the clamp
        // puts an x outside the rect on an edge entry.
        int index = startIndex + (int) ((x - kLineRect.left) * (endIndex - startIndex) / kLineRect.width());
        return Math.max(startIndex, Math.min(endIndex - 1, index));
    }

    /**
     * Moves the entries by dx pixels (positive shows older ones, as a drag to the right does).
     * Returns -1 when the move would pass the first entry, 1 when it would pass the last, else 0.
     */
    public int scroll(float dx) {
        if (endIndex <= startIndex) {
            return 0;
        }
        float slot = kLineRect.width() / (endIndex - startIndex);
        scrollRemainder += dx;
        // The cast truncates toward zero: with a 10 px slot, dx 25 shifts 2 and keeps 5, then dx
        // -7 leaves -2 and shifts none.
        int shift = (int) (scrollRemainder / slot);
        scrollRemainder -= shift * slot;
        int wanted = startIndex - shift;
        showFrom(wanted);
        if (shift == 0) {
            return 0;
        }
        // Compared against the clamped start: wanted below 0 passed the first entry, and wanted
        // above it passed the last.
        return wanted < 0 ? -1 : wanted > startIndex ? 1 : 0;
    }

    private void showFrom(int first) {
        int size = entrySet.getEntryList().size();
        int count = Math.min(visibleCount, size);
        startIndex = Math.max(0, Math.min(size - count, first));
        endIndex = startIndex + count;
    }

    @Override
    public void render(Canvas canvas) {
        if (entrySet == null || endIndex <= startIndex || kLineRect.isEmpty()) {
            return;
        }
        List<MyEntry> entries = entrySet.getEntryList();
        maxValue = -Float.MAX_VALUE;
        minValue = Float.MAX_VALUE;
        for (int i = startIndex; i < endIndex; i++) {
            maxValue = Math.max(maxValue, entries.get(i).getHigh());
            minValue = Math.min(minValue, entries.get(i).getLow());
        }
        // A flat window would make mapY divide by zero, so the range is widened by 1 each way.
        if (maxValue == minValue) {
            maxValue += 1;
            minValue -= 1;
        }

        float gap = kLineRect.width() / (endIndex - startIndex) * 0.1f;
        for (int i = startIndex; i < endIndex; i++) {
            MyEntry entry = entries.get(i);
            candlePaint.setColor(entry.getClose() >= entry.getOpen()
                    ? getSizeColor().getIncreasingColor() : getSizeColor().getDecreasingColor());
            wickBuffer[0] = i + 0.5f;
            wickBuffer[1] = entry.getHigh();
            wickBuffer[2] = i + 0.5f;
            wickBuffer[3] = entry.getLow();
            mapPoints(wickBuffer);
            canvas.drawLine(wickBuffer[0], wickBuffer[1], wickBuffer[2], wickBuffer[3], candlePaint);
            float top = mapY(Math.max(entry.getOpen(), entry.getClose()));
            float bottom = mapY(Math.min(entry.getOpen(), entry.getClose()));
            // Pixels grow downward, so top comes from the higher price; keeping bottom at least
            // top + 1 draws open equal to close as a 1 px line.
            canvas.drawRect(mapX(i) + gap, top, mapX(i + 1) - gap, Math.max(bottom, top + 1), candlePaint);
        }

        for (MyIDrawing drawing : drawings) {
            for (int i = startIndex; i < endIndex; i++) {
                drawing.computePoint(startIndex, endIndex, i);
            }
            drawing.onComputeOver(canvas, startIndex, endIndex, maxValue, minValue);
            drawing.onDrawOver(canvas);
        }
    }
}
