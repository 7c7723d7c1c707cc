package com.velroria.ztl.View;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.velroria.ztl.Base.BaseActivity;
import com.velroria.ztl.Base.WebviewSelfAdaption;
import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.OverWrite.webview.JLCHFORH5;
import com.velroria.ztl.OverWrite.webview.OwnWebView;
import com.velroria.ztl.page.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the web page of extra "url", with the page's calls to the app ("jlch") answered. The title
 * bar shows only when extra "show_title" is true, with "bar_title" as its text. With
 * "refreshHome" true, closing the page has the home page load again.
 */
public class OtherWebPageActivity extends BaseActivity {
    private OwnWebView webView;
    private boolean refreshHome;
    private JLCHFORH5 jlch;

    @Override
    protected int getContentId() {
        return R.layout.activity_other_web_page;
    }

    @Override
    protected void init() {
        super.init();
        Intent intent = getIntent();
        refreshHome = intent.getBooleanExtra("refreshHome", false);
        if (intent.getBooleanExtra("show_title", false)) {
            ((TextView) findViewById(R.id.main_toolbar_title)).setText(intent.getStringExtra("bar_title"));
            findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            findViewById(R.id.actionbar).setVisibility(View.GONE);
        }
        webView = findViewById(R.id.webView);
        new WebviewSelfAdaption(this).getWebviewAdaption(webView);
        jlch = new JLCHFORH5(this, webView);
        webView.addJavascriptInterface(jlch, "jlch");
        webView.loadUrl(intent.getStringExtra("url"));
    }

    /**
     * Back goes through the page's own history first.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        jlch.onDestroy();
        if (refreshHome) {
            EventBus.getDefault().post(new EventData("refreshHome", null));
        }
        super.onDestroy();
    }
}
