/*
 * Gson model of index ranking rows, each with a factor id, a name and two float values.
 */
package com.velroria.ztl.Model;

import java.util.List;

/**
 * Plate index ranking rows (same keys as HotPlateEntity.DataBean).
 */
public class FactorIndexEntity {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private String factorId;
        private String factor_name;
        /**
         * Both values are parsed as floats, so digits beyond float precision are rounded.
         */
        private float arith_base;
        private float arith_zdf;

        public String getFactorId() {
            return factorId;
        }

        public String getFactor_name() {
            return factor_name;
        }

        public float getArith_base() {
            return arith_base;
        }

        public float getArith_zdf() {
            return arith_zdf;
        }
    }
}
