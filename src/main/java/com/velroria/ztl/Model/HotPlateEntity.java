/*
 * Carries a message type, a reference type and a list of DataBean entries, each describing one
 * board by id and name with its constituent count and two averaged point values with their
 * percentage changes. The class is marked deprecated, so the compiler warns wherever it is still
 * used. Every entry field starts at an empty string or zero, so an entry built without some value
 * holds that default instead of null, while the outer fields and the list itself start null.
 */
package com.velroria.ztl.Model;

import java.util.List;

@Deprecated
public class HotPlateEntity {

    private String MsgType;
    private String RefMsgType;
    /**
     * May be null rather than empty when no list was set, so check before iterating.
     */
    private List<DataBean> Data;

    @Override
    public String toString() {
        return "HotPlateEntity{" +
                "MsgType='" + MsgType + '\'' +
                ", RefMsgType='" + RefMsgType + '\'' +
                ", Data=" + Data +
                '}';
    }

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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {
        /**
         * TM is held as a string, not a number, and defaults to empty.
         */
        private String TM = "";
        private String factorId = ""; // 板块编号
        /**
         * The four averages are floats, which keep roughly seven significant digits, so a value
         * such as 3456.78912 cannot be held exactly.
         */
        private float arith_base = 0; //	算术平均点数
        private float arith_zdf = 0; // 	算术平均涨跌幅
        private float cur_base = 0; // 市值加权平均点数
        private float cur_zdf = 0; //	市值加权平均涨跌幅
        /**
         * An int count that stays 0 for an entry with no count set.
         */
        private int stocks = 0; //	成份股个数
        private String factor_name = ""; // 板块名称

        /**
         * Prints every field, strings quoted, for logging.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "TM='" + TM + '\'' +
                    ", factorId='" + factorId + '\'' +
                    ", arith_base=" + arith_base +
                    ", arith_zdf=" + arith_zdf +
                    ", cur_base=" + cur_base +
                    ", cur_zdf=" + cur_zdf +
                    ", stocks=" + stocks +
                    ", factor_name='" + factor_name + '\'' +
                    '}';
        }

        public String getTM() {
            return TM;
        }

        public void setTM(String TM) {
            this.TM = TM;
        }

        public String getFactorId() {
            return factorId;
        }

        public void setFactorId(String factorId) {
            this.factorId = factorId;
        }

        public float getArith_base() {
            return arith_base;
        }

        public void setArith_base(float arith_base) {
            this.arith_base = arith_base;
        }

        public float getArith_zdf() {
            return arith_zdf;
        }

        public void setArith_zdf(float arith_zdf) {
            this.arith_zdf = arith_zdf;
        }

        public float getCur_base() {
            return cur_base;
        }

        public void setCur_base(float cur_base) {
            this.cur_base = cur_base;
        }

        public float getCur_zdf() {
            return cur_zdf;
        }

        public void setCur_zdf(float cur_zdf) {
            this.cur_zdf = cur_zdf;
        }

        public int getStocks() {
            return stocks;
        }

        public void setStocks(int stocks) {
            this.stocks = stocks;
        }

        public String getFactor_name() {
            return factor_name;
        }

        public void setFactor_name(String factor_name) {
            this.factor_name = factor_name;
        }
    }
}
