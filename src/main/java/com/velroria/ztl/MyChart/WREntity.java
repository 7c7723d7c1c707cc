/*
 * Computes a Williams %R value per KLineBean bar: how far the close sits below the highest high of
 * a window, as a percentage of that window's high-low range. With n of zero the window is every
 * bar so far, kept as a running high and low. Otherwise it is the last n bars, rescanned for each
 * bar. Values are built in a local list and then copied into WRs.
 */
package com.velroria.ztl.MyChart;

import java.util.ArrayList;
import java.util.List;

public class WREntity {

    private ArrayList<Float> WRs = new ArrayList();

    public WREntity(List<KLineBean> datas, int n) {
        this(datas,n,Float.NaN);
    }

    public WREntity( List<KLineBean> datas,int n, float uncomputeValue) {
        ArrayList<Float> results = new ArrayList<>();
        int offset = n - 1;
        if (datas != null && datas.size() > 0) {
            // For bar 0 the high and low come from that bar alone, since the loop only updates
            // them from index 1 on.
            KLineBean candleEntry = datas.get(0);
            float bHigh = candleEntry.high;
            float bLow = candleEntry.low;
            float percentR = 0;
            for (int i = 0; i < datas.size(); i++) {
                if (i>0){
                    if (n==0){
                        candleEntry = datas.get(i);
                        bHigh = bHigh>candleEntry.high?bHigh:candleEntry.high;//取整个最大值
                        bLow = bLow<candleEntry.low?bLow:candleEntry.low;//取整个最小值
                    }else {
                        candleEntry = datas.get(i);
                        int start = i-n+1;
                        int end = i;
                        // The cast requires the caller to pass an ArrayList; another List type
                        // throws ClassCastException.
                        Float arr[] = getHighAndLowByK(start,end,(ArrayList<KLineBean>) datas);
                        bHigh = arr[0];//最高值
                        bLow = arr[1];//最低值
                    }
                }
                // With n = 0, offset is -1, so every bar is computed.
                if (i >= offset) {
                    // A flat range keeps the previous value
                    if (bHigh != bLow) {
                        // For example high 12, low 8 and close 10 give (12 - 10) / 4 * 100 = 50.
                        percentR = ((bHigh-candleEntry.close) / (bHigh - bLow))*100;
                    }
                } else {
                    // If the first computed bar has a flat range, it keeps this uncomputeValue.
                    percentR = uncomputeValue;
                }
                results.add(percentR);
            }
            for (int i = 0; i < results.size(); i++) {
                WRs.add(results.get(i));
            }
        }
    }

    /**
     * Returns {highest high, lowest low} over start to end inclusive; a negative start is clamped
     * to 0, so the first n - 1 windows are shorter than n.
     */
    private Float[] getHighAndLowByK(Integer start, Integer end, ArrayList<KLineBean> mList){
        if(start<0) start = 0;
        KLineBean candleEntry = mList.get(start);
        float bHigh = candleEntry.high;
        float bLow = candleEntry.low;
        Float[] arr = new Float[2];
        for (int i = start; i <= end; i++) {
            candleEntry = mList.get(i);
            bHigh = bHigh > candleEntry.high ? bHigh : candleEntry.high;//取区间最大值
            bLow = bLow<candleEntry.low?bLow:candleEntry.low;//取区间最小值
        }
        arr[0] = bHigh;
        arr[1] = bLow;
        return arr;
    }
    public ArrayList<Float> getWRs() {
        return WRs;
    }
}
