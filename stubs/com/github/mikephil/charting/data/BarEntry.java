package com.github.mikephil.charting.data;

/**
 * Stand-in for the MPAndroidChart library (2.x API, with the open/close addition the code calls):
 * one bar; the open and close are accepted and not used.
 */
public class BarEntry extends Entry {

    public BarEntry(float val, int xIndex) {
        super(val, xIndex);
    }

    public void setOpen(float open) {
    }

    public void setClose(float close) {
    }
}
