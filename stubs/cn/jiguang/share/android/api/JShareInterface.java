/*
 * Stand-in for JShare (cn.jiguang.share.android.api.JShareInterface): there is no share service,
 * so every share fails at once through the listener's onError.
 */
package cn.jiguang.share.android.api;

import android.content.Context;

public class JShareInterface {
    public static void init(Context context) {
    }

    public static void share(String platform, ShareParams params, PlatActionListener listener) {
        listener.onError(null, 9, -1, new UnsupportedOperationException("No share service for " + platform));
    }
}
