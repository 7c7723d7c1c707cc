/*
 * Holds per-stock signal statistics. Each row carries the stock's ID and name, the signal's name
 * and type, an occurrence count, last price, previous close, the move rate ImRate and a sign.
 */
package com.velroria.ztl.Model;

import java.util.List;

/**
 * Signal statistics: per stock, how often a signal came and how the price moved (ImRate).
 */
public class SignalSsatsEntity {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private String ID;
        private String stock_name;
        private String name;
        private String type;
        /**
         * An int count, so it is always a whole number of occurrences.
         */
        private int count;
        private float LastPx;
        private float PrevClsPx;
        /**
         * Stored as a float exactly as received; nothing here derives it from LastPx and
         * PrevClsPx.
         */
        private float ImRate;
        private int Sign;

        public String getID() {
            return ID;
        }

        public String getStock_name() {
            return stock_name;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public int getCount() {
            return count;
        }

        public float getLastPx() {
            return LastPx;
        }

        public float getPrevClsPx() {
            return PrevClsPx;
        }

        public float getImRate() {
            return ImRate;
        }

        public int getSign() {
            return Sign;
        }
    }
}
