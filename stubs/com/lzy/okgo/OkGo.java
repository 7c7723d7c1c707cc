/*
 * Stand-in for OkGo 2.x (com.lzy.okgo.OkGo), written from the project's calls: a small HTTP
 * client over okhttp3. One shared OkHttpClient sends every request; callbacks run on the main
 * thread. There is no response cache: cache modes and keys are accepted and every request goes
 * to the network.
 * The setting: when the system property "ztl.server" is set (e.g. http://127.0.0.1:18080), the
 * shared client sends every request to that scheme, host and port, keeping path and query; unset,
 * URLs go as written. The project's own okhttp helpers send through getOkHttpClient().
 */
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.store.PersistentCookieStore;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkGo {
    private static OkGo instance;
    private static Application context;
    private final HttpHeaders commonHeaders = new HttpHeaders();
    private OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            for (Map.Entry<String, String> header : commonHeaders.entrySet()) {
                if (chain.request().header(header.getKey()) == null) builder.header(header.getKey(), header.getValue());
            }
            String server = System.getProperty("ztl.server");
            if (server != null && !server.isEmpty()) {
                HttpUrl to = HttpUrl.get(server);
                builder.url(chain.request().url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build());
            }
            return chain.proceed(builder.build());
        }
    }).build();

    public static void init(Application app) {
        context = app;
    }

    public static Context getContext() {
        return context;
    }

    public static synchronized OkGo getInstance() {
        if (instance == null) instance = new OkGo();
        return instance;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public OkGo setConnectTimeout(long millis) {
        client = client.newBuilder().connectTimeout(millis, TimeUnit.MILLISECONDS).build();
        return this;
    }

    public OkGo setReadTimeOut(long millis) {
        client = client.newBuilder().readTimeout(millis, TimeUnit.MILLISECONDS).build();
        return this;
    }

    public OkGo setWriteTimeOut(long millis) {
        client = client.newBuilder().writeTimeout(millis, TimeUnit.MILLISECONDS).build();
        return this;
    }

    public OkGo setCacheMode(CacheMode mode) {
        return this;
    }

    public OkGo setCacheTime(long millis) {
        return this;
    }

    /** Headers added to every request that does not set them itself. */
    public OkGo addCommonHeaders(HttpHeaders headers) {
        commonHeaders.putAll(headers);
        return this;
    }

    public OkGo setCookieStore(PersistentCookieStore store) {
        client = client.newBuilder().cookieJar(store).build();
        return this;
    }

    /** Cancels the waiting and running requests sent with this tag; their callbacks get onError. */
    public void cancelTag(Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) if (tag.equals(call.request().tag())) call.cancel();
        for (Call call : client.dispatcher().runningCalls()) if (tag.equals(call.request().tag())) call.cancel();
    }
}
