/*
 * Groups factor entries into category lists returned in a SparseArray under keys 1 to 7: concept,
 * industry, style, finance, tech, district and adjust. getSortData also nests the three industry
 * levels and the three district sub_types into trees, using initDistrict and the recursive
 * getCorrectList, and records the size of each hierarchy. getTopSortData keeps every category
 * flat. Both methods add to the same instance fields, and nothing clears them, so a second call on
 * one instance, to either method, extends and relinks the lists left by the first call.
 */
package com.velroria.ztl.Util;

import android.text.TextUtils;
import android.util.SparseArray;

import com.velroria.ztl.Model.FactorEntity;

import java.util.ArrayList;
import java.util.List;

public class SortTopUtil {

    private List<FactorEntity.DataBean> concept = new ArrayList<FactorEntity.DataBean>();
    /**
     * getSortData replaces this with the linked industry1 list, while getTopSortData adds entries
     * of all three industry levels to it directly.
     */
    private List<FactorEntity.DataBean> industry = new ArrayList<FactorEntity.DataBean>();
    private List<FactorEntity.DataBean> industry1 = new ArrayList<FactorEntity.DataBean>();
    private List<FactorEntity.DataBean> industry2 = new ArrayList<FactorEntity.DataBean>();
    private List<FactorEntity.DataBean> industry3 = new ArrayList<FactorEntity.DataBean>();
    private List<FactorEntity.DataBean> tech = new ArrayList<FactorEntity.DataBean>();
    private List<FactorEntity.DataBean> district = new ArrayList<FactorEntity.DataBean>();
    private List<FactorEntity.DataBean> district1 = new ArrayList<FactorEntity.DataBean>();
    private List<FactorEntity.DataBean> district2 = new ArrayList<FactorEntity.DataBean>();
    private List<FactorEntity.DataBean> district3 = new ArrayList<FactorEntity.DataBean>();
    private List<FactorEntity.DataBean> style = new ArrayList<FactorEntity.DataBean>();
    private List<FactorEntity.DataBean> adjust = new ArrayList<FactorEntity.DataBean>();
    private List<FactorEntity.DataBean> finance = new ArrayList<FactorEntity.DataBean>();
    /**
     * Set only by getSortData, and zero until it runs. They count every entry at all three levels,
     * including entries whose parent never matched and so are absent from the returned tree.
     */
    private int allIndustryCount = 0;
    private int allDistrictCount = 0;

    public SparseArray<List<FactorEntity.DataBean>> getSortData(List<FactorEntity.DataBean> data) {

        SparseArray<List<FactorEntity.DataBean>> lists = new SparseArray<>();

        for (int i = 0; i < data.size(); i++) {
            FactorEntity.DataBean dataBean = data.get(i);
            // Processing stops at the first entry whose factor_type is null or empty, so valid
            // entries after it are never sorted.
            if (TextUtils.isEmpty(dataBean.getFactor_type())) {
                break;
            }
            if (dataBean.getIs_abandon() == 1) {
                continue;
            }

            // A factor_type that matches no case leaves index at -1, which the second switch
            // ignores, so the entry is dropped.
            int index = -1;
            switch (dataBean.getFactor_type()) {
                case "concept":
                    index = 0;
                    break;
                case "industry1":
                    index = 1;
                    break;
                case "industry2":
                    index = 2;
                    break;
                case "industry3":
                    index = 3;
                    break;
                case "style":
                    index = 4;
                    break;
                case "finance":
                    index = 5;
                    break;
                case "tech":
                    index = 6;
                    break;
                case "district":
                    index = 7;
                    break;
                case "adjust":
                    index = 8;
                    break;
            }

            switch (index) {
                case 0:
                    concept.add(dataBean);
                    break;
                case 1:
                    industry1.add(dataBean);
                    break;
                case 2:
                    industry2.add(dataBean);
                    break;
                case 3:
                    industry3.add(dataBean);
                    break;
                case 4:
                    style.add(dataBean);
                    break;
                case 5:
                    finance.add(dataBean);
                    break;
                case 6:
                    tech.add(dataBean);
                    break;
                case 7:
                    initDistrict(dataBean);
                    break;
                case 8:
                    adjust.add(dataBean);
                    break;
            }
        }

        // These totals are taken before linking, which is safe because getCorrectList only
        // attaches children and leaves these list sizes unchanged.
        allIndustryCount = industry1.size() + industry2.size() + industry3.size();
        allDistrictCount = district1.size() + district2.size() + district3.size();
        // Take an industry1 entry with id 10, an industry2 entry with id 20 and parent_id 10, and
        // an industry3 entry with parent_id 20. The industry3 entry becomes a child of 20, 20
        // becomes a child of 10, and only 10 appears in the returned list.
        industry = getCorrectList(0, industry1, industry2, industry3);
        district = getCorrectList(0, district1, district2, district3);
        lists.put(1, concept);
        lists.put(2, industry);
        lists.put(3, style);
        lists.put(4, finance);
        lists.put(5, tech);
        lists.put(6, district);
        lists.put(7, adjust);

        return lists;
    }

