/*
 * Gson model holding one factor's explanation text under Data.
 */
package com.velroria.ztl.Model;

/**
 * A factor's explanation text.
 */
public class FactorExpEntity {

    /**
     * Data is a single object here, not a list.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private String factor_explanation;

        public String getFactor_explanation() {
            return factor_explanation;
        }
    }
}
