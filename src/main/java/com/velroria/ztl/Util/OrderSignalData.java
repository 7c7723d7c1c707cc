/*
 * Descending order is made by sorting ascending and then reversing the copy. As a result, rows
 * with equal ImRate come out in the reverse of their input order, unlike a stable descending sort.
 */
package com.velroria.ztl.Util;

import com.velroria.ztl.Model.SignalSsatsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sorts signal statistics by ImRate into a new list; the given list keeps its order.
 */
public class OrderSignalData {

    public static List<SignalSsatsEntity.DataBean> getImRateLowToHeigh(List<SignalSsatsEntity.DataBean> datas) {
        List<SignalSsatsEntity.DataBean> sorted = new ArrayList<>(datas);
        Collections.sort(sorted, new Comparator<SignalSsatsEntity.DataBean>() {
            @Override
            public int compare(SignalSsatsEntity.DataBean o1, SignalSsatsEntity.DataBean o2) {
                return Float.compare(o1.getImRate(), o2.getImRate());
            }
        });
        return sorted;
    }

    public static List<SignalSsatsEntity.DataBean> getImRateHeighToLow(List<SignalSsatsEntity.DataBean> datas) {
        List<SignalSsatsEntity.DataBean> sorted = getImRateLowToHeigh(datas);
        // Reverses the fresh copy returned above, so the caller's list is untouched.
        Collections.reverse(sorted);
        return sorted;
    }
}
