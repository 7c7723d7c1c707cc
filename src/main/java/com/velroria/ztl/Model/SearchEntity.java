/*
 * Holds stock search results as a list of rows, each with code, name and spell name. Unlike the
 * reply-only beans, each row has setters, so rows can also be built by hand.
 */
package com.velroria.ztl.Model;

import java.util.List;

/**
 * Stock search results. ResultsBean also holds the search history rows read back from the
 * database.
 */
public class SearchEntity {

    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public static class ResultsBean {

        private String stock_code;
        private String stock_name;
        /**
         * Carried alongside the code and name; no code here reads or derives it.
         */
        private String spell_name;

        public String getStock_code() {
            return stock_code;
        }

        /**
         * The setters have no checks, so null or empty values are stored as given.
         */
        public void setStock_code(String stock_code) {
            this.stock_code = stock_code;
        }

        public String getStock_name() {
            return stock_name;
        }

        public void setStock_name(String stock_name) {
            this.stock_name = stock_name;
        }

        public String getSpell_name() {
            return spell_name;
        }

        public void setSpell_name(String spell_name) {
            this.spell_name = spell_name;
        }
    }
}
