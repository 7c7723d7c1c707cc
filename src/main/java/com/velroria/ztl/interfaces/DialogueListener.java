/*
 * Listener told whether a dialog was cancelled or confirmed, along with an attached object.
 */
package com.velroria.ztl.interfaces;

public interface DialogueListener {
    public enum Action {
        CANCEL,
        SURE,
    }

    void actions(Action action, Object obj);
}
