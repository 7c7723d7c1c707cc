/*
 * Holds four lists of sub-categories, one each for tech, style, finance and adjust. Each entry
 * pairs an int sub_type with a display name and can be edited through setters.
 */
package com.velroria.ztl.Model;

import java.util.List;

/**
 * Sub-categories of the tech, style, finance and adjust factor types.
 */
public class TypeTitleEntiy {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private List<Bean> tech;
        private List<Bean> style;
        private List<Bean> finance;
        private List<Bean> adjust;

        public List<Bean> getTech() {
            return tech;
        }

        public List<Bean> getStyle() {
            return style;
        }

        public List<Bean> getFinance() {
            return finance;
        }

        public List<Bean> getAdjust() {
            return adjust;
        }

        public static class Bean {

            /**
             * sub_type is an int code; only sub_name is meant for display.
             */
            private int sub_type;
            private String sub_name;

            /**
             * The body is empty, so a factor type passed in is dropped and nothing stores or
             * returns it.
             */
            public void setFactor_type(String factor_type) {
            }

            public int getSub_type() {
                return sub_type;
            }

            public void setSub_type(int sub_type) {
                this.sub_type = sub_type;
            }

            public String getSub_name() {
                return sub_name;
            }

            public void setSub_name(String sub_name) {
                this.sub_name = sub_name;
            }
        }
    }
}
