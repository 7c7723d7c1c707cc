/*
 * Stand-in for OkGo 2.x StringCallback (com.lzy.okgo.callback.StringCallback): receives the
 * response body as a String. GetRequest calls these on the main thread: onSuccess or onError,
 * then onAfter.
 */
package com.lzy.okgo.callback;

import android.util.Log;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {
    public abstract void onSuccess(String s, Call call, Response response);

    public void onError(Call call, Response response, Exception e) {
        Log.w("OkGo", "request failed", e);
    }

    public void onAfter(String s, Exception e) {
    }
}
