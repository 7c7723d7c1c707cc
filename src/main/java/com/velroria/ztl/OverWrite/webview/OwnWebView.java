/*
 * Extends the Tencent SDK WebView so pages run with JavaScript and DOM storage on, and loadUrl
 * appends device and login parameters to http(s) URLs. Two dialogs sit over it: a progress dialog
 * while loading, if showProgressPage is set, and an error page, if showErrorPage is set.
 * Main-frame HTTP errors, network errors and error-looking titles all reach onLordUrlError, which
 * raises loadFailed so the error page stays up until loadUrl or reload. Pulling the error page's
 * swipe layout calls reload, and optional listeners get scroll changes and load results.
 */
package com.velroria.ztl.OverWrite.webview;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velroria.ztl.Model.UserInfo;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.page.R;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

public class OwnWebView extends WebView {

    private final String TAG = OwnWebView.class.getName();
    /**
     * Code passed to the error listener when the title signals an error but contains neither 404
     * nor 500.
     */
    private final int UNKNOW_ERROR = 900;

    private Dialog errorPageDialog;
    private Dialog progressBarDialog;
    private SwipeRefreshLayout errorSwipeRefresh;
    /**
     * When false, load errors still reach the listener but no error dialog is shown; the progress
     * flag below defaults the same way.
     */
    private boolean showErrorPage = false;
    private boolean showProgressPage = false;
    /**
     * Set by onLordUrlError and cleared by loadUrl and reload; onPageFinished reads it so a page
     * that finishes after an error keeps the error dialog open.
     */
    private boolean loadFailed = false;

    public OwnWebView(Context context) {
        super(context);
        init();
    }

