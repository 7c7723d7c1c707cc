package com.velroria.ztl.Model;

/**
 * One total-share range of the picker menu: its label and bounds (in 100 million shares).
 */
public class ZonggubenEntity {

    private String title;
    private String min;
    private String max;

    public ZonggubenEntity(String title, String min, String max) {
        this.title = title;
        this.min = min;
        this.max = max;
    }

    public String getTitle() {
        return title;
    }

    public String getMin() {
        return min;
    }

    public String getMax() {
        return max;
    }
}
