/*
 * Holds a list of news items, each with a title, a body and a raw time string.
 */
package com.velroria.ztl.Model;

import java.util.List;

/**
 * News items. news_time is UTC as "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'".
 */
public class NewsEntity {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private String title;
        private String content;
        /**
         * Kept as text; any conversion to local time has to be done by the reader.
         */
        private String news_time;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getNews_time() {
            return news_time;
        }
    }
}
