/*
 * Stand-in for OkGo 2.x GET request (com.lzy.okgo.request.GetRequest): collects tag, params (sent
 * as query string), headers and a connect timeout, then sends through OkGo's shared client and
 * hands the body to the StringCallback on the main thread. A 2xx answer goes to onSuccess, any
 * other answer or a failure to onError; onAfter follows either. No cache: cacheKey/cacheMode
 * only keep the chain.
 */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class GetRequest {
    private final String url;
    private Object tag;
    private long connTimeOut;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();

    public GetRequest(String url) {
        this.url = url;
    }

    public GetRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * The key is ignored: the library names its cached response with it, but this stub keeps no
     * cache, so every request goes to the network.
     */
    public GetRequest cacheKey(String key) {
        return this;
    }

    /**
     * The mode is ignored too, so a mode that would make the library read a cached response still
     * fetches from the network here.
     */
    public GetRequest cacheMode(CacheMode mode) {
        return this;
    }

    public GetRequest connTimeOut(long millis) {
        connTimeOut = millis;
        return this;
    }

    public GetRequest headers(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public GetRequest params(String key, String value) {
        params.put(key, value);
        return this;
    }

    public GetRequest params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public void execute(final StringCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            fail(main, callback, null, null, new IOException("Bad URL: " + url));
            return;
        }
        HttpUrl.Builder withParams = parsed.newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) withParams.addQueryParameter(param.getKey(), param.getValue());
        Request.Builder request = new Request.Builder().url(withParams.build()).tag(tag);
        for (Map.Entry<String, String> header : headers.entrySet()) request.header(header.getKey(), header.getValue());
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        if (connTimeOut > 0) client = client.newBuilder().connectTimeout(connTimeOut, TimeUnit.MILLISECONDS).build();
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(main, callback, call, null, e);
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                final String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    fail(main, callback, call, response, e);
                    return;
                }
                if (!response.isSuccessful()) {
                    fail(main, callback, call, response, new IOException("HTTP " + response.code() + ": " + body));
                    return;
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(body, call, response);
                        callback.onAfter(body, null);
                    }
                });
            }
        });
    }

    private static void fail(Handler main, final StringCallback callback, final Call call, final Response response, final Exception e) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, response, e);
                callback.onAfter(null, e);
            }
        });
    }
}
