package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Stand-in for the MPAndroidChart library (2.x API): the base of line and bar data. It holds the
 * x labels (one per slot of the x range), the data sets and whether highlighting is on.
 */
public abstract class ChartData<T> {

    private final String[] mXVals;
    private final List<T> mDataSets;
    private boolean mHighlightEnabled = true;

    public ChartData(String[] xVals, List<T> dataSets) {
        mXVals = xVals;
        mDataSets = dataSets;
    }

    public String[] getXVals() {
        return mXVals;
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    public boolean isHighlightEnabled() {
        return mHighlightEnabled;
    }
}