    public OwnWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OwnWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shared by all three constructors. initShowPageDialog must run before the refresh listener is
     * attached, because errorSwipeRefresh is only assigned while the error dialog is built.
     */
    private void init(){

        // The extension view can be null, so scroll bars are hidden only when one is returned.
        if(getX5WebViewExtension()!=null){
            getX5WebViewExtension().setHorizontalScrollBarEnabled(false);
            getX5WebViewExtension().setVerticalScrollBarEnabled(false);
        }
        getSettings().setJavaScriptEnabled(true); // 设置js解析
        getSettings().setDomStorageEnabled(true);

        setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // Only the main document counts, so failed images or scripts are ignored. Only the
                // URL path is passed on, without scheme, host or query.
                if(request.isForMainFrame()){
                    onLordUrlError(view, request.getUrl().getPath(), errorResponse.getStatusCode());
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                onLordUrlError(view, failingUrl, errorCode);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Filters to the main frame, then delegates to the older overload, so both error
                // paths end in onLordUrlError with the full URL string.
                if(request.isForMainFrame()){
                    onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if(progressBarDialog!= null && progressBarDialog.isShowing()){
                    progressBarDialog.dismiss();
                }
                if(!loadFailed && errorPageDialog!= null && errorPageDialog.isShowing()){
                    errorPageDialog.dismiss();
                }
                errorSwipeRefresh.setRefreshing(false);
                errorSwipeRefresh.setEnabled(true);
            }
        });

        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                // Titles are tested in order, so one containing both 404 and 500 counts as 404,
                // and any title holding those digits, such as one naming 1404, counts as an error.
                // The error test ignores case; all other titles report success with a null URL.
                if(s.contains("404")){
                    onLordUrlError(webView, null, 404);
                }else if(s.contains("500")){
                    onLordUrlError(webView, null, 500);
                }else{
                    if(s.toLowerCase().contains("error") || s.contains("网页无法打开")){
                        onLordUrlError(webView, null, UNKNOW_ERROR);
                    }else{
                        onLordUrlSuccess(webView, null);
                    }
                }
            }
        });

        initShowPageDialog();
        errorSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Disabled until onPageFinished, so repeated pulls cannot start overlapping
                // reloads.
                errorSwipeRefresh.setEnabled(false);
                reload();
            }
        });
    }


    /**
     * Always sends device=android; info and user_name are added only when UserInfo has an id. The
     * nickname is URI-encoded, so a b is sent as a%20b.
     */
    private Map<String, String> getParams(){
        Map<String, String> params = new HashMap<>();
        params.put("device", "android");
        if(UserInfo.get_id() != null){
            String userInfoBasisString = UserInfo.getJsonMsg("user_id|phone|android_version"); //以|分割选取UserInfo的字段
            params.put("info", MyUtils.getBase64(userInfoBasisString));
            params.put("user_name", Uri.encode(UserInfo.getNickname()));
        }
        return params;
    }


    @Override
    public void loadUrl(String s) {
        Log.d(TAG, "loadUrl: "+ s);
        // The prefix test also matches https; other schemes such as javascript: or file: load
        // unchanged.
        if(s.startsWith("http")){
            s = MyUtils.urlAddParams(s, getParams());
        }
        super.loadUrl(s);
        if(progressBarDialog == null || errorPageDialog == null){
            initShowPageDialog();
        }
        if(!progressBarDialog.isShowing() && showProgressPage){
            progressBarDialog.show();
        }
        if(errorPageDialog.isShowing()){
            errorPageDialog.dismiss();
        }
        loadFailed = false;
    }

    @Override
    public void reload() {
        // Unlike loadUrl, no parameters are added; the current URL keeps whatever loadUrl
        // appended. Dialog handling matches loadUrl.
        super.reload();
        if(progressBarDialog == null || errorPageDialog == null){
            initShowPageDialog();
        }
        if(!progressBarDialog.isShowing() && showProgressPage){
            progressBarDialog.show();
        }
        if(errorPageDialog.isShowing()){
            errorPageDialog.dismiss();
        }
        loadFailed = false;
    }

    public void showErrorPage(boolean showErrorPage){
        this.showErrorPage = showErrorPage;
    }

    public void showProgressPage(boolean showProgressPage){
        this.showProgressPage = showProgressPage;
    }

    private void onLordUrlError(WebView w, String s, int error){
        if(showErrorPage){
            // The && short-circuits, so s is examined only when the error dialog has not been
            // built.
            if(errorPageDialog == null && (s.startsWith("http") || s.startsWith("https"))){
                initShowPageDialog();
            }
            loadFailed = true;
            errorPageDialog.show();
        }
        // The listener hears of every error whether or not the dialog is enabled; s may be null, a
        // path or a full URL.
        if(mOnLoadUrlErrorCallback!=null){
            mOnLoadUrlErrorCallback.onLordUrlError(w, s, error);
        }
    }

    private void onLordUrlSuccess(WebView w, String s){
        if(mOnLoadUrlErrorCallback!=null){
            mOnLoadUrlErrorCallback.onLordUrlSuccess(w, s);
        }
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(mOnScrollChangedCallback!=null){
            // Deltas come first: a move from t=100 to t=120 gives onScroll(0, 20), then the
            // absolute positions follow.
            mOnScrollChangedCallback.onScroll(l - oldl, t - oldt);
            mOnScrollChangedCallback.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /**
     * 滑动监听接口
     */
    public OnScrollChangedCallback getOnScrollChangedCallback() {
        return mOnScrollChangedCallback;
    }
    public void setOnScrollChangedCallback(
            final OnScrollChangedCallback onScrollChangedCallback) {
        mOnScrollChangedCallback = onScrollChangedCallback;
    }
    private OnScrollChangedCallback mOnScrollChangedCallback;
    public interface OnScrollChangedCallback {
        void onScrollChanged(int l, int t, int oldl, int oldt);
        void onScroll(int dx, int dy);
    }

    /**
     * 加载出错接口
     */
    public OnLoadUrlErrorCallback getOnLoadUrlErrorCallback() {
        return mOnLoadUrlErrorCallback;
    }
    public void setOnLoadUrlErrorCallback(final OnLoadUrlErrorCallback onLoadUrlErrorCallback) {
        mOnLoadUrlErrorCallback = onLoadUrlErrorCallback;
    }
    private OnLoadUrlErrorCallback mOnLoadUrlErrorCallback;

    public interface OnLoadUrlErrorCallback{
        void onLordUrlError(WebView webView, String s, int error);
        void onLordUrlSuccess(WebView webView, String s);
    }


    /**
     * Builds each dialog only while it is null, so repeated calls keep existing ones. Both ignore
     * back presses and outside touches.
     */
    private void initShowPageDialog(){
        if(errorPageDialog == null){
            errorPageDialog = new Dialog(getContext(), R.style.MyAlertDialogStyle);
            View main = LayoutInflater.from(getContext()).inflate(R.layout.error_page, null);
            errorSwipeRefresh = main.findViewById(R.id.swipeLayout);
            errorPageDialog.setContentView(main);
            errorPageDialog.setCanceledOnTouchOutside(false);
            errorPageDialog.setCancelable(false);
        }
        if(progressBarDialog == null){
            progressBarDialog = new Dialog(getContext(), R.style.MyAlertDialogStyle);
            View main = LayoutInflater.from(getContext()).inflate(R.layout.progress_bar_page, null);
            progressBarDialog.setContentView(main);
            progressBarDialog.setCanceledOnTouchOutside(false);
            progressBarDialog.setCancelable(false);
        }
    }

}
