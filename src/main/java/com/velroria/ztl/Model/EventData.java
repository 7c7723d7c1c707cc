package com.velroria.ztl.Model;

/**
 * The EventBus message: a key telling what happened and the data that goes with it.
 */
public class EventData {

    private String key;
    private Object data;

    public EventData(String key, Object data) {
        this.key = key;
        this.data = data;
    }

    public String getKey() {
        return key;
    }

    public Object getData() {
        return data;
    }
}
