/*
 * Holds one decoded message made of the MsgType, RefMsgType and MsgSeqNum envelope plus a single
 * DataBean of quote fields under Data. The outer class and its nested DataBean are plain mutable
 * holders: each getter returns the field as stored and each setter overwrites it, with no checks,
 * copies or derived values. A field that is never set keeps its Java default, which is null for
 * strings and Data and 0 for numbers, so an absent price cannot be told apart from a real zero.
 */
package com.velroria.ztl.Model;

/**
 * Unlike MarketTabEntity and MinutesEntity, whose Data is a list, Data here is one bean, so
 * getData() returns either that bean or null when setData has not been called.
 */
public class MarketEntity {

    private String MsgType;
    private String RefMsgType;
    /**
     * MsgSeqNum is an int while DataBean.SeqNum is a String, and nothing in these classes links or
     * compares the two values.
     */
    private int MsgSeqNum;
    private DataBean Data;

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }


    /**
     * Quote snapshot for one instrument. Prices, volume and amount are float, so they keep about
     * seven significant digits, and an unset one reads 0.0.
     */
    public static class DataBean {

        private String ID;
        private String Desc;
        private float LastPx;
        private float PrevClsPx;
        private float TrdVol;
        private float FirstPx;
        private float HighPx;
        private float LowPx;
        private float TrdAmt;
        private String SecTyp;
        private int AvgPxPrcsn;
        private String TrdTm;
        private String SeqNum;
        /**
         * wins, loses and draws are independent int counters with no bound or consistency check
         * between them, and each reads 0 when unset.
         */
        private int wins;
        private int loses;
        private int draws;

        /*
         * 总股本，流通股，每股盈利
         * */
        private float total_share;
        /**
         * These sit beside total_share as floats, so large counts are rounded to float precision:
         * 123,456,789 is stored as 123,456,792.
         */
        private float float_share;
        private float adjust_profit_ps;



        /**
         * Builds a one-line text of every DataBean field except total_share, float_share and
         * adjust_profit_ps, so those three never appear in this output. Strings are wrapped in
         * single quotes, so a null ID prints as ID='null'.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "ID='" + ID + '\'' +
                    ", Desc='" + Desc + '\'' +
                    ", LastPx=" + LastPx +
                    ", PrevClsPx=" + PrevClsPx +
                    ", TrdVol=" + TrdVol +
                    ", FirstPx=" + FirstPx +
                    ", HighPx=" + HighPx +
                    ", LowPx=" + LowPx +
                    ", TrdAmt=" + TrdAmt +
                    ", SecTyp='" + SecTyp + '\'' +
                    ", AvgPxPrcsn=" + AvgPxPrcsn +
                    ", TrdTm='" + TrdTm + '\'' +
                    ", SeqNum='" + SeqNum + '\'' +
                    ", wins=" + wins +
                    ", loses=" + loses +
                    ", draws=" + draws +
                    '}';
        }

        public float getTotal_share() {
            return total_share;
        }

        public void setTotal_share(float total_share) {
            this.total_share = total_share;
        }

        public float getFloat_share() {
            return float_share;
        }

        public void setFloat_share(float float_share) {
            this.float_share = float_share;
        }

        public float getAdjust_profit_ps() {
            return adjust_profit_ps;
        }

        public void setAdjust_profit_ps(float adjust_profit_ps) {
            this.adjust_profit_ps = adjust_profit_ps;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getDesc() {
            return Desc;
        }

        public void setDesc(String Desc) {
            this.Desc = Desc;
        }

        public float getLastPx() {
            return LastPx;
        }

        public void setLastPx(float LastPx) {
            this.LastPx = LastPx;
        }

        public float getPrevClsPx() {
            return PrevClsPx;
        }

        public void setPrevClsPx(float PrevClsPx) {
            this.PrevClsPx = PrevClsPx;
        }

        public float getTrdVol() {
            return TrdVol;
        }

        public void setTrdVol(float TrdVol) {
            this.TrdVol = TrdVol;
        }

        public float getFirstPx() {
            return FirstPx;
        }

        public void setFirstPx(float FirstPx) {
            this.FirstPx = FirstPx;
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

        public float getTrdAmt() {
            return TrdAmt;
        }

        /**
         * Takes a long while the field and getTrdAmt are float, so Java widens the argument
         * implicitly. Values above 16,777,216 may be rounded: 16,777,217 is stored as 16,777,216.
         */
        public void setTrdAmt(long TrdAmt) {
            this.TrdAmt = TrdAmt;
        }

        public String getSecTyp() {
            return SecTyp;
        }

        public void setSecTyp(String SecTyp) {
            this.SecTyp = SecTyp;
        }

        public int getAvgPxPrcsn() {
            return AvgPxPrcsn;
        }

        public void setAvgPxPrcsn(int AvgPxPrcsn) {
            this.AvgPxPrcsn = AvgPxPrcsn;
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

        public int getWins() {
            return wins;
        }

        public void setWins(int wins) {
            this.wins = wins;
        }

        public int getLoses() {
            return loses;
        }

        public void setLoses(int loses) {
            this.loses = loses;
        }

        public int getDraws() {
            return draws;
        }

        public void setDraws(int draws) {
            this.draws = draws;
        }


    }
}
