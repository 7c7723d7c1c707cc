/*
 * Wraps one message, with type, reference type and sequence number, around a DataBean market
 * snapshot of prices, trading volume and amount, per-share and ratio figures, share counts and up,
 * down and flat tallies. The fields mix float, int, long and String, so precision and range differ
 * from field to field, as noted at each group. Only DataBean overrides toString, and its output
 * leaves out the three tally fields.
 */
package com.velroria.ztl.Model;

public class MarketDetaiEntity {

    /**
     * The outer class has no toString, so logging it prints the default Object text, not the
     * payload.
     */
    private String MsgType;
    private String RefMsgType;
    /**
     * An int here, while the payload's SeqNum is a String; the two are separate values.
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
     * The Javadoc sample lists the JSON fields; wins, loses and draws are declared on top of it.
     */
    public static class DataBean {
        /**
         * ID : string
         * Desc : string
         * SecTyp : string
         * LastPx : 0
         * PrevClsPx : 0
         * HighPx : 0
         * LowPx : 0
         * TrdVol : 0
         * TrdAmt : 0
         * AvgPxPrcsn : 0
         * TP : string
         * TrdTm : string
         * SeqNum : string
         * inner : 0
         * outer : 0
         * eps : 0
         * pb : 0
         * s_pe : 0
         * d_pe : 0
         * hsl : 0
         * lb : 0
         * wb : 0
         * zdf : 0
         * zf : 0
         * p_share : 0
         * share : 0
         * avg_vol : 0
         */

        private String ID;
        private String Desc;
        private String SecTyp;
        /**
         * Prices are floats: widening 10.01f to double gives about 10.0100002, so an equality test
         * against the double 10.01 fails.
         */
        private float LastPx;
        private float PrevClsPx;
        private float HighPx;
        private float LowPx;
        /**
         * Volume is a float, so whole counts above 16,777,216 are not all representable;
         * 16,777,217 is stored as 16,777,216.
         */
        private float TrdVol;
        private float TrdAmt;
        private int AvgPxPrcsn;
        private String TP;
        private String TrdTm;
        /**
         * SeqNum and TrdTm are strings, so ordering them as numbers or times needs parsing first.
         */
        private String SeqNum;
        /**
         * inner and outer are ints, capped at 2,147,483,647.
         */
        private int inner;
        private int outer;
        private float eps;
        private float pb;
        private float s_pe;
        private float d_pe; // 滚动市盈率
        private float hsl; // 换手率
        private float lb; // 量比
        private float wb; // 委比
        private float zdf; // 涨跌幅
        private float zf;  // 振幅
        /**
         * The two share counts are longs, wide enough for values past the int limit.
         */
        private long p_share;
        private long share;
        private float avg_vol;
        /**
         * These three tallies are absent from the Javadoc sample and from toString, so logs never
         * show them.
         */
        private int wins;//上涨家数
        private int loses;//下跌家数
        private int draws;//平家数


        /**
         * Tally accessors return 0 when the value was never set.
         */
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

        @Override
        public String toString() {
            return "DataBean{" +
                    "ID='" + ID + '\'' +
                    ", Desc='" + Desc + '\'' +
                    ", SecTyp='" + SecTyp + '\'' +
                    ", LastPx=" + LastPx +
                    ", PrevClsPx=" + PrevClsPx +
                    ", HighPx=" + HighPx +
                    ", LowPx=" + LowPx +
                    ", TrdVol=" + TrdVol +
                    ", TrdAmt=" + TrdAmt +
                    ", AvgPxPrcsn=" + AvgPxPrcsn +
                    ", TP='" + TP + '\'' +
                    ", TrdTm='" + TrdTm + '\'' +
                    ", SeqNum='" + SeqNum + '\'' +
                    ", inner=" + inner +
                    ", outer=" + outer +
                    ", eps=" + eps +
                    ", pb=" + pb +
                    ", s_pe=" + s_pe +
                    ", d_pe=" + d_pe +
                    ", hsl=" + hsl +
                    ", lb=" + lb +
                    ", wb=" + wb +
                    ", zdf=" + zdf +
                    ", zf=" + zf +
                    ", p_share=" + p_share +
                    ", share=" + share +
                    ", avg_vol=" + avg_vol +
                    '}';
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

        /**
         * Returned as float; passing it where a double is expected widens it with the error
         * described at the field.
         */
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

        public int getInner() {
            return inner;
        }

        public void setInner(int inner) {
            this.inner = inner;
        }

        public int getOuter() {
            return outer;
        }

        public void setOuter(int outer) {
            this.outer = outer;
        }

        public float getEps() {
            return eps;
        }

        public void setEps(float eps) {
            this.eps = eps;
        }

        public float  getPb() {
            return pb;
        }

        public void setPb(float pb) {
            this.pb = pb;
        }

        public float getS_pe() {
            return s_pe;
        }

        public void setS_pe(float s_pe) {
            this.s_pe = s_pe;
        }

        /**
         * d_pe and s_pe are separate floats; nothing here derives one from the other.
         */
        public float getD_pe() {
            return d_pe;
        }

        public void setD_pe(float d_pe) {
            this.d_pe = d_pe;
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

        public float getWb() {
            return wb;
        }

        public void setWb(float wb) {
            this.wb = wb;
        }

        /**
         * zdf and zf are stored as received; no ratio or percentage is computed in this class.
         */
        public float getZdf() {
            return zdf;
        }

        public void setZdf(float zdf) {
            this.zdf = zdf;
        }

        public float getZf() {
            return zf;
        }

        public void setZf(float zf) {
            this.zf = zf;
        }

        /**
         * Returned as long; narrowing to int in a caller drops the high bits above 2,147,483,647.
         */
        public long getP_share() {
            return p_share;
        }

        public void setP_share(long p_share) {
            this.p_share = p_share;
        }

        public long getShare() {
            return share;
        }

        public void setShare(long share) {
            this.share = share;
        }

        /**
         * avg_vol is a float like TrdVol, so the same 16,777,216 limit on exact whole values
         * applies.
         */
        public float getAvg_vol() {
            return avg_vol;
        }

        public void setAvg_vol(float avg_vol) {
            this.avg_vol = avg_vol;
        }
    }
}
