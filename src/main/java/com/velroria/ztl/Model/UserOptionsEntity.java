package com.velroria.ztl.Model;

/**
 * A web page's request to store (action 0) or read back (action 1) a value under key (JL0700).
 */
public class UserOptionsEntity {

    private int action;
    private String key;
    private String data;

    public int getAction() {
        return action;
    }

    public String getKey() {
        return key;
    }

    public String getData() {
        return data;
    }
}
