package com.github.mikephil.charting.data;

/**
 * Stand-in for the MPAndroidChart library (2.x API): the bar data and the line data of a combined
 * chart, over one x range.
 */
public class CombinedData {

    private final String[] mXVals;
    private BarData mBarData;
    private LineData mLineData;

    public CombinedData(String[] xVals) {
        mXVals = xVals;
    }

    public String[] getXVals() {
        return mXVals;
    }

    public void setData(BarData data) {
        mBarData = data;
    }

    public void setData(LineData data) {
        mLineData = data;
    }

    public BarData getBarData() {
        return mBarData;
    }

    public LineData getLineData() {
        return mLineData;
    }
}
