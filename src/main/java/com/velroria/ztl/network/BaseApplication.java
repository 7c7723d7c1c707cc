/*
 * Application subclass that stores its instance in a static field during onCreate; Utils reads it
 * to build toasts.
 */
package com.velroria.ztl.network;

import android.app.Application;

public class BaseApplication extends Application {
    public static BaseApplication bApp;

    @Override
    public void onCreate() {
        super.onCreate();
        bApp = this;
    }
}
