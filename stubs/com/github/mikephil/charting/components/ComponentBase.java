package com.github.mikephil.charting.components;

/**
 * Stand-in for the MPAndroidChart library (2.x API): the base of axes, legend and limit lines.
 * It holds whether the part is shown; text and offset settings are accepted for a renderer that
 * this stand-in does not have.
 */
public abstract class ComponentBase {

    private boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setYOffset(float yOffset) {
    }

    public void setTextColor(int color) {
    }

    public void setTextSize(float size) {
    }
}
