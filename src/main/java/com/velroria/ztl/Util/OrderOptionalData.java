/*
 * Each public method passes its list to one private helper, with a comparator built from a single
 * float getter. Ascending order compares o1 to o2, and descending order swaps them. Because the
 * helper copies first, callers can switch orders without losing the original order.
 */
package com.velroria.ztl.Util;

import com.velroria.ztl.Model.StockEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sorts quote rows by one column: price (LastPx), range (zdf), amplitude (zf), amount (TrdAmt) or
 * total volume (TrdVol). Each method returns a new sorted list; the given list keeps its order.
 */
public class OrderOptionalData {

    /**
     * Copies into an ArrayList before sorting. Collections.sort is stable, so rows with equal
     * values keep the order they had in datas. A null datas throws from the copy constructor.
     */
    private static List<StockEntity.DataBean> sort(List<StockEntity.DataBean> datas, Comparator<StockEntity.DataBean> order) {
        List<StockEntity.DataBean> sorted = new ArrayList<>(datas);
        Collections.sort(sorted, order);
        return sorted;
    }

    /**
     * 最新价从低到高
     */
    public static List<StockEntity.DataBean> getPastToNowData(List<StockEntity.DataBean> datas) {
        // Float.compare puts NaN above every other value and -0.0 below 0.0. So a NaN price sorts
        // last here and first in the descending methods.
        return sort(datas, (o1, o2) -> Float.compare(o1.getLastPx(), o2.getLastPx()));
    }

    /**
     * 最新价从高到低
     */
    public static List<StockEntity.DataBean> getHeighToLowData(List<StockEntity.DataBean> datas) {
        // Descending order comes from swapping the arguments, not from negating the result. For
        // example, o1 3.5 and o2 7.0 give Float.compare(7.0, 3.5) = 1, so 7.0 comes first.
        return sort(datas, (o1, o2) -> Float.compare(o2.getLastPx(), o1.getLastPx()));
    }

    /**
     * 涨跌幅从高到低
     */
    public static List<StockEntity.DataBean> getHeighToLowRange(List<StockEntity.DataBean> datas) {
        return sort(datas, (o1, o2) -> Float.compare(o2.getZdf(), o1.getZdf()));
    }

    /**
     * 涨跌幅从低到高
     */
    public static List<StockEntity.DataBean> getALowToHeighRange(List<StockEntity.DataBean> datas) {
        return sort(datas, (o1, o2) -> Float.compare(o1.getZdf(), o2.getZdf()));
    }

    /**
     * 振幅从高到低
     */
    public static List<StockEntity.DataBean> getAHeighToLowghZF(List<StockEntity.DataBean> datas) {
        return sort(datas, (o1, o2) -> Float.compare(o2.getZf(), o1.getZf()));
    }

    /**
     * 振幅从低到高
     */
    public static List<StockEntity.DataBean> getALowToHeighZF(List<StockEntity.DataBean> datas) {
        return sort(datas, (o1, o2) -> Float.compare(o1.getZf(), o2.getZf()));
    }

    /**
     * 金额从高到低
     */
    public static List<StockEntity.DataBean> getAHeighToLowghJE(List<StockEntity.DataBean> datas) {
        return sort(datas, (o1, o2) -> Float.compare(o2.getTrdAmt(), o1.getTrdAmt()));
    }

    /**
     * 金额从低到高
     */
    public static List<StockEntity.DataBean> getALowToHeighghJE(List<StockEntity.DataBean> datas) {
        return sort(datas, (o1, o2) -> Float.compare(o1.getTrdAmt(), o2.getTrdAmt()));
    }

    /**
     * 总手从高到低
     */
    public static List<StockEntity.DataBean> getAHeighToLowghZS(List<StockEntity.DataBean> datas) {
        return sort(datas, (o1, o2) -> Float.compare(o2.getTrdVol(), o1.getTrdVol()));
    }

    /**
     * 总手从低到高
     */
    public static List<StockEntity.DataBean> getALowToHeighghZS(List<StockEntity.DataBean> datas) {
        // Sorts ascending by total volume, and rows with equal volume stay in input order.
        return sort(datas, (o1, o2) -> Float.compare(o1.getTrdVol(), o2.getTrdVol()));
    }
}