    public int getAllIndustryCount() {
        return allIndustryCount;
    }

    public int getAllDistrictCount() {
        return allDistrictCount;
    }

    /**
     * Maps sub_type 1, 2 and 3 to district1, district2 and district3, and any other value drops
     * the entry. sub_type must be non-null, because a switch on a null String throws
     * NullPointerException.
     */
    private void initDistrict(FactorEntity.DataBean dataBean) {
        int type = -1;
        switch (dataBean.getSub_type()) {
            case "1":
                type = 0;
                break;
            case "2":
                type = 1;
                break;
            case "3":
                type = 2;
                break;
        }

        switch (type) {
            case 0:
                district1.add(dataBean);
                break;
            case 1:
                district2.add(dataBean);
                break;
            case 2:
                district3.add(dataBean);
                break;
        }
    }

    /**
     * Links children bottom-up. The recursion first attaches level index+2 to level index+1, then
     * attaches level index+1 to level index. It returns lists[index] itself, with its entries
     * mutated. At least index+2 lists are required. With three lists, the call at index 0 recurses
     * once, and the call at index 1 takes lists[2] directly.
     */
    private List<FactorEntity.DataBean> getCorrectList(int index, List<FactorEntity.DataBean>... lists) {
        List<FactorEntity.DataBean> linkNode = index + 2 < lists.length ? getCorrectList(index + 1, lists) :
                lists[index + 1];

        // Each parent scans the whole child level, matching parent_id against id. A child is added
        // to every parent whose id matches.
        for (int i = 0; i < lists[index].size(); i++) {
            FactorEntity.DataBean code = lists[index].get(i);

            // These ids take their children from two levels down instead of the next level
            List<FactorEntity.DataBean> temp = linkNode;
            // With three lists this picks lists[2] only at index 0. At index 1 the guard fails,
            // and temp stays on the next level.
            if (code.getId().equals("3769") || code.getId().equals("3104") || code.getId().equals("3128") || code.getId().equals("3107")) {
                if (index + 2 < lists.length) {
                    temp = lists[index + 2];
                }
            }

            for (int j = 0; j < temp.size(); j++) {
                FactorEntity.DataBean subCode = temp.get(j);
                if (code.getId().equals(subCode.getParent_id())) {
                    List<FactorEntity.DataBean> subordinateFactors = code.getSubordinateFactors();
                    // The child list is created only when the first child is found, so entries
                    // without children keep a null list. An existing list is appended to rather
                    // than replaced.
                    if (subordinateFactors == null) {
                        subordinateFactors = new ArrayList<>();
                        code.setSubordinateFactors(subordinateFactors);
                    }
                    subordinateFactors.add(subCode);
                }
            }
        }

        return lists[index];
    }

    /**
     * Uses the same filtering and key layout as getSortData, but with no nesting: all industry
     * levels share one list, and district entries are added without reading sub_type. The count
     * getters are not updated.
     */
    public SparseArray<List<FactorEntity.DataBean>> getTopSortData(List<FactorEntity.DataBean> data) {

        SparseArray<List<FactorEntity.DataBean>> lists = new SparseArray<>();

        for (int i = 0; i < data.size(); i++) {
            FactorEntity.DataBean dataBean = data.get(i);
            if (TextUtils.isEmpty(dataBean.getFactor_type())) {
                break;
            }
            if (dataBean.getIs_abandon() == 1) {
                continue;
            }

            int index = -1;
            switch (dataBean.getFactor_type()) {
                case "concept":
                    index = 0;
                    break;
                case "industry1":
                    index = 1;
                    break;
                case "industry2":
                    index = 2;
                    break;
                case "industry3":
                    index = 3;
                    break;
                case "style":
                    index = 4;
                    break;
                case "finance":
                    index = 5;
                    break;
                case "tech":
                    index = 6;
                    break;
                case "district":
                    index = 7;
                    break;
                case "adjust":
                    index = 8;
                    break;
            }

            switch (index) {
                case 0:
                    concept.add(dataBean);
                    break;
                case 1:
                case 2:
                case 3:
                    industry.add(dataBean);
                    break;
                case 4:
                    style.add(dataBean);
                    break;
                case 5:
                    finance.add(dataBean);
                    break;
                case 6:
                    tech.add(dataBean);
                    break;
                case 7:
                    district.add(dataBean);
                    break;
                case 8:
                    adjust.add(dataBean);
                    break;
            }
        }

        lists.put(1, concept);
        lists.put(2, industry);
        lists.put(3, style);
        lists.put(4, finance);
        lists.put(5, tech);
        lists.put(6, district);
        lists.put(7, adjust);

        return lists;
    }

}
