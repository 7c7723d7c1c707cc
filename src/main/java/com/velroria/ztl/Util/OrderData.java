/*
 * Sorts chart and sector lists in place with Collections.sort and returns the same list object, so
 * the caller's list is reordered too. K-line entries go oldest day first, keyed on the date part
 * of their trade date. Sector entries are ordered by their current change value: ascending in
 * getZf, descending in getZf2.
 */
package com.velroria.ztl.Util;

import com.velroria.ztl.Model.HotPlateEntity;
import com.velroria.ztl.Model.KlineEntity;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OrderData {

    public static List<KlineEntity.DataBean> getPastToNowData( List<KlineEntity.DataBean> k5dayList){
        /***
         k线数据按时间排序
        */
        List<KlineEntity.DataBean> dayList = k5dayList;
        Collections.sort(dayList, new Comparator<KlineEntity.DataBean>() {
            @Override
            public int compare(KlineEntity.DataBean o1, KlineEntity.DataBean o2) {
                // The first 10 characters must be a yyyy-MM-dd date; removing the hyphens gives a
                // yyyyMMdd int that orders the same way as the dates. Entries on the same day
                // compare equal and keep their input order, since Collections.sort is stable.
                int t1 = Integer.parseInt(o1.getTrdDt().substring(0,10).replace("-",""));
                int t2 = Integer.parseInt(o2.getTrdDt().substring(0,10).replace("-",""));

                if (t1>t2){
                    return 1;
                }else if (t1==t2){
                    return 0;
                }else {

                    return -1;
                }
            }
        });
        return dayList;
    }

    /***
     行业涨跌幅按从小到大排序
     */
    public static List<HotPlateEntity.DataBean> getZf(List<HotPlateEntity.DataBean> hotPlateList){
        List<HotPlateEntity.DataBean> hotPlateDatas = hotPlateList;
        Collections.sort(hotPlateDatas, new Comparator<HotPlateEntity.DataBean>() {
            @Override
            public int compare(HotPlateEntity.DataBean o1, HotPlateEntity.DataBean o2) {
                // Plain comparisons give ascending cur_zdf, smallest first. Equal values keep
                // their input order because the sort is stable.
                double t1 = o1.getCur_zdf();
                double t2 = o2.getCur_zdf();

                if (t1>t2){
                    return 1;
                }else if (t1==t2){
                    return 0;
                }else {
                    return -1;
                }
            }
        });
        return hotPlateDatas;
    }

    /***
     行业涨跌幅按从大到小排序
     */
    public static List<HotPlateEntity.DataBean> getZf2(List<HotPlateEntity.DataBean> hotPlateList){
        List<HotPlateEntity.DataBean> hotPlateDatas = hotPlateList;
        Collections.sort(hotPlateDatas, new Comparator<HotPlateEntity.DataBean>() {
            @Override
            public int compare(HotPlateEntity.DataBean o1, HotPlateEntity.DataBean o2) {
                // The return values are flipped relative to getZf, so the largest cur_zdf comes
                // first.
                double t1 = o1.getCur_zdf();
                double t2 = o2.getCur_zdf();

                if (t1>t2){
                    return -1;
                }else if (t1==t2){
                    return 0;
                }else {
                    return 1;
                }
            }
        });
        return hotPlateDatas;
    }
}
