/*
 * Wraps a single DataBean holding one description string.
 */
package com.velroria.ztl.Model;

/**
 * Description of a technical signal form.
 */
public class TechFormEntity {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private String desc;

        public String getDesc() {
            return desc;
        }
    }
}
