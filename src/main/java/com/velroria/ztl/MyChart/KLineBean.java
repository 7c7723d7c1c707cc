package com.velroria.ztl.MyChart;

/**
 * One K-line bar as VMAEntity and WREntity read it.
 */
public class KLineBean {
    public float high;
    public float low;
    public float close;
    public float vol;
}
