package com.github.mikephil.charting.components;

/**
 * Stand-in for the MPAndroidChart library (2.x API): a horizontal line at a value of an axis. It
 * holds the value; label and line styling are accepted and not used.
 */
public class LimitLine extends ComponentBase {

    public enum LimitLabelPosition {
        LEFT_TOP, RIGHT_TOP
    }

    private final float mLimit;

    public LimitLine(float limit) {
        mLimit = limit;
    }

    public float getLimit() {
        return mLimit;
    }

    public void setLabel(String label) {
    }

    public void setLabelPosition(LimitLabelPosition pos) {
    }

    public void setLineWidth(float width) {
    }

    public void setLineColor(int color) {
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
    }
}
