/*
 * Holds the current factor selection as static state. The state is a map from a caller-chosen
 * string key to a factor, plus a FactorStatistics object. That object counts the selected factors
 * per type and stores one integer flag each for the concept, style, tech, finance and adjust
 * types. Adding and removing through this class updates the map and the counts together, and
 * removing the last factor of a type zeroes that type's flag. Hidden factors stay in the map and
 * the counts but are left out of getReqFactorsForRequest. clear empties both and posts a reset
 * event over EventBus.
 */
package com.velroria.ztl.Util;

import android.content.Context;
import android.util.Log;

import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.Model.FactorEntity;
import com.velroria.ztl.page.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class FactorUtil {

    /**
     * Keyed by the caller's string. Because this is a HashMap, iteration order is not insertion
     * order.
     */
    private static HashMap<String, FactorEntity.DataBean> map = new HashMap();
    /**
     * Shared counters and flags. They are zeroed all at once by clear, or one flag at a time when
     * the last factor of its type is removed.
     */
    private static FactorStatistics statistics = new FactorStatistics();

    /**
     * Throws so the class cannot be instantiated, even through reflection. Only the static methods
     * are meant to be used.
     */
    private FactorUtil() throws Exception {
        throw new Exception("不允许实例化该类");
    }

    /**
     * A factor always enters visible, and its type's count goes up by one. Types outside the
     * recognised set are stored in the map but not counted.
     */
    public static void addFactor(String temStr, FactorEntity.DataBean factor) {
        factor.setHide(false);
        map.put(temStr, factor);
        statistics.add(factor);
    }

    public static int size() {
        return map.size();
    }

    /**
     * The key must be present, because the looked-up factor is used without a null check. Hiding
     * changes only the request string, not the map or the counts.
     */
    public static void hideFactor(String temStr) {
        FactorEntity.DataBean factor = map.get(temStr);
        factor.setHide(true);
    }

    public static void showFactor(String temStr) {
        FactorEntity.DataBean factor = map.get(temStr);
        factor.setHide(false);
    }

    /**
     * Counts are decremented before the entry is removed. An unknown key yields a null factor,
     * which the statistics ignore, and the remove then does nothing.
     */
    public static void removeFactor(String temStr) {
        FactorEntity.DataBean factor = map.get(temStr);
        statistics.removeFactor(factor);
        map.remove(temStr);
    }

    public static boolean existsKey(String temStr) {
        return map.containsKey(temStr);
    }

    public static void clear() {
        statistics.clear();
        map.clear();
        // Size is read after clearing, so the reset event carries 0.
        EventData eventData = new EventData("reset", FactorUtil.size());
        EventBus.getDefault().post(eventData);
    }

    /**
     * Returns a new list, but its elements are the same factor objects held in the map.
     */
    public static List<FactorEntity.DataBean> toArray() {
        Set<String> set = map.keySet();
        Iterator it = set.iterator();
        List<FactorEntity.DataBean> result = new ArrayList<>();
        while (it.hasNext()) {
            result.add(map.get(it.next()));
        }
        return result;
    }

    /**
     * Returns the live map itself, so changes made through it bypass the statistics.
     */
    public static HashMap<String, FactorEntity.DataBean> values() {
        return map;
    }

    public static String[] getUnionCrossValues(Context context) {
        return statistics.getUnionCrossValues(context);
    }

    /**
     * Joins every factor's getReqValues with semicolons, hidden factors included. For two factors
     * giving a and b the result is a;b. With no factors it is the empty string, not null.
     */
    public static String getReqFactors() {
        String result = null;
        if (FactorUtil.size() > 0) {
            Iterator it = FactorUtil.values().values().iterator();
            Log.d("test", "   it.hasNext() " + it.hasNext());

            while (it.hasNext()) {
                FactorEntity.DataBean factor = (FactorEntity.DataBean) it.next();
                if (result == null) {
                    result = factor.getReqValues();
                } else {
                    result = result + ";" + factor.getReqValues();
                }
            }
        }
        return result == null ? "" : result;
    }

    /**
     * Same join as getReqFactors, but over visible factors only and using getReqValuesForRequest.
     * If every factor is hidden, the result is the empty string.
     */
    public static String getReqFactorsForRequest() {
        String result = null;
        if (FactorUtil.size() > 0) {
            Iterator it = FactorUtil.values().values().iterator();
            Log.d("test", "   it.hasNext() " + it.hasNext());

            while (it.hasNext()) {
                FactorEntity.DataBean factor = (FactorEntity.DataBean) it.next();
                if (factor.isHide() == false) {
                    if (result == null) {
                        result = factor.getReqValuesForRequest();
                    } else {
                        result = result + ";" + factor.getReqValuesForRequest();
                    }
                }
            }
        }
        return result == null ? "" : result;
    }

    /**
     * Parameters come in the order CW, FG, GN, KT, JS. Each setter writes only its own field, so
     * the order of the calls below does not matter.
     */
    public static void setAllFlag(int CW, int FG, int GN, int KT, int JS) {
        setCWFlag(CW);
        setFGFlag(FG);
        setJSFlag(JS);
        setGNFlag(GN);
        setKTFlag(KT);
    }

    public static void setFGFlag(int flag) {
        statistics.FG = flag;
    }

    public static int getFGFlag() {
        return statistics.FG;
    }

    public static void setJSFlag(int flag) {
        statistics.JS = flag;
    }

    public static int getJSFlag() {
        return statistics.JS;
    }

    public static void setCWFlag(int flag) {
        statistics.CW = flag;
    }

    public static int getCWFlag() {
        return statistics.CW;
    }

    public static void setGNFlag(int flag) {
        statistics.GN = flag;
    }

    public static int getGNFlag() {
        return statistics.GN;
    }

    public static void setKTFlag(int flag) {
        statistics.KT = flag;
    }

    public static int getKTFlag() {
        return statistics.KT;
    }

    /**
     * Accepts an English or Chinese type label and returns the matching flag. Industry, district
     * and any other label give 0.
     */
    public static int getFlag(String type) {
        switch (type) {
            case "concept":
            case "概念":
                return getGNFlag();
            case "风格":
            case "style":
                return getFGFlag();
            case "技术":
            case "tech":
                return getJSFlag();
            case "财务":
            case "finance":
                return getCWFlag();
            case "可调":
            case "adjust":
                return getKTFlag();
            default:
                return 0;
        }
    }

    /**
     * Labels without a flag, such as industry or district, are ignored.
     */
    public static void setFlag(String type, int flag) {
        switch (type) {
            case "concept":
            case "概念":
                setGNFlag(flag);
                break;
            case "风格":
            case "style":
                setFGFlag(flag);
                break;
            case "技术":
            case "tech":
                setJSFlag(flag);
                break;
            case "财务":
            case "finance":
                setCWFlag(flag);
                break;
            case "可调":
            case "adjust":
                setKTFlag(flag);
                break;
        }
    }

    /**
     * The counters concept through adjust count selected factors per type, with industry and its
     * numbered variants folded into one count. GN, FG, JS, KT and CW are the flags for concept,
     * style, tech, adjust and finance. They are set from outside, and this class only reads or
     * zeroes them.
     */
    private static class FactorStatistics {
        int concept = 0;
        int style = 0;
        int industry = 0;
        int district = 0;
        int tech = 0;
        int finance = 0;
        int adjust = 0;
        int GN = 0;
        int FG = 0;
        int JS = 0;
        int KT = 0;
        int CW = 0;

        private FactorStatistics() {
        }

        /**
         * Switching on a String needs a non-null factor type, since a null one throws.
         * Unrecognised types change nothing.
         */
        private void add(FactorEntity.DataBean factor) {
            if (factor != null) {
                switch (factor.getFactor_type()) {
                    case "concept":
                        concept++;
                        break;
                    case "industry":
                    case "industry1":
                    case "industry2":
                    case "industry3":
                        industry++;
                        break;
                    case "district":
                        district++;
                        break;
                    case "style":
                        style++;
                        break;
                    case "finance":
                        finance++;
                        break;
                    case "tech":
                        tech++;
                        break;
                    case "adjust":
                        adjust++;
                        break;
                }
            }
        }

        /**
         * Decrements the type's count and zeroes its flag once the count reaches 0 or below.
         * Industry and district have no flag to reset.
         */
        private void sub(FactorEntity.DataBean factor) {
            if (factor != null) {
                switch (factor.getFactor_type()) {
                    case "concept":
                        concept--;
                        if (concept <= 0) {
                            GN = 0;
                        }
                        break;
                    case "industry":
                    case "industry1":
                    case "industry2":
                    case "industry3":
                        industry--;
                        break;
                    case "district":
                        district--;
                        break;
                    case "style":
                        style--;
                        if (style <= 0) {
                            FG = 0;
                        }
                        break;
                    case "finance":
                        finance--;
                        if (finance <= 0) {
                            CW = 0;
                        }
                        break;
                    case "tech":
                        tech--;
                        if (tech <= 0) {
                            JS = 0;
                        }
                        break;
                    case "adjust":
                        adjust--;
                        if (adjust <= 0) {
                            KT = 0;
                        }
                        break;
                }
            }
        }

        void clear() {
            concept = 0;
            industry = 0;
            district = 0;
            style = 0;
            finance = 0;
            tech = 0;
            adjust = 0;
            GN = 0;
            FG = 0;
            JS = 0;
            KT = 0;
            CW = 0;
        }

        void addFactor(FactorEntity.DataBean factor) {
            add(factor);
        }

        void removeFactor(FactorEntity.DataBean factor) {
            sub(factor);
        }

        /**
         * Collects the resource label of each type that has more than one selected factor. The
         * order is concept, style, finance, tech, adjust, which read array indices 0, 3, 1, 2, 4.
         * For example, concept 2, style 1 and tech 3 give the labels at indices 0 and 2. The array
         * must reach index 4 whenever adjust exceeds 1.
         */
        String[] getUnionCrossValues(Context context) {
            String[] factor_styles = context.getResources().getStringArray(R.array.factor_styles);
            List<String> list = new ArrayList<>();
            if (concept > 1) {
                list.add(factor_styles[0]);
            }
            if (style > 1) {
                list.add(factor_styles[3]);
            }
            if (finance > 1) {
                list.add(factor_styles[1]);
            }
            if (tech > 1) {
                list.add(factor_styles[2]);
            }
            if (adjust > 1) {
                list.add(factor_styles[4]);
            }

            // The array length equals the number of matched types, which may be zero.
            String[] result = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                result[i] = list.get(i);
            }
            return result;
        }
    }
}
