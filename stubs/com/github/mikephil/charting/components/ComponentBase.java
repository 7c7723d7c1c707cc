package com.github.mikephil.charting.components;

/**
 * Stand-in for the MPAndroidChart library (2.x API): the base of axes, legend and limit lines.
 * Its settings are accepted for a renderer that this stand-in does not have.
 */
public abstract class ComponentBase {

    public void setEnabled(boolean enabled) {
    }

    public void setYOffset(float yOffset) {
    }

    public void setTextColor(int color) {
    }

    public void setTextSize(float size) {
    }
}
