/*
 * Progress UI contract: HttpUtils shows it before a request and dismisses it after the result
 * arrives.
 */
package com.velroria.ztl.network;

public interface DialogPopwindowInterface extends HttpInterface {
    void show();

    void dismiss();

    boolean isShowing();

}
