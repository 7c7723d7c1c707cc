package com.velroria.ztl.Model;

import java.util.List;

/**
 * The user's stock groups. Only the first group's _stocks (codes joined by '|') is read.
 */
public class AddStockEntity {

    private String MsgType;
    private List<DataBean> Data;

    public String getMsgType() {
        return MsgType;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private String _stocks;

        public String get_stocks() {
            return _stocks;
        }
    }
}
