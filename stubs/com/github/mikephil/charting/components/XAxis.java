package com.github.mikephil.charting.components;

/**
 * Stand-in for the MPAndroidChart library (2.x API): the x axis. Its position is a drawing
 * setting, accepted and not used.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    public void setPosition(XAxisPosition pos) {
    }
}
