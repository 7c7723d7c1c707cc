package com.velroria.ztl.Util;

import com.velroria.ztl.Model.FactorEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Splits industry factors into levels by factor_type: keys 1, 2 and 3 hold the entries of
 * "industry1", "industry2" and "industry3", each in input order. The given entries and the
 * children SortTopUtil attached to them (subordinateFactors) are all placed, each once.
 */
public class SortIndustryUtil {

    public HashMap<Integer, List<FactorEntity.DataBean>> getSortData(List<FactorEntity.DataBean> data) {
        HashMap<Integer, List<FactorEntity.DataBean>> lists = new HashMap<>();
        for (int level = 1; level <= 3; level++) {
            lists.put(level, new ArrayList<FactorEntity.DataBean>());
        }
        add(lists, data);
        return lists;
    }

    private void add(HashMap<Integer, List<FactorEntity.DataBean>> lists, List<FactorEntity.DataBean> data) {
        if (data == null) {
            return;
        }
        for (FactorEntity.DataBean dataBean : data) {
            String type = dataBean.getFactor_type();
            // Any other factor_type looks up key 0, which holds no list, and the entry is left out.
            List<FactorEntity.DataBean> level = lists.get("industry1".equals(type) ? 1 : "industry2".equals(type) ? 2 : "industry3".equals(type) ? 3 : 0);
            if (level != null && !level.contains(dataBean)) {
                level.add(dataBean);
            }
            add(lists, dataBean.getSubordinateFactors());
        }
    }
}
