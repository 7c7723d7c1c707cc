/*
 * Holds a list of quote rows with a reply type in MsgType. Each row carries prices, volume and
 * amount, fractional rates, a suspension flag and win, loss and draw counts. getNoMarketID is the
 * only method that computes anything.
 */
package com.velroria.ztl.Model;

import java.util.List;

/**
 * Quote rows of a stock list (the keys of MarketTabEntity and TradingEntity). zdf, zf and hsl are
 * fractions.
 */
public class StockEntity {

    private String MsgType;
    private List<DataBean> Data;

    public String getMsgType() {
        return MsgType;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private String ID;
        private String Desc;
        private String SecTyp;
        private float LastPx;
        private float PrevClsPx;
        private float HighPx;
        private float LowPx;
        private float TrdVol;
        private float TrdAmt;
        private float zdf;
        private float zf;
        private float hsl;
        private float lb;
        /**
         * A boolean field named isSuspend gets the getter isSuspend(), not isIsSuspend().
         */
        private boolean isSuspend;
        /**
         * The three counts are independent ints; no total is stored, so a total must be summed,
         * e.g. 3 + 1 + 2 = 6.
         */
        private int wins;
        private int loses;
        private int draws;

        /**
         * The code without its market suffix, e.g. "600000" for "600000.SH".
         */
        public String getNoMarketID() {
            // Only the first dot counts: "A.B.C" gives "A", a leading dot as in ".SH" gives "",
            // and a null ID throws NullPointerException.
            int dot = ID.indexOf('.');
            // With no dot, the ID is returned unchanged, so a bare "600000" stays "600000".
            return dot == -1 ? ID : ID.substring(0, dot);
        }

        public String getID() {
            return ID;
        }

        public String getDesc() {
            return Desc;
        }

        public String getSecTyp() {
            return SecTyp;
        }

        public float getLastPx() {
            return LastPx;
        }

        public float getPrevClsPx() {
            return PrevClsPx;
        }

        public float getHighPx() {
            return HighPx;
        }

        public float getLowPx() {
            return LowPx;
        }

        public float getTrdVol() {
            return TrdVol;
        }

        public float getTrdAmt() {
            return TrdAmt;
        }

        public float getZdf() {
            return zdf;
        }

        public float getZf() {
            return zf;
        }

        public float getHsl() {
            return hsl;
        }

        public float getLb() {
            return lb;
        }

        public boolean isSuspend() {
            return isSuspend;
        }

        public int getWins() {
            return wins;
        }

        public int getLoses() {
            return loses;
        }

        public int getDraws() {
            return draws;
        }
    }
}
