package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the MPAndroidChart library (2.x API): the base of both axes. It holds the limit
 * lines added to the axis; grid and line drawing settings are accepted and not used.
 */
public abstract class AxisBase extends ComponentBase {

    private final List<LimitLine> mLimitLines = new ArrayList<>();

    public void setGridColor(int color) {
    }

    public void setDrawLabels(boolean enabled) {
    }

    public void setDrawAxisLine(boolean enabled) {
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
    }

    public void addLimitLine(LimitLine l) {
        mLimitLines.add(l);
    }

    /**
     * The list itself, so the code can replace lines in place.
     */
    public List<LimitLine> getLimitLines() {
        return mLimitLines;
    }
}
