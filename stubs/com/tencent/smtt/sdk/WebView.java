/*
 * Stand-in for the X5 WebView (com.tencent.smtt.sdk.WebView): a FrameLayout that holds an
 * android.webkit.WebView and hands the project's calls on to it. The X5 clients set on it are
 * called from the system WebView's clients, with this view as their WebView. The X5 extension
 * is the system WebView itself.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;

public class WebView extends FrameLayout {
    private final android.webkit.WebView web;
    private final WebSettings settings;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        web = new android.webkit.WebView(context) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                WebView.this.onScrollChanged(l, t, oldl, oldt);
            }
        };
        settings = new WebSettings(web.getSettings());
        addView(web, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Unlike X5, whose getX5WebViewExtension returns an IX5WebViewExtension and gives null
     * whenever the X5 core is not loaded, this returns the inner system WebView, which is assigned
     * once in the constructor and so is never null.
     */
    public android.webkit.WebView getX5WebViewExtension() {
        return web;
    }

    public WebSettings getSettings() {
        return settings;
    }

    public void loadUrl(String url) {
        web.loadUrl(url);
    }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        web.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public void reload() {
        web.reload();
    }

    public void stopLoading() {
        web.stopLoading();
    }

    public boolean canGoBack() {
        return web.canGoBack();
    }

    public void goBack() {
        web.goBack();
    }

    public void clearHistory() {
        web.clearHistory();
    }

    public void clearCache(boolean includeDiskFiles) {
        web.clearCache(includeDiskFiles);
    }

    public void destroy() {
        web.destroy();
    }

    public void addJavascriptInterface(Object object, String name) {
        web.addJavascriptInterface(object, name);
    }

    /** Key events go to the system WebView, which holds the focus. */
    @Override
    public void setOnKeyListener(OnKeyListener listener) {
        web.setOnKeyListener(listener);
    }

    public void setWebViewClient(final WebViewClient client) {
        web.setWebViewClient(client == null ? null : new android.webkit.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                return client.shouldOverrideUrlLoading(WebView.this, url);
            }

            @Override
            public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                client.onPageStarted(WebView.this, url, favicon);
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                client.onPageFinished(WebView.this, url);
            }

            @Override
            public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
                client.onReceivedError(WebView.this, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedError(android.webkit.WebView view, final android.webkit.WebResourceRequest request,
                                        final android.webkit.WebResourceError error) {
                client.onReceivedError(WebView.this, request(request), new WebResourceError() {
                    @Override
                    public int getErrorCode() {
                        return error.getErrorCode();
                    }

                    @Override
                    public CharSequence getDescription() {
                        return error.getDescription();
                    }
                });
            }

            @Override
            public void onReceivedHttpError(android.webkit.WebView view, android.webkit.WebResourceRequest request,
                                            android.webkit.WebResourceResponse response) {
                client.onReceivedHttpError(WebView.this, request(request), response::getStatusCode);
            }
        });
    }

    private static WebResourceRequest request(final android.webkit.WebResourceRequest request) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return request.getUrl();
            }

            @Override
            public boolean isForMainFrame() {
                return request.isForMainFrame();
            }
        };
    }

    public void setWebChromeClient(final WebChromeClient client) {
        web.setWebChromeClient(client == null ? null : new android.webkit.WebChromeClient() {
            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                client.onProgressChanged(WebView.this, newProgress);
            }

            @Override
            public void onReceivedTitle(android.webkit.WebView view, String title) {
                client.onReceivedTitle(WebView.this, title);
            }

            @Override
            public boolean onShowFileChooser(android.webkit.WebView view, android.webkit.ValueCallback<Uri[]> callback,
                                             FileChooserParams params) {
                // Only the accept types reach the X5 client; the X5 FileChooserParams also offers
                // the mode, capture flag, title and createIntent, but none of these pass through
                // here.
                return client.onShowFileChooser(WebView.this, callback::onReceiveValue, params::getAcceptTypes);
            }

            @Override
            public void onPermissionRequest(final android.webkit.PermissionRequest request) {
                client.onPermissionRequest(new PermissionRequest() {
                    @Override
                    public String[] getResources() {
                        return request.getResources();
                    }

                    @Override
                    public void grant(String[] resources) {
                        request.grant(resources);
                    }
                });
            }
        });
    }
}
