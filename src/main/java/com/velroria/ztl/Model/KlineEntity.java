/*
 * Holds a list of K-line bars, each with a price set (previous close, open, high, low, last),
 * traded volume and amount, and a date string. It has no setters, so values appear only when the
 * fields are filled from outside.
 */
package com.velroria.ztl.Model;

import java.util.List;

/**
 * K-line bars, one per period, with the keys of MinutesEntity.DataBean. TrdDt is
 * "yyyy-MM-dd HH:mm:ss"; the chart labels take its first ten characters.
 */
public class KlineEntity {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private String ID;
        private String TrdDt;
        private float PrevClsPx;
        private float FirstPx;
        private float LastPx;
        private float HighPx;
        private float LowPx;
        /**
         * Volume and amount are floats, which are exact only up to 16,777,216; larger values are
         * rounded to the nearest float.
         */
        private float TrdVol;
        private float TrdAmt;

        public String getID() {
            return ID;
        }

        public String getTrdDt() {
            return TrdDt;
        }

        public float getPrevClsPx() {
            return PrevClsPx;
        }

        public float getFirstPx() {
            return FirstPx;
        }

        public float getLastPx() {
            return LastPx;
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
    }
}
