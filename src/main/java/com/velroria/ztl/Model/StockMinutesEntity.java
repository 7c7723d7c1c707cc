/*
 * Holds the minute rows of a time-share chart, each with time, previous close, last price, volume
 * and amount. Unlike most beans here, each row has setters. NowStockInfoForChart uses them to turn
 * a live quote into one extra row.
 */
package com.velroria.ztl.Model;

import java.util.List;

/**
 * Minute rows of the time-share chart. TrdTm is "yyyy-MM-dd HH:mm:ss".
 */
public class StockMinutesEntity {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private String TrdTm;
        private float PrevClsPx;
        private float LastPx;
        /**
         * Volume is a long here, unlike the float volume in KlineEntity, so a live quote's volume
         * must fit a long when copied in.
         */
        private long TrdVol;
        private float TrdAmt;

        public String getTrdTm() {
            return TrdTm;
        }

        /**
         * Setters store values unchecked; a row built by hand must set every field it needs, since
         * unset numbers stay 0 and TrdTm stays null.
         */
        public void setTrdTm(String TrdTm) {
            this.TrdTm = TrdTm;
        }

        public float getPrevClsPx() {
            return PrevClsPx;
        }

        public void setPrevClsPx(float PrevClsPx) {
            this.PrevClsPx = PrevClsPx;
        }

        public float getLastPx() {
            return LastPx;
        }

        public void setLastPx(float LastPx) {
            this.LastPx = LastPx;
        }

        public long getTrdVol() {
            return TrdVol;
        }

        public void setTrdVol(long TrdVol) {
            this.TrdVol = TrdVol;
        }

        public float getTrdAmt() {
            return TrdAmt;
        }

        public void setTrdAmt(float TrdAmt) {
            this.TrdAmt = TrdAmt;
        }
    }
}
