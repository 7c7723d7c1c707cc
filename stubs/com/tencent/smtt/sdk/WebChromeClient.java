/*
 * Stand-in for the X5 WebChromeClient (com.tencent.smtt.sdk.WebChromeClient): the page callbacks
 * the project overrides; the stand-in WebView calls them from the system WebView's chrome client.
 * The system WebView asks for files only through onShowFileChooser, so openFileChooser is never
 * called.
 */
package com.tencent.smtt.sdk;

import android.net.Uri;

import com.tencent.smtt.export.external.interfaces.PermissionRequest;

public class WebChromeClient {
    public interface FileChooserParams {
        String[] getAcceptTypes();
    }

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
    }

    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
        return false;
    }

    public void onPermissionRequest(PermissionRequest request) {
    }
}
