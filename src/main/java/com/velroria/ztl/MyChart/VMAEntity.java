/*
 * Computes an n-bar simple moving average of the vol field over a list of KLineBean bars. The
 * constructor stores one value per bar in MAs, while getLastMA computes only the newest average
 * without building the list.
 */
package com.velroria.ztl.MyChart;

import java.util.ArrayList;

public class VMAEntity {

    private ArrayList<Float> MAs = new ArrayList();

    public VMAEntity(ArrayList<KLineBean> datas,int n) {
        this(datas,n,Float.NaN);
    }

    public VMAEntity(ArrayList<KLineBean> datas, int n, float uncomputeValue) {
        // A bar gets an average only once n bars exist up to it: with n = 5, offset is 4, so index
        // 4 averages the vols of bars 0 to 4 and indexes 0 to 3 get uncomputeValue.
        int offset = n - 1;
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                if (i >= offset) {
                    float sum = getSum(i - offset, i, datas);
                    float average = sum / n;
                    MAs.add(average);
                } else {
                    MAs.add(uncomputeValue);
                }
            }
        }
    }
    /**
     * Sums vol from s to e, both ends included.
     */
    private static float getSum(Integer s, Integer e, ArrayList<KLineBean> mList) {
        float sum = 0;
        for (int i = s; i <= e; i++) {
            sum = sum + mList.get(i).vol;
        }
        return sum;
    }

    public static float getLastMA(ArrayList<KLineBean> datas, int n) {
        if (datas != null && datas.size() > 0) {
            int last = datas.size()-1;
            int offset = n - 1;
            // With fewer than n bars the method falls through to NaN.
            if (datas.size()>=n){
                float sum = getSum(last - offset, last, datas);
                float average = sum/n;
                return average;
            }
        }
        return Float.NaN;
    }

    public ArrayList<Float> getMAs() {
        return MAs;
    }
}
