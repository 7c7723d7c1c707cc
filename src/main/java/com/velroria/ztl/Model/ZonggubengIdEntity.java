package com.velroria.ztl.Model;

import java.util.List;

/**
 * The stocks whose total share lies in a range.
 */
public class ZonggubengIdEntity {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private String ID;

        public String getID() {
            return ID;
        }
    }
}
