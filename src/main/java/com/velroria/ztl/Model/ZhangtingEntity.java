/*
 * Holds a list of stocks, each an ID with its count of consecutive days; getData returns null when
 * no list was written.
 */
package com.velroria.ztl.Model;

import java.util.List;

/**
 * Stocks with consecutive limit-up (or limit-down) days.
 */
public class ZhangtingEntity {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private String ID;
        private int continue_days;

        public String getID() {
            return ID;
        }

        public int getContinue_days() {
            return continue_days;
        }
    }
}
