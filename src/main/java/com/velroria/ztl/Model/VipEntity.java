package com.velroria.ztl.Model;

import java.util.List;

/**
 * Membership goods (the keys of GoodsEntity). The price paid is total_fee - discount, in yuan.
 */
public class VipEntity {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private String body;
        private int total_fee;
        private int discount;
        private String pro_id;

        public String getBody() {
            return body;
        }

        public int getTotal_fee() {
            return total_fee;
        }

        public int getDiscount() {
            return discount;
        }

        public String getPro_id() {
            return pro_id;
        }
    }
}
