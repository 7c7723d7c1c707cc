/*
 * Runs HTTP requests on an AsyncTask with OkHttp and parses JSON responses into BaseBean
 * subclasses with fastjson. postDefault, postCustom and both getDefault overloads build a
 * Request.Builder and pass it to httpCustom. httpCustom shows the optional dialog, executes the
 * call synchronously in doInBackground, and delivers the result on the main thread in
 * onPostExecute. Every outcome, including transport failures, becomes a BaseBean whose httpCode
 * selects onSuccess or onNetworkError, and onNext follows either way. The shared mClient supplies
 * the timeouts for postCustom, postDefault and getDefault.
 */
package com.velroria.ztl.network.utils;

import android.os.AsyncTask;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.velroria.ztl.network.BaseBean;
import com.velroria.ztl.network.DialogPopwindowInterface;
import com.velroria.ztl.network.HttpInterface;
import com.velroria.ztl.network.OKHttpListener;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class HttpUtils {
    private static final String TAG = HttpUtils.class.getSimpleName();
    /**
     * One shared client with a 15 s connect timeout and 20 s write and read timeouts, so
     * connections are pooled across calls.
     */
    private static final OkHttpClient mClient = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).
            writeTimeout(20, TimeUnit.SECONDS).
            readTimeout(20, TimeUnit.SECONDS).
            build();
    /**
     * Content type for postDefault bodies, which are the JSON text of a MapUtils.
     */
    private static final MediaType mMediaType = MediaType.parse("application/json;charset=UTF-8");
    /**
     * Parameter and header names; within this class only KEY_USERTOKEN is used, as the header name
     * added to every request.
     */
    public static final String KEY_USERID="userId";
    public static final String KEY_STOREID="storeId";
    public static final String KEY_PAGENUM="pageNum";
    public static final String KEY_PAGESIZE="pageSize";
    public static final String KEY_USERTOKEN="userToken";
    /**
     * Core request path. builder supplies the method and body, and tag is both the OkHttp request
     * tag and the value passed back to onSuccess. listener must be non-null, because onPostExecute
     * calls it unless httpInterface discards the result.
     */
    public static <T extends BaseBean> void httpCustom(final String httpUrl, final String tag,
                                                       final Request.Builder builder,
                                                       final DialogPopwindowInterface dialog,
                                                       final Class<T> mClass,
                                                       final OkHttpClient client,
                                                       final HttpInterface httpInterface,
                                                       final OKHttpListener<T> listener) {
        // An AsyncTask must be created and executed on the main thread, so the dialog is shown
        // there too, before the background work starts.
        if (dialog != null) {
            dialog.show();
        }
        new AsyncTask<Void, Void, BaseBean>() {

            @Override
            protected void onPostExecute(BaseBean s) {
                super.onPostExecute(s);
                // Dismiss only while the dialog's activity is still alive; any exception from
                // dismiss is ignored so the listener is still reached.
                if (dialog != null && dialog.getActivity() != null && !dialog.getActivity().isFinishing()) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                    }
                }
                // s is never null here: every branch of doInBackground assigns a BaseBean. A null
                // parse result throws on the httpCode assignment and lands in the -999 branch.
                Log.d(TAG, "onPostExecute: " + s.response);
                // The discard check comes after the dismiss, so the dialog still closes when the
                // caller no longer wants the result, as with a finishing BaseActivity. In that
                // case no listener method runs.
                if (httpInterface != null && httpInterface.isDiscardHttp()) {
                    return;
                }
                // Only httpCode decides the branch: a 200 whose body failed to parse arrives with
                // httpCode -999 and goes to onNetworkError.
                if (s.httpCode == 200) {
                    listener.onSuccess(s, tag);
                } else {
                    listener.onNetworkError(s);
                }
                // onNext runs after either branch, for work that is common to success and failure.
                listener.onNext(s);
            }

            @Override
            protected BaseBean doInBackground(Void... vs) {
                BaseBean baseBean = null;
                // The passed builder is changed in place on the worker thread, which sets its tag
                // and URL and adds the userToken header.
                final Request.Builder builder1 = builder.tag(tag).
                        url(httpUrl).
                        addHeader(KEY_USERTOKEN,"token");
                Log.d(TAG, "doInBackground: ");
                try {
                    // execute() blocks this worker thread; its timeouts come from the client that
                    // was passed in.
                    Response response = client.newCall(builder1.build()).execute();
                    // The body is read fully before the status is checked, so error bodies are
                    // also kept in the BaseBean; string() also closes the response body.
                    String body = response.body().string();
                    Log.d(TAG, "doInBackground: body.length="+body.length()+"    " + body);
                    Log.d(TAG, "doInBackground: code=" + response.code());
                    if (response.code() == 200) {
                        Log.d(TAG, "doInBackground: mClass 00 " + mClass.getSimpleName());
                        try {
                            Log.d(TAG, "doInBackground: mClass 22 " + mClass.getSimpleName());
                            // Parse into the caller's class, then add the status, raw text and URL
                            // to the bean so listeners can see them.
                            baseBean = JSON.parseObject(body, mClass);
                            Log.d(TAG, "doInBackground: mClass 33 " + mClass.getSimpleName());
                            baseBean.httpCode = response.code();
                            baseBean.response = body;
                            baseBean.httpUrl = httpUrl;
                            Log.d(TAG, "doInBackground: mClass 11 " + mClass.getSimpleName());
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.d(TAG, "doInBackground: 00 ", e);
                            // Parse failure on a 200: httpCode becomes -999, and the raw body and
                            // headers are kept for onNetworkError.
                            baseBean = new BaseBean(-999, null, body, httpUrl, response.headers());
                        }
                    } else {

                        Log.d(TAG, "doInBackground: 22 ");
                        // Non-200 statuses are passed on unparsed; for example, a 404 reaches
                        // onNetworkError with httpCode 404 and the error body.
                        baseBean = new BaseBean(response.code(), null, body, httpUrl, response.headers());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d(TAG, "doInBackground:  11 ", e);
                    // Any exception outside the parse block, such as an I/O failure, gives
                    // httpCode -998 with no body or headers.
                    baseBean = new BaseBean(-998, null, null, httpUrl, null);
                }
                return baseBean;
            }
        }.execute();
    }

    /**
     * POST with a body built by the caller and an optional dialog, using the shared client.
     */
    public static <T extends BaseBean> void postCustom(String httpUrl, String tag,
                                                       RequestBody requestBody,
                                                       DialogPopwindowInterface dialog,
                                                       Class<T> mClass,
                                                       HttpInterface httpInterface,
                                                       OKHttpListener<T> listener) {
        httpCustom(httpUrl, tag, new Request.Builder().post(requestBody), dialog, mClass, mClient, httpInterface, listener);
    }

    /**
     * POST of the MapUtils as JSON text, with no dialog. The body is serialized here, on the
     * calling thread, so a shared getHttpInstance map can be cleared and reused right after this
     * call.
     */
    public static <T extends BaseBean> void postDefault(String httpUrl, String tag,
                                                        MapUtils mapUtils,
                                                        Class<T> mClass,
                                                        HttpInterface httpInterface,
                                                        OKHttpListener<T> listener) {
        postCustom(httpUrl, tag, RequestBody.create(mMediaType, mapUtils.toString()), null, mClass, httpInterface, listener);
    }

    /**
     * GET with no dialog; an empty Request.Builder defaults to GET.
     */
    public static <T extends BaseBean> void getDefault(String httpUrl, String tag,
                                                       Class<T> mClass,
                                                       HttpInterface httpInterface,
                                                       OKHttpListener<T> listener) {
        httpCustom(httpUrl, tag, new Request.Builder(), null, mClass, mClient, httpInterface, listener);
    }

    /**
     * The same GET with a dialog shown during the request; in this overload mClass comes before
     * dialog.
     */
    public static <T extends BaseBean> void getDefault(String httpUrl, String tag,
                                                       Class<T> mClass,
                                                       DialogPopwindowInterface dialog,
                                                       HttpInterface httpInterface,
                                                       OKHttpListener<T> listener) {
        httpCustom(httpUrl, tag, new Request.Builder(), dialog, mClass, mClient, httpInterface, listener);
    }
}
