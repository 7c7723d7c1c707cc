/*
 * Models a price message: an envelope of type, referenced type and int sequence number around a
 * list of per-security items. Each item holds prices, volume and amount as floats, win, loss and
 * draw counts, limit prices, a suspension flag, time and sequence strings, and a trading-phase
 * code. The phase code is the only field with logic: setTP keeps just its first character and
 * getTP turns that character into display text, so the stored value and the returned value differ.
 */
package com.velroria.ztl.Model;

import android.text.TextUtils;

import java.util.List;

public class TradingEntity {

    @Override
    public String toString() {
        return "TradingEntity{" +
                "MsgType='" + MsgType + '\'' +
                ", RefMsgType='" + RefMsgType + '\'' +
                ", MsgSeqNum=" + MsgSeqNum +
                ", Data=" + Data +
                '}';
    }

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

    public static class DataBean {
        @Override
        public String toString() {
            // Reads the fields directly, so TP shows the stored one-letter code rather than the
            // text getTP returns.
            return "DataBean{" +
                    "ID='" + ID + '\'' +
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
                    ", wins=" + wins +
                    ", loses=" + loses +
                    ", draws=" + draws +
                    ", lmtUp=" + lmtUp +
                    ", lmtDown=" + lmtDown +
                    ", isSuspend=" + isSuspend +
                    ", TrdTm='" + TrdTm + '\'' +
                    ", SeqNum='" + SeqNum + '\'' +
                    '}';
        }

        private String ID;
        private String Desc;
        private String SecTyp;
        private float LastPx;
        private float FirstPx;
        private float PrevClsPx;
        private float HighPx;
        private float LowPx;
        /**
         * Volume and amount are floats, whose 24-bit mantissa stores whole numbers exactly only up
         * to 16,777,216; larger values are rounded, e.g. 16,777,217 becomes 16,777,216.
         */
        private float TrdVol;
        private float TrdAmt;
        private int AvgPxPrcsn;
        /**
         * Holds at most one character once set through setTP, or null or the empty string when
         * that was passed in.
         */
        private String TP;
        private int wins;
        private int loses;
        private int draws;
        private float lmtUp;
        private float lmtDown;
        /**
         * Since the field is named isSuspend, the accessors are isIsSuspend and setIsSuspend, and
         * bean-style tools that map by accessor name see a property called isSuspend.
         */
        private boolean isSuspend;
        private String TrdTm;
        /**
         * A String here, while the envelope's MsgSeqNum is an int.
         */
        private String SeqNum;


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

        // Maps the trading-phase code to its display text
        public String getTP() {
            // TextUtils.isEmpty is true for both null and the empty string, and either is returned
            // unchanged, so charAt(0) below never runs on an empty value.
            if (TextUtils.isEmpty(TP))
                return TP;
            // Only the first character is looked at, so even a longer stored code such as "T111"
            // reads as 'T'.
            switch (TP.charAt(0)) {
                case 'S':
                    return "盘前";
                case 'B':
                    return "休市";
                case 'H':
                // 'H' and 'P' fall through to the same text.
                case 'P':
                    return "停盘";
                case 'E':
                    return "收盘";
                case 'T':
                    return "交易";
                // Any other letter is returned as the raw stored code, e.g. "X"; calling
                // setTP(getTP()) would store the first character of the display text, which then
                // also lands here.
                default:
                    return TP;
            }
        }

        // Only the first character of the phase code is kept
        public void setTP(String TP) {
            // null and the empty string are stored as given, so getTP later returns them
            // unchanged.
            if (TextUtils.isEmpty(TP)) {
                this.TP = TP;
            } else {
                // Concatenating the char with "" makes a one-character String, e.g. "E110" is
                // stored as "E" and getTP then maps it to its 'E' label.
                this.TP = TP.charAt(0) + "";
            }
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

        public float getLmtUp() {
            return lmtUp;
        }

        public void setLmtUp(float lmtUp) {
            this.lmtUp = lmtUp;
        }

        public float getLmtDown() {
            return lmtDown;
        }

        public void setLmtDown(float lmtDown) {
            this.lmtDown = lmtDown;
        }

        public boolean isIsSuspend() {
            return isSuspend;
        }

        public void setIsSuspend(boolean isSuspend) {
            this.isSuspend = isSuspend;
        }

        public String getTrdTm() {
            return TrdTm;
        }

        public void setTrdTm(String trdTm) {
            TrdTm = trdTm;
        }

        public String getSeqNum() {
            return SeqNum;
        }

        public void setSeqNum(String seqNum) {
            SeqNum = seqNum;
        }
    }
}
