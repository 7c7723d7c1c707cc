/*
 * Connectivity check that asks ConnectivityManager for the active network and reports whether that
 * network is connected.
 */
package com.velroria.ztl.Base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Network {

    /**
     * true when the device has a connected network.
     */
    public static boolean isNetworkAvailable(Context context) {
        // null when no network is active, which the next line treats as offline.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
