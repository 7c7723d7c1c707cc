package com.velroria.ztl.Model;

/**
 * EventBus message telling how many rows of the optional list are selected.
 */
public class SelectEvent {

    private int size;

    public SelectEvent(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }
}
