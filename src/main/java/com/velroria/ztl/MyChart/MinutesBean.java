package com.velroria.ztl.MyChart;

/**
 * One minute of the minute chart, as MyDataParse builds it.
 */
public class MinutesBean {
    /** 时间 HH:mm */
    public String time;
    /** 成交价 */
    public float cjprice;
    /** 均价：当日累计成交额 / 累计成交量 */
    public float avprice;
    /** 本分钟成交量 */
    public float cjnum;
    /** 上一分钟的成交价（第一分钟为昨收） */
    public float preLastPx;
}
