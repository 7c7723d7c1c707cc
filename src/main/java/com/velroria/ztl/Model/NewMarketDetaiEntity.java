/*
 * Holds one message of the shared MsgType, RefMsgType and MsgSeqNum envelope whose Data is a
 * single wide DataBean for one instrument, including two lists of BuyAndSellBean levels in buys5
 * and sell5. All three classes are mutable holders: getters return the stored value or list
 * reference and setters overwrite it. Apart from toString, getCheckTm is the only method that
 * computes anything. DataBean also has paired float and long setters for p_share and share that
 * write the same float field.
 */
package com.velroria.ztl.Model;

import java.util.List;

public class NewMarketDetaiEntity {

    private String MsgType;
    private String RefMsgType;
    private int MsgSeqNum;
    /**
     * A single bean rather than a list, and null until setData is called.
     */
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
     * Detail bean that goes beyond the MarketEntity.DataBean fields with DescEN, DescHK,
     * high_52week, low_52week, lmtUp, lmtDown, the two level lists and many float fields under
     * short keys. Unlike the other quote beans, TrdVol here is a long.
     */
    public static class DataBean {

        private String ID;
        private String Desc;
        private String DescEN;
        private String DescHK;
        private String SecTyp;
        private float LastPx;
        private float PrevClsPx;
        private float HighPx;
        private float LowPx;
        /**
         * As a long, TrdVol holds whole counts exactly up to Long.MAX_VALUE, whereas TrdAmt and
         * the other quantities stay float.
         */
        private long TrdVol;
        private float TrdAmt;
        private int AvgPxPrcsn;
        private float high_52week;
        private float low_52week;
        private String TP;
        private float lmtUp;
        private float lmtDown;
        /**
         * buys5 and sell5 are kept exactly as given: nothing caps their length, orders the levels
         * by price or replaces a null list with an empty one.
         */
        private List<BuyAndSellBean> buys5;
        private List<BuyAndSellBean> sell5;
        private boolean isSuspend;
        private String TrdTm;
        private String SeqNum;
        private float inner;
        private float outer;
        private float eps;
        private float pb;
        private float s_pe;
        private float d_pe;
        private float hsl;
        private float lb;
        private float wb;
        private float zdf;
        private float zf;
        private float p_share;
        private float share;
        private float avg_vol;
        private float lotSize;

        private int wins;
        private int loses;
        private int draws;

        private float FirstPx;

        /**
         * Lists every field except wc, so wc never appears in this output. The two lists print
         * through List.toString, and so through BuyAndSellBean.toString for each element, or as
         * null when unset.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "ID='" + ID + '\'' +
                    ", Desc='" + Desc + '\'' +
                    ", DescEN='" + DescEN + '\'' +
                    ", DescHK='" + DescHK + '\'' +
                    ", SecTyp='" + SecTyp + '\'' +
                    ", LastPx=" + LastPx +
                    ", FirstPx=" + FirstPx +
                    ", PrevClsPx=" + PrevClsPx +
                    ", HighPx=" + HighPx +
                    ", LowPx=" + LowPx +
                    ", TrdVol=" + TrdVol +
                    ", TrdAmt=" + TrdAmt +
                    ", AvgPxPrcsn=" + AvgPxPrcsn +
                    ", high_52week=" + high_52week +
                    ", low_52week=" + low_52week +
                    ", TP='" + TP + '\'' +
                    ", lmtUp=" + lmtUp +
                    ", lmtDown=" + lmtDown +
                    ", buys5=" + buys5 +
                    ", sell5=" + sell5 +
                    ", isSuspend=" + isSuspend +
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
                    ", lotSize=" + lotSize +
                    ", wins=" + wins +
                    ", loses=" + loses +
                    ", draws=" + draws +
                    '}';
        }


        public float getWc() {
            return wc;
        }

        public void setWc(float wc) {
            this.wc = wc;
        }

        /**
         * This is the one field missing from toString, so it is visible only through getWc, and it
         * reads 0.0 when never set.
         */
        private float wc;//委差


        public String getDescEN() {
            return DescEN;
        }

        /**
         * The parameter is lower-camel descEN, so the bare DescEN on the left resolves to the
         * field without this; DescHK below works the same way.
         */
        public void setDescEN(String descEN) {
            DescEN = descEN;
        }

