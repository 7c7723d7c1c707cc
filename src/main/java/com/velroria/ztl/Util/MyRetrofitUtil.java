package com.velroria.ztl.Util;

import android.content.Context;
import android.os.Handler;

import com.lzy.okgo.OkGo;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a JSON reply through OkGo's shared client. The listener parses it off the main thread
 * (paresJson gets null when the request fails) and gets the parsed object on the main thread.
 */
public class MyRetrofitUtil {
    private final Handler mainHandler;
    private DownListener downListener;

    public MyRetrofitUtil(Context context) {
        mainHandler = new Handler(context.getMainLooper());
    }

    public MyRetrofitUtil setDownListener(DownListener downListener) {
        this.downListener = downListener;
        return this;
    }

    /**
     * requestId comes back with the reply, so one listener can tell its requests apart.
     */
    public void downJson(String url, final int requestId) {
        Request request = new Request.Builder().url(url).build();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(null, requestId);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.body().close();
                    deliver(null, requestId);
                    return;
                }
                deliver(response.body().string(), requestId);
            }
        });
    }

    private void deliver(String json, final int requestId) {
        final Object obj = downListener.paresJson(json, requestId);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                downListener.downSucc(obj, requestId);
            }
        });
    }

    public interface DownListener {
        Object paresJson(String json, int requestId);

        void downSucc(Object obj, int requestId);
    }
}
