/*
 * Stand-in for the X5 loader (com.tencent.smtt.sdk.QbSdk): there is no X5 core to load, the
 * stand-in WebView uses the system WebView, so init reports at once that the core is ready and
 * the X5 view is not in use (onViewInitFinished(false)). Settings are not kept.
 */
package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.Map;

public class QbSdk {
    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void preInit(Context context, PreInitCallback callback) {
        callback.onCoreInitFinished();
        callback.onViewInitFinished(false);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        preInit(context, callback);
    }

    public static void initTbsSettings(Map<String, Object> settings) {
    }
}
