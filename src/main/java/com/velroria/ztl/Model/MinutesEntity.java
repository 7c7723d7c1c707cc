/*
 * Holds one message with the shared MsgType, RefMsgType and MsgSeqNum envelope and a list of
 * DataBean records under Data. Each record carries its own ID and a TrdDt string next to five
 * float price fields and four float volume and amount fields. Both classes only store and return
 * what they are given. getData() hands back the stored list reference and is null until setData
 * runs.
 */
package com.velroria.ztl.Model;

import java.util.List;

public class MinutesEntity {

    private String MsgType;
    private String RefMsgType;
    private int MsgSeqNum;
    private List<DataBean> Data;

    public String getMsgType() {
        return MsgType;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public String getRefMsgType() {
        return RefMsgType;
    }

    public void setRefMsgType(String RefMsgType) {
        this.RefMsgType = RefMsgType;
    }

    public int getMsgSeqNum() {
        return MsgSeqNum;
    }

    public void setMsgSeqNum(int MsgSeqNum) {
        this.MsgSeqNum = MsgSeqNum;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * ID is repeated in each element, so a list could mix IDs. Nothing here groups, sorts or
     * deduplicates elements, and list order is whatever setData received.
     */
    public static class DataBean {

        private String ID;
        /**
         * TrdDt is kept as raw text with no parsing or format check, so any comparison of it is a
         * string comparison unless a caller converts it first.
         */
        private String TrdDt;
        private float PrevClsPx;
        private float FirstPx;
        private float LastPx;
        private float HighPx;
        private float LowPx;
        /**
         * TrdVol, TrdAmt, LastVol and LastAmt are all float with about seven significant digits,
         * so an amount of 123,456,789 is held as 123,456,792.
         */
        private float TrdVol;
        private float TrdAmt;
        private float LastVol;
        private float LastAmt;

        /**
         * Prints all eleven fields in declaration order and quotes the two strings, so an unset
         * TrdDt shows as TrdDt='null'.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "ID='" + ID + '\'' +
                    ", TrdDt='" + TrdDt + '\'' +
                    ", PrevClsPx=" + PrevClsPx +
                    ", FirstPx=" + FirstPx +
                    ", LastPx=" + LastPx +
                    ", HighPx=" + HighPx +
                    ", LowPx=" + LowPx +
                    ", TrdVol=" + TrdVol +
                    ", TrdAmt=" + TrdAmt +
                    ", LastVol=" + LastVol +
                    ", LastAmt=" + LastAmt +
                    '}';
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getTrdDt() {
            return TrdDt;
        }

        public void setTrdDt(String TrdDt) {
            this.TrdDt = TrdDt;
        }

        public float getPrevClsPx() {
            return PrevClsPx;
        }

        public void setPrevClsPx(float PrevClsPx) {
            this.PrevClsPx = PrevClsPx;
        }

        public float getFirstPx() {
            return FirstPx;
        }

        public void setFirstPx(float FirstPx) {
            this.FirstPx = FirstPx;
        }

        public float getLastPx() {
            return LastPx;
        }

        public void setLastPx(float LastPx) {
            this.LastPx = LastPx;
        }

        public float getHighPx() {
            return HighPx;
        }

        public void setHighPx(float HighPx) {
            this.HighPx = HighPx;
        }

        public float getLowPx() {
            return LowPx;
        }

        public void setLowPx(float LowPx) {
            this.LowPx = LowPx;
        }

        public float getTrdVol() {
            return TrdVol;
        }

        public void setTrdVol(float TrdVol) {
            this.TrdVol = TrdVol;
        }

        public float getTrdAmt() {
            return TrdAmt;
        }

        public void setTrdAmt(float TrdAmt) {
            this.TrdAmt = TrdAmt;
        }

        public float getLastVol() {
            return LastVol;
        }

        public void setLastVol(float LastVol) {
            this.LastVol = LastVol;
        }

        public float getLastAmt() {
            return LastAmt;
        }

        public void setLastAmt(float LastAmt) {
            this.LastAmt = LastAmt;
        }
    }
}
