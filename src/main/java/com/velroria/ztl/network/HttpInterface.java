/*
 * Lets an HTTP caller say that its result should be discarded, and supply its activity.
 */
package com.velroria.ztl.network;

import android.app.Activity;

public interface HttpInterface {
    boolean isDiscardHttp();
    Activity getActivity();
}
