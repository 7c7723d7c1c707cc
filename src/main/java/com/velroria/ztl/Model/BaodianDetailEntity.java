package com.velroria.ztl.Model;

import java.util.List;

/**
 * Guide articles of one category: a title and the page url each.
 */
public class BaodianDetailEntity {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