        public String getDescHK() {
            return DescHK;
        }

        public void setDescHK(String descHK) {
            DescHK = descHK;
        }

        public float getHigh_52week() {
            return high_52week;
        }

        public void setHigh_52week(float high_52week) {
            this.high_52week = high_52week;
        }

        public float getLow_52week() {
            return low_52week;
        }

        public void setLow_52week(float low_52week) {
            this.low_52week = low_52week;
        }

        public float getFirstPx() {
            return FirstPx;
        }

        public void setFirstPx(float firstPx) {
            FirstPx = firstPx;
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

        public List<BuyAndSellBean> getBuys5() {
            return buys5;
        }

        public void setBuys5(List<BuyAndSellBean> buys5) {
            this.buys5 = buys5;
        }

        public List<BuyAndSellBean> getSell5() {
            return sell5;
        }

        public void setSell5(List<BuyAndSellBean> sell5) {
            this.sell5 = sell5;
        }

        /**
         * Java bean naming reads isSuspend/setSuspend as a property named suspend, not isSuspend
         * as in MarketTabEntity, so name-based mapping may see the two flags differently.
         */
        public boolean isSuspend() {
            return isSuspend;
        }

        public void setSuspend(boolean suspend) {
            isSuspend = suspend;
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

        /**
         * Returns a long, unlike the float getTrdVol of the other quote beans, so arithmetic
         * mixing them goes through Java's numeric promotion to float.
         */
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

        public int getAvgPxPrcsn() {
            return AvgPxPrcsn;
        }

        public void setAvgPxPrcsn(int AvgPxPrcsn) {
            this.AvgPxPrcsn = AvgPxPrcsn;
        }

        /**
         * lotSize has only float accessors, so fractional values are accepted and stored
         * unchanged.
         */
        public float getLotSize() {
            return lotSize;
        }

        public void setLotSize(float lotSize) {
            this.lotSize = lotSize;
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

        /**
         * Cuts the last three characters off TrdTm, so "10:15:30" becomes "10:15". A
         * three-character value yields "", a shorter one throws StringIndexOutOfBoundsException,
         * and a null TrdTm throws NullPointerException.
         */
        public String getCheckTm() {
            return TrdTm.substring(0, TrdTm.length() - 3);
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

        public float getInner() {
            return inner;
        }

        public void setInner(float inner) {
            this.inner = inner;
        }

        public float getOuter() {
            return outer;
        }

        public void setOuter(float outer) {
            this.outer = outer;
        }

        public float getEps() {
            return eps;
        }

        public void setEps(float eps) {
            this.eps = eps;
        }

        public float getPb() {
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

        public float getP_share() {
            return p_share;
        }

        public void setP_share(float p_share) {
            this.p_share = p_share;
        }

        public float getShare() {
            return share;
        }

        public void setShare(float share) {
            this.share = share;
        }

        /**
         * This overload and setP_share(float) both write the float field. A call with an int
         * argument picks this long overload, because long is the more specific widening target,
         * and a long above 16,777,216 may then be rounded: 16,777,217 becomes 16,777,216.
         */
        public void setP_share(long p_share) {
            this.p_share = p_share;
        }


        /**
         * Same overload pair as setP_share: the long is widened into the float share field, and
         * getShare returns only the float.
         */
        public void setShare(long share) {
            this.share = share;
        }

        public float getAvg_vol() {
            return avg_vol;
        }

        public void setAvg_vol(float avg_vol) {
            this.avg_vol = avg_vol;
        }
    }

    /*
     *委托买卖 bean
     */
    public static class BuyAndSellBean {

        /**
         * name is free text and price a float; neither is checked against where the level sits in
         * buys5 or sell5.
         */
        private String name;
        private float price;
        /**
         * vol is an int, as is its setter, so a level above 2,147,483,647 units cannot be held.
         */
        private int vol;

        /**
         * Labels the output FifthOrderBuyBean and prints vol under the key volume, so searching
         * logs for BuyAndSellBean or vol will not find these entries.
         */
        @Override
        public String toString() {
            return "FifthOrderBuyBean{" +
                    "name='" + name + '\'' +
                    ", price=" + price +
                    ", volume=" + vol +
                    '}';
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public int getVol() {
            return vol;
        }

        public void setVol(int vol) {
            this.vol = vol;
        }
    }


}
