/*
 * Stand-in for the X5 WebSettings (com.tencent.smtt.sdk.WebSettings): hands each setting on to
 * the settings of the system WebView inside the stand-in WebView. The system WebView has had no
 * application cache since API 33, so the app-cache settings have nothing to set.
 */
package com.tencent.smtt.sdk;

public class WebSettings {
    public static final int LOAD_DEFAULT = android.webkit.WebSettings.LOAD_DEFAULT;
    private final android.webkit.WebSettings settings;

    WebSettings(android.webkit.WebSettings settings) {
        this.settings = settings;
    }

    public void setJavaScriptEnabled(boolean enabled) {
        settings.setJavaScriptEnabled(enabled);
    }

    public void setJavaScriptCanOpenWindowsAutomatically(boolean enabled) {
        settings.setJavaScriptCanOpenWindowsAutomatically(enabled);
    }

    public void setDomStorageEnabled(boolean enabled) {
        settings.setDomStorageEnabled(enabled);
    }

    public void setUseWideViewPort(boolean use) {
        settings.setUseWideViewPort(use);
    }

    public void setLoadWithOverviewMode(boolean overview) {
        settings.setLoadWithOverviewMode(overview);
    }

    public void setDefaultTextEncodingName(String encoding) {
        settings.setDefaultTextEncodingName(encoding);
    }

    public void setAllowContentAccess(boolean allow) {
        settings.setAllowContentAccess(allow);
    }

    public void setAllowFileAccess(boolean allow) {
        settings.setAllowFileAccess(allow);
    }

    public void setAllowFileAccessFromFileURLs(boolean allow) {
        settings.setAllowFileAccessFromFileURLs(allow);
    }

    public void setAllowUniversalAccessFromFileURLs(boolean allow) {
        settings.setAllowUniversalAccessFromFileURLs(allow);
    }

    public void setCacheMode(int mode) {
        settings.setCacheMode(mode);
    }

    public void setMixedContentMode(int mode) {
        settings.setMixedContentMode(mode);
    }

    public void setAppCacheEnabled(boolean enabled) {
    }

    public void setAppCachePath(String path) {
    }
}
