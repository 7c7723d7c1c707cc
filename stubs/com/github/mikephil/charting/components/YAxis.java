package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

/**
 * Stand-in for the MPAndroidChart library (2.x API): a y axis (left or right). It holds the range
 * the code sets; label settings are accepted and not used.
 */
public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        INSIDE_CHART
    }

    private float mAxisMinimum = Float.NaN;
    private float mAxisMaximum = Float.NaN;

    public YAxis(AxisDependency axis) {
    }

    public void setPosition(YAxisLabelPosition pos) {
    }

    public void setLabelCount(int count, boolean force) {
    }

    public void setShowOnlyMinMax(boolean enabled) {
    }

    public void setValueFormatter(YAxisValueFormatter f) {
    }

    public void setAxisMinValue(float min) {
        mAxisMinimum = min;
    }

    public void setAxisMaxValue(float max) {
        mAxisMaximum = max;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }
}
