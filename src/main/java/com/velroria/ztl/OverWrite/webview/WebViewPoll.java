/*
 * Keeps two OwnWebViews built from one Context: init first builds the home view, sets its cache
 * and starts loading, then builds a second view that stays blank. Getters return null until the
 * matching init method has run.
 */
package com.velroria.ztl.OverWrite.webview;

import android.content.Context;
import android.util.Log;

import com.velroria.ztl.Base.SharedUtil;
import com.tencent.smtt.sdk.WebSettings;

/**
 *  共享WebView池
 */
public class WebViewPoll {

    private OwnWebView homeWebView;
    private OwnWebView otherWebView;

    private Context context;

    public WebViewPoll(Context context) {
        this.context = context;
    }

    //初始化主页面的WebView
    public void initHomeWebView(){
        if(homeWebView == null){
            homeWebView = new OwnWebView(context);
        }
        String cachePath;
        // An empty stored path only logs, leaving the app cache path unset.
        cachePath = SharedUtil.getString("cachepatch");

        // 设置 Application Caches 缓存目录
        if(cachePath.length() !=0){
            homeWebView.getSettings().setAppCachePath(cachePath);
        }else {
             Log.e("print","initHomeWebView: 需要设置cache缓存目录才能开启 application cache缓存服务");
        }
        homeWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        // The millisecond timestamp makes each request URL distinct, and OwnWebView.loadUrl
        // appends the device and user parameters.
        homeWebView.loadUrl(String.format("https://api-cm.stock-app.example/ztlApp_Main/?time=%s&version=1.0.0", System.currentTimeMillis()));

    }
    public void initOhterWebView(){
        if(otherWebView == null){
            otherWebView = new OwnWebView(context);
        }
    }

    public void init(){
        initHomeWebView();
        initOhterWebView();
    }


    public OwnWebView getHomeWebView() {
        return homeWebView;
    }

    public OwnWebView getOtherWebView() {
        return otherWebView;
    }

    public Context getContext() {
        return context;
    }
}
