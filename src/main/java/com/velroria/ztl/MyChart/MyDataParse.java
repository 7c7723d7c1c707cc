package com.velroria.ztl.MyChart;

import com.velroria.ztl.Model.NowStockInfoForChart;
import com.velroria.ztl.Model.StockMinutesEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the minute rows into the minute chart's points and ranges.
 */
public class MyDataParse {
    private final ArrayList<MinutesBean> datas = new ArrayList<>();
    private float baseValue;
    private float min;
    private float max;
    private float percentMin;
    private float percentMax;
    private float pxmax;
    private float volmax;

    /**
     * One MinutesBean a row. TrdVol and TrdAmt of a row are the day's running totals, as in the
     * quote the caller may append as the last row, so a minute's volume is the step from the row
     * before (the row's own total when the totals start again on a new day) and the average price
     * is TrdAmt / TrdVol. The base value is the previous close held by nowStockInfo. The price
     * range is even around it: max and min are base ± the largest distance of a price from the
     * base, pxmax is max - min, and the percents are that distance over the base (e.g. base 10.00
     * and prices 9.80 to 10.30 give 10.30 / 9.70, pxmax 0.60 and ±3%). type is the chart's period;
     * the rows already carry what each period needs.
     */
    public void parseData(List<StockMinutesEntity.DataBean> list, NowStockInfoForChart nowStockInfo, String type) {
        datas.clear();
        baseValue = nowStockInfo.getPrevClsPx();
        float distance = 0;
        volmax = 0;
        long preVol = 0;
        float prePx = baseValue;
        for (StockMinutesEntity.DataBean row : list) {
            MinutesBean bean = new MinutesBean();
            String trdTm = row.getTrdTm();
            bean.time = trdTm != null && trdTm.length() >= 16 ? trdTm.substring(11, 16) : trdTm;
            bean.cjprice = row.getLastPx();
            long vol = row.getTrdVol();
            bean.cjnum = vol >= preVol ? vol - preVol : vol;
            bean.avprice = vol > 0 ? row.getTrdAmt() / vol : bean.cjprice;
            bean.preLastPx = prePx;
            distance = Math.max(distance, Math.abs(bean.cjprice - baseValue));
            volmax = Math.max(volmax, bean.cjnum);
            datas.add(bean);
            preVol = vol;
            prePx = bean.cjprice;
        }
        max = baseValue + distance;
        min = baseValue - distance;
        pxmax = max - min;
        percentMax = distance / baseValue;
        percentMin = -percentMax;
    }

    public ArrayList<MinutesBean> getDatas() {
        return datas;
    }

    public float getBaseValue() {
        return baseValue;
    }

    public float getMin() {
        return min;
    }

    public float getMax() {
        return max;
    }

    public float getPercentMin() {
        return percentMin;
    }

    public float getPercentMax() {
        return percentMax;
    }

    public float getPxmax() {
        return pxmax;
    }

    public float getVolmax() {
        return volmax;
    }
}
