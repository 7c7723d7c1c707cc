/*
 * Gson model of a factor list. Each DataBean holds the factor's ids and names plus state set in
 * the app: the q1/q3 thresholds, the hide flag and an optional list of sub-factors. The two
 * getReqValues methods turn the id, the thresholds and the hide flag into strings.
 */
package com.velroria.ztl.Model;

import java.io.Serializable;
import java.util.List;

/**
 * Stock-picker factors (allFactors, factor_top240). DataBean is Serializable: factor lists go
 * into fragment arguments. q1/q3 are the lower/upper thresholds the user sets.
 */
public class FactorEntity {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Serializable needs every field to serialise as well; here they are strings, an int, a
     * boolean and a list of further DataBeans.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String factor_id;
        private String name_cn;
        private String name_py;
        private String factor_name;
        private String factor_type;
        private String sub_type;
        private String type;
        private String parent_id;
        /**
         * Kept as the int that arrives; nothing in this class interprets it.
         */
        private int is_abandon;
        private String value_unit;
        private String factor_q1;
        private String factor_q3;

        /**
         * hide and subordinateFactors are set only through setters; hide starts false, so a new
         * factor yields "=1".
         */
        private boolean hide;
        private List<DataBean> subordinateFactors;

        /**
         * The key the factor is registered under in FactorUtil.
         */
        public String getKey() {
            return id;
        }

        /**
         * The factor as the pick request takes it: id, then "|(q1,q3)" when a threshold is set.
         */
        public String getReqValuesForRequest() {
            // With both thresholds null the result is the bare id; if only one is set, the other's
            // slot is left empty.
            if (factor_q1 == null && factor_q3 == null) {
                return id;
            }
            // Example: id "A" with q1 "5" and q3 null gives "A|(5,)", and q1 null with q3 "9"
            // gives "A|(,9)".
            return id + "|(" + (factor_q1 == null ? "" : factor_q1) + "," + (factor_q3 == null ? "" : factor_q3) + ")";
        }

        /**
         * The factor as a model string keeps it: getReqValuesForRequest, then "=0" when hidden or "=1".
         */
        public String getReqValues() {
            // For example, "A|(5,9)" with hide true becomes "A|(5,9)=0".
            return getReqValuesForRequest() + "=" + (hide ? "0" : "1");
        }

        public void setSelected(boolean selected) {
        }

        public boolean isHide() {
            return hide;
        }

        public void setHide(boolean hide) {
            this.hide = hide;
        }

        public List<DataBean> getSubordinateFactors() {
            return subordinateFactors;
        }

        public void setSubordinateFactors(List<DataBean> subordinateFactors) {
            this.subordinateFactors = subordinateFactors;
        }

        public String getId() {
            return id;
        }

        public String getFactor_id() {
            return factor_id;
        }

        public String getName_cn() {
            return name_cn;
        }

        public String getName_py() {
            return name_py;
        }

        public String getFactor_name() {
            return factor_name;
        }

        public String getFactor_type() {
            return factor_type;
        }

        public String getSub_type() {
            return sub_type;
        }

        public String getType() {
            return type;
        }

        public String getParent_id() {
            return parent_id;
        }

        public int getIs_abandon() {
            return is_abandon;
        }

        public String getValue_unit() {
            return value_unit;
        }

        public String getFactor_q1() {
            return factor_q1;
        }

        public void setFactor_q1(String factor_q1) {
            this.factor_q1 = factor_q1;
        }

        public String getFactor_q3() {
            return factor_q3;
        }

        public void setFactor_q3(String factor_q3) {
            this.factor_q3 = factor_q3;
        }
    }
}
