package com.github.mikephil.charting.components;

/**
 * Stand-in for the MPAndroidChart library (2.x API): a horizontal line at a value of an axis. It
 * holds the value and the label; label placement and line styling are accepted and not used.
 */
public class LimitLine extends ComponentBase {

    public enum LimitLabelPosition {
        LEFT_TOP, RIGHT_TOP
    }

    private final float mLimit;
    private String mLabel = "";

    public LimitLine(float limit) {
        mLimit = limit;
    }

    public float getLimit() {
        return mLimit;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    public String getLabel() {
        return mLabel;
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
