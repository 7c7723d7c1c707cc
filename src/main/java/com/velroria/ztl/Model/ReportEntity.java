/*
 * Holds a list of announcement and report rows, each with stock name, code, title, publish time
 * and page address.
 */
package com.velroria.ztl.Model;

import java.util.List;

/**
 * Announcements and research reports: one row per item, opened at web_url.
 */
public class ReportEntity {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private String stock_name;
        private String code;
        private String title;
        /**
         * Kept as the raw string, with no parsing or format check.
         */
        private String publish_time;
        private String web_url;

        public String getStock_name() {
            return stock_name;
        }

        public String getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public String getWeb_url() {
            return web_url;
        }
    }
}
