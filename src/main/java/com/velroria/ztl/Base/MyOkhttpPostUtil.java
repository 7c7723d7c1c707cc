package com.velroria.ztl.Base;

import android.content.Context;
import android.util.Log;

import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Blocking form POST through OkGo's shared client, so call it off the main thread.
 */
public class MyOkhttpPostUtil {
    private static final String TAG = MyOkhttpPostUtil.class.getSimpleName();

    public MyOkhttpPostUtil(Context context) {
    }

    /**
     * Posts params as form fields and returns the response body, or null when the request fails.
     */
    public String getPostjson(String url, Map<String, String> params) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            body.add(param.getKey(), param.getValue());
        }
        Request request = new Request.Builder().url(url).post(body.build()).build();
        try (Response response = OkGo.getInstance().getOkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            Log.e(TAG, "getPostjson: " + url, e);
            return null;
        }
    }
}
