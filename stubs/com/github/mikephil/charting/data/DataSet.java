package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;

import java.util.List;

/**
 * Stand-in for the MPAndroidChart library (2.x API): the base of the data sets. It holds the
 * entries; styling is accepted and not used.
 */
public abstract class DataSet<T extends Entry> {

    private final List<T> mYVals;

    public DataSet(List<T> yVals, String label) {
        mYVals = yVals;
    }

    public List<T> getYVals() {
        return mYVals;
    }

    public void setColor(int color) {
    }

    public void setColors(List<Integer> colors) {
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
    }

    public void setHighlightEnabled(boolean enabled) {
    }

    public void setDrawValues(boolean enabled) {
    }
}
