package com.velroria.ztl.MyLine;

/**
 * One K-line bar. The moving averages and the Bollinger bands are set by
 * MyEntrySet.computeStockIndex; they are NaN where there are too few bars before this one.
 */
public class MyEntry {
    private final float open;
    private final float high;
    private final float low;
    private final float close;
    private final String xLabel;

    private float ma5 = Float.NaN;
    private float ma10 = Float.NaN;
    private float ma20 = Float.NaN;
    private float mb = Float.NaN;
    private float up = Float.NaN;
    private float dn = Float.NaN;

    /**
     * @param xLabel the label under the bar (the date)
     */
    public MyEntry(float open, float high, float low, float close, float preClose, float volume, float amount, String xLabel, String date) {
        this.open = open;
        this.high = high;
        this.low = low;
        this.close = close;
        this.xLabel = xLabel;
    }

    public float getOpen() {
        return open;
    }

    public float getHigh() {
        return high;
    }

    public float getLow() {
        return low;
    }

    public float getClose() {
        return close;
    }

    public String getXLabel() {
        return xLabel;
    }

    public float getMa5() {
        return ma5;
    }

    public float getMa10() {
        return ma10;
    }

    public float getMa20() {
        return ma20;
    }

    /** 布林线中轨 */
    public float getMb() {
        return mb;
    }

    /** 布林线上轨 */
    public float getUp() {
        return up;
    }

    /** 布林线下轨 */
    public float getDn() {
        return dn;
    }

    void setMa(float ma5, float ma10, float ma20) {
        this.ma5 = ma5;
        this.ma10 = ma10;
        this.ma20 = ma20;
    }

    void setBoll(float mb, float up, float dn) {
        this.mb = mb;
        this.up = up;
        this.dn = dn;
    }
}
