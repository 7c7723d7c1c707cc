/*
 * Holds a list of signal rows across stocks. Each row carries ID, description, info, type, two
 * time strings, last price, previous close and a sign. It has no setters, so values come only from
 * outside field filling.
 */
package com.velroria.ztl.Model;

import java.util.List;

/**
 * Signals of stocks. TrdDt is "yyyy-MM-dd HH:mm:ss", TM "yyyyMMddHHmmss"; Sign is above 0 for
 * up, below 0 for down.
 */
public class SignalEntity {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private String ID;
        private String Desc;
        private String Info;
        private String Type;
        /**
         * The same moment can arrive in two forms: TrdDt has separators and TM is a 14-digit run,
         * so a reader must pick the one whose pattern it parses.
         */
        private String TrdDt;
        private String TM;
        private float LastPx;
        private float PrevClsPx;
        /**
         * Only the sign of the number matters, so 3 counts as up like 1; 0 is neither up nor down.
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

        public String getType() {
            return Type;
        }

        public String getTrdDt() {
            return TrdDt;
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
