/*
 * Buckets factor entries by their sub_type string, "1" through "9", into nine lists returned under
 * SparseArray keys 0 to 8, so each key is the sub_type minus one. The lists are created fresh on
 * each call, so the instance holds no state and repeated calls do not accumulate entries.
 */
package com.velroria.ztl.Util;

import android.util.SparseArray;

import com.velroria.ztl.Model.FactorEntity;

import java.util.ArrayList;
import java.util.List;

public class SortTypeUtil {

    /**
     * All nine keys are always present, with an empty list for any sub_type that never appears.
     * Entries keep their input order within each list.
     */
    public SparseArray<List<FactorEntity.DataBean>> getSortData(List<FactorEntity.DataBean> data) {
        List<FactorEntity.DataBean> type1 = new ArrayList<FactorEntity.DataBean>();
        List<FactorEntity.DataBean> type2 = new ArrayList<FactorEntity.DataBean>();
        List<FactorEntity.DataBean> type3 = new ArrayList<FactorEntity.DataBean>();
        List<FactorEntity.DataBean> type4 = new ArrayList<FactorEntity.DataBean>();
        List<FactorEntity.DataBean> type5 = new ArrayList<FactorEntity.DataBean>();
        List<FactorEntity.DataBean> type6 = new ArrayList<FactorEntity.DataBean>();
        List<FactorEntity.DataBean> type7 = new ArrayList<FactorEntity.DataBean>();
        List<FactorEntity.DataBean> type8 = new ArrayList<FactorEntity.DataBean>();
        List<FactorEntity.DataBean> type9 = new ArrayList<FactorEntity.DataBean>();

        SparseArray<List<FactorEntity.DataBean>> lists = new SparseArray<List<FactorEntity.DataBean>>();

        for (int i = 0; i < data.size(); i++) {
            FactorEntity.DataBean dataBean = data.get(i);
            // A null sub_type skips only this entry rather than ending the loop, and it avoids the
            // NullPointerException a String switch throws on null.
            if (dataBean.getSub_type() == null) {
                continue;
            }
            // Values outside "1" to "9", such as "10" or "", leave index at -1 and are dropped by
            // the second switch. For example, sub_type "4" gives index 3, lands in type4 and is
            // returned under key 3.
            int index = -1;
            switch (dataBean.getSub_type()) {
                case "1":
                    index = 0;
                    break;
                case "2":
                    index = 1;
                    break;
                case "3":
                    index = 2;
                    break;
                case "4":
                    index = 3;
                    break;
                case "5":
                    index = 4;
                    break;
                case "6":
                    index = 5;
                    break;
                case "7":
                    index = 6;
                    break;
                case "8":
                    index = 7;
                    break;
                case "9":
                    index = 8;
                    break;
            }

            switch (index) {
                case 0:
                    type1.add(dataBean);
                    break;
                case 1:
                    type2.add(dataBean);
                    break;
                case 2:
                    type3.add(dataBean);
                    break;
                case 3:
                    type4.add(dataBean);
                    break;
                case 4:
                    type5.add(dataBean);
                    break;
                case 5:
                    type6.add(dataBean);
                    break;
                case 6:
                    type7.add(dataBean);
                    break;
                case 7:
                    type8.add(dataBean);
                    break;
                case 8:
                    type9.add(dataBean);
                    break;
            }
        }

        lists.put(0, type1);
        lists.put(1, type2);
        lists.put(2, type3);
        lists.put(3, type4);
        lists.put(4, type5);
        lists.put(5, type6);
        lists.put(6, type7);
        lists.put(7, type8);
        lists.put(8, type9);

        return lists;
    }

}
