package com.github.mikephil.charting.data;

/**
 * Stand-in for the MPAndroidChart library (2.x API, with the open/close addition the code calls):
 * one bar, holding the open and close its colour is chosen from.
 */
public class BarEntry extends Entry {

    private float mOpen;
    private float mClose;

    public BarEntry(float val, int xIndex) {
        super(val, xIndex);
    }

    public void setOpen(float open) {
        mOpen = open;
    }

    public float getOpen() {
        return mOpen;
    }

    public void setClose(float close) {
        mClose = close;
    }

    public float getClose() {
        return mClose;
    }
}
