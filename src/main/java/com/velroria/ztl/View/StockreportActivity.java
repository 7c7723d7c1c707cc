/*
 * Shows a web page inside the app, with a back icon that closes the screen and a hardware back key
 * that walks the page's history first. init loads the page, sets mixed-content handling on API 21
 * and up, registers objects for the page's scripts, and enables JavaScript and DOM storage.
 * Scripts on the page can call click0 on the object named button to open a native alert with a
 * title and a message.
 */
package com.velroria.ztl.View;

import android.app.AlertDialog;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;

import com.velroria.ztl.Base.BaseActivity;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.OverWrite.webview.OwnWebView;
import com.velroria.ztl.page.R;
import com.tencent.smtt.sdk.WebSettings;

public class StockreportActivity extends BaseActivity {


    /**
     * Both fields are set by StockreportActivity$$ViewBinder and set back to null by its unbind.
     */
    OwnWebView webView;
    ImageView img_back;


    @Override
    protected void init() {
        super.init();
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView.loadUrl("https://api.example/factor/#/");
        String id = SharedUtil.getString("id");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 2: compatibility mode, insecure passive content only, no insecure scripts
            webView.getSettings().setMixedContentMode(2);
        }
        webView.addJavascriptInterface("name", id);
        initWebView();
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of a back press is acted on, so one press goes back one
                // page. Returning false for the key-up and for every other key lets the activity
                // handle them as usual, including finishing when the page has no history.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                        webView.goBack();//返回上一页面
                        return true;
                    }
                }

                return false;
            }
        });
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        //开启javaScript支持
        webSettings.setJavaScriptEnabled(true);
        //开启DOM storage API功能
        webSettings.setDomStorageEnabled(true);

        // The interface is registered under buttonClick.toString(), which returns button, so page
        // scripts reach it as window.button.
        ButtonClick buttonClick = new ButtonClick();
        //表示一个供JavaScript调用时使用类
        webView.addJavascriptInterface(buttonClick, buttonClick.toString());
    }


    @Override
    protected int getContentId() {
        return R.layout.activity_webview;
    }


    private class ButtonClick {
        /**
         * 带参数javaScript方法
         *
         * @param context 标题内容
         * @param html    正文内容
         */
        @JavascriptInterface
        public void click0(String context, String html) {

            show(context, html);


        }

        /**
         * 无参数javaScript方法
         */
        @JavascriptInterface
        public void click0() {
            // Runs when the script calls click0 with no arguments; the dialog gets the title title
            // and an empty message.
            show("title", "");

        }

        @Override
        @JavascriptInterface
        public String toString() {
            return "button";
        }

        /**
         * 弹出框
         *
         * @param context 标题内容
         * @param html    正文内容
         */
        private void show(final String context, final String html) {
            // The bridge calls come on a background thread; the dialog is built on the UI thread.
            // With a null listener, the OK button only dismisses the dialog.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new AlertDialog.Builder(getWindow().getContext()).setTitle(context)
                            .setMessage(html).setPositiveButton("确定", null)
                            .create().show();
                }
            });
        }


    }

    @Override
    public boolean isOpenStatus() {
        return false;
    }
}
