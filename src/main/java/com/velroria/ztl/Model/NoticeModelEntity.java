/*
 * Holds the user's saved models as a two-level list: Data entries each carry a models list, and
 * each model has a name and its factor string.
 */
package com.velroria.ztl.Model;

import java.util.List;

/**
 * The user's saved stock-picker models. factors is a model string: factor values joined by
 * ';' (see FactorEntity.DataBean.getReqValues).
 */
public class NoticeModelEntity {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        /**
         * Models are nested one level below Data, so reaching them takes two lookups, getData()
         * then getModels().
         */
        private List<ModelsBean> models;

        public List<ModelsBean> getModels() {
            return models;
        }

        public static class ModelsBean {

            private String _name;
            private String factors;

            public String get_name() {
                return _name;
            }

            /**
             * This is the only setter in the file, so the name is the one field that can change
             * after the object is built.
             */
            public void set_name(String _name) {
                this._name = _name;
            }

            public String getFactors() {
                return factors;
            }
        }
    }
}
