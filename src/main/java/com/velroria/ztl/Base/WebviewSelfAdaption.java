package com.velroria.ztl.Base;

import android.content.Context;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * Sets a WebView up so its pages run their scripts and fit the screen width.
 */
public class WebviewSelfAdaption {

    public WebviewSelfAdaption(Context context) {
    }

    public void getWebviewAdaption(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
    }
}
