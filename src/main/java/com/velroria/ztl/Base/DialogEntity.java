package com.velroria.ztl.Base;

/**
 * One popup choice: the text shown (minute) and the value it stands for.
 */
public class DialogEntity {
    private String minute;
    private String value;

    public DialogEntity(String minute, String value) {
        this.minute = minute;
        this.value = value;
    }

    public String getMinute() {
        return minute;
    }

    public String getValue() {
        return value;
    }
}
