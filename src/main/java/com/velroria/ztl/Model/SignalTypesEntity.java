package com.velroria.ztl.Model;

import java.util.List;

/**
 * The short-line signal types of a market. checked is the screen's own selection state.
 */
public class SignalTypesEntity {

    private List<DataBean> min1;

    public List<DataBean> getMin1() {
        return min1;
    }

    public static class DataBean {

        private String type;
        private String info;
        private boolean checked;

        public String getType() {
            return type;
        }

        public String getInfo() {
            return info;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
