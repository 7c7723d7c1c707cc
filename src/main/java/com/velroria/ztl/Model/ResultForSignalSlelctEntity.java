/*
 * Holds a list of signal rows, each with stock ID, description, info text, a 14-digit time, the
 * last price, the previous close and a direction flag.
 */
package com.velroria.ztl.Model;

import java.util.List;

/**
 * Short-line signals (elves). TM is "yyyyMMddHHmmss"; Sign is 1 up, -1 down, else flat.
 */
public class ResultForSignalSlelctEntity {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private String ID;
        private String Desc;
        private String Info;
        private String TM;
        /**
         * Last price and previous close together allow a change to be derived, e.g. (10.5 - 10) /
         * 10 = 0.05.
         */
        private float LastPx;
        private float PrevClsPx;
        /**
         * Only 1 and -1 have a meaning; 0, 2 or any other value counts as flat.
         */
        private int Sign;

        public String getID() {
            return ID;
        }

        public String getDesc() {
            return Desc;
        }

        public String getInfo() {
            return Info;
        }

        public String getTM() {
            return TM;
        }

        public float getLastPx() {
            return LastPx;
        }

        public float getPrevClsPx() {
            return PrevClsPx;
        }

        public int getSign() {
            return Sign;
        }
    }
}
