package com.velroria.ztl.Util;

import android.util.SparseArray;

import com.velroria.ztl.Model.FactorEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits district factors into levels by sub_type: keys 1, 2 and 3 hold the entries of sub_type
 * "1", "2" and "3", each in input order. The given entries and the children SortTopUtil attached
 * to them (subordinateFactors) are all placed, each once.
 */
public class SortDistrictUtil {

    public SparseArray<List<FactorEntity.DataBean>> getSortData(List<FactorEntity.DataBean> data) {
        SparseArray<List<FactorEntity.DataBean>> lists = new SparseArray<>();
        for (int level = 1; level <= 3; level++) {
            lists.put(level, new ArrayList<FactorEntity.DataBean>());
        }
        add(lists, data);
        return lists;
    }

    private void add(SparseArray<List<FactorEntity.DataBean>> lists, List<FactorEntity.DataBean> data) {
        if (data == null) {
            return;
        }
        for (FactorEntity.DataBean dataBean : data) {
            String subType = dataBean.getSub_type();
            // Any other sub_type looks up key 0, which holds no list, and the entry is left out.
            List<FactorEntity.DataBean> level = lists.get("1".equals(subType) ? 1 : "2".equals(subType) ? 2 : "3".equals(subType) ? 3 : 0);
            if (level != null && !level.contains(dataBean)) {
                level.add(dataBean);
            }
            add(lists, dataBean.getSubordinateFactors());
        }
    }
}
