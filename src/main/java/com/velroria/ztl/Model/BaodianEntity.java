/*
 * Gson model of guide categories, each with a name, image path, explanation text and type.
 */
package com.velroria.ztl.Model;

import java.util.List;

/**
 * Guide (bible) categories. pic is a path appended to the image host.
 */
public class BaodianEntity {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * There are no setters, so these fields get values only through reflection such as Gson's.
     */
    public static class DataBean {

        private String name;
        private String pic;
        private String explainText;
        private String type;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getExplainText() {
            return explainText;
        }

        public String getType() {
            return type;
        }
    }
}
