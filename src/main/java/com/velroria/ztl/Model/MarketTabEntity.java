/*
 * Holds one message with the same MsgType, RefMsgType and MsgSeqNum envelope as MarketEntity, but
 * Data is a list of DataBean rows, each a quote record for one instrument. Both classes only store
 * and return values: getters give back the field as set and setters overwrite it, with no checks
 * or calculations. getData() returns the stored list reference itself, so a change made through it
 * is seen by every holder of this entity, and it is null until setData runs.
 */
package com.velroria.ztl.Model;

import java.util.List;

public class MarketTabEntity {

    private String MsgType;
    private String RefMsgType;
    private int MsgSeqNum;
    /**
     * The list may be null, empty or hold null elements, because nothing here rejects any of
     * these, so code that loops over getData() has to check for them itself.
     */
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
     * Row bean with the same price, volume and amount fields as MarketEntity.DataBean, plus zdf,
     * TP, isSuspend, hsl, lb and zf. It has no wins, loses, draws or share fields.
     */
    public static class DataBean {

        private String ID;
        private float zdf;
        private String Desc;
        private String SecTyp;
        private float LastPx;
        private float FirstPx;
        private float PrevClsPx;
        private float HighPx;
        private float LowPx;
        /**
         * TrdVol and TrdAmt are float here in both setter and getter, so whole counts past
         * 16,777,216 are no longer kept exactly.
         */
        private float TrdVol;
        private float TrdAmt;
        /**
         * AvgPxPrcsn is an int stored as given; nothing in this class applies it to the float
         * prices when they are set, read or printed.
         */
        private int AvgPxPrcsn;
        private String TP;
        private boolean isSuspend;
        private String TrdTm;
        private String SeqNum;
        private float hsl;
        private float lb;
        private float zf;

        /**
         * Lists all nineteen fields in declaration order. String fields are quoted and print
         * 'null' when unset, and numbers print their value, for example 0.0 for an unset price.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "ID='" + ID + '\'' +
                    ", zdf=" + zdf +
                    ", Desc='" + Desc + '\'' +
                    ", SecTyp='" + SecTyp + '\'' +
                    ", LastPx=" + LastPx +
                    ", FirstPx=" + FirstPx +
                    ", PrevClsPx=" + PrevClsPx +
                    ", HighPx=" + HighPx +
                    ", LowPx=" + LowPx +
                    ", TrdVol=" + TrdVol +
                    ", TrdAmt=" + TrdAmt +
                    ", AvgPxPrcsn=" + AvgPxPrcsn +
                    ", TP='" + TP + '\'' +
                    ", isSuspend=" + isSuspend +
                    ", TrdTm='" + TrdTm + '\'' +
                    ", SeqNum='" + SeqNum + '\'' +
                    ", hsl=" + hsl +
                    ", lb=" + lb +
                    ", zf=" + zf +
                    '}';
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public float getZdf() {
            return zdf;
        }

        public void setZdf(float zdf) {
            this.zdf = zdf;
        }

        public String getDesc() {
            return Desc;
        }

        public void setDesc(String Desc) {
            this.Desc = Desc;
        }

        public String getSecTyp() {
            return SecTyp;
        }

        public void setSecTyp(String SecTyp) {
            this.SecTyp = SecTyp;
        }

        public float getLastPx() {
            return LastPx;
        }

        public void setLastPx(float LastPx) {
            this.LastPx = LastPx;
        }

        public float getFirstPx() {
            return FirstPx;
        }

        public void setFirstPx(float FirstPx) {
            this.FirstPx = FirstPx;
        }

        public float getPrevClsPx() {
            return PrevClsPx;
        }

        public void setPrevClsPx(float PrevClsPx) {
            this.PrevClsPx = PrevClsPx;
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

        public int getAvgPxPrcsn() {
            return AvgPxPrcsn;
        }

        public void setAvgPxPrcsn(int AvgPxPrcsn) {
            this.AvgPxPrcsn = AvgPxPrcsn;
        }

        public String getTP() {
            return TP;
        }

        public void setTP(String TP) {
            this.TP = TP;
        }

        /**
         * Under Java bean naming, the isIsSuspend/setIsSuspend pair names a property isSuspend.
         * NewMarketDetaiEntity's isSuspend/setSuspend pair names it suspend, so the same flag goes
         * under different property names in the two classes.
         */
        public boolean isIsSuspend() {
            return isSuspend;
        }

        public void setIsSuspend(boolean isSuspend) {
            this.isSuspend = isSuspend;
        }

        public String getTrdTm() {
            return TrdTm;
        }

        public void setTrdTm(String TrdTm) {
            this.TrdTm = TrdTm;
        }

        public String getSeqNum() {
            return SeqNum;
        }

        public void setSeqNum(String SeqNum) {
            this.SeqNum = SeqNum;
        }

        public float getHsl() {
            return hsl;
        }

        public void setHsl(float hsl) {
            this.hsl = hsl;
        }

        public float getLb() {
            return lb;
        }

        public void setLb(float lb) {
            this.lb = lb;
        }

        public float getZf() {
            return zf;
        }

        public void setZf(float zf) {
            this.zf = zf;
        }
    }
}
