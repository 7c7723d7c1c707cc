package com.velroria.ztl.Model;

/**
 * The ids of the hot factors of the day, week and month and of the day's new ones, each
 * ','-separated.
 */
public class YinziAllEntity {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private String hotDay;
        private String hotWeek;
        private String hotMonth;
        private String newDay;

        public String getHotDay() {
            return hotDay;
        }

        public String getHotWeek() {
            return hotWeek;
        }

        public String getHotMonth() {
            return hotMonth;
        }

        public String getNewDay() {
            return newDay;
        }
    }
}
