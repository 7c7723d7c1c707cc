package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Stand-in for the MPAndroidChart library (2.x API): the base of line and bar data. It holds the
 * data sets.
 */
public abstract class ChartData<T> {

    private final List<T> mDataSets;

    public ChartData(String[] xVals, List<T> dataSets) {
        mDataSets = dataSets;
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public void setHighlightEnabled(boolean enabled) {
    }
}
