package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * Stand-in for the MPAndroidChart library (2.x API): the combined bar and line chart view. It
 * renders nothing and takes no touches; it holds the data, axes and legend the code sets, so the
 * code (and tests) can read them back. Other settings are accepted and not used.
 */
public class CombinedChart extends ViewGroup {

    protected XAxis mXAxis = new XAxis();
    protected YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend mLegend = new Legend();
    private CombinedData mData;

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setDrawBorders(boolean enabled) {
    }

    public void setBorderWidth(float width) {
    }

    public void setBorderColor(int color) {
    }

    public void setHardwareAccelerationEnabled(boolean enabled) {
    }

    public void setMinOffset(float minOffset) {
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
    }

    public void setDescriptionPosition(float x, float y) {
    }

    public void setDescriptionColor(int color) {
    }

    public void setDescription(String desc) {
    }

    public void setNoDataText(String text) {
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setData(CombinedData data) {
        mData = data;
    }

    public CombinedData getData() {
        return mData;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
    }

    public void highlightValues(Highlight[] highs) {
    }

    public void highlightValue(Highlight high) {
        highlightValues(high == null ? null : new Highlight[]{high});
    }

    /**
     * The code passes an x index as x. Returns the highlight of the first bar entry at that index
     * (its value taken as the value at the touch), or null when no bar stands there.
     */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mData.getBarData() == null) {
            return null;
        }
        List<BarDataSet> sets = mData.getBarData().getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            for (BarEntry e : sets.get(i).getYVals()) {
                if (e.getXIndex() == (int) x) {
                    Highlight h = new Highlight(e.getXIndex(), e.getVal(), 0, i);
                    h.setTouchY(y);
                    h.setTouchYValue(e.getVal());
                    return h;
                }
            }
        }
        return null;
    }
}
