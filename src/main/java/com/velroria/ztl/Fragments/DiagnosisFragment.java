/*
 * Shows a stock diagnosis page for the "stockcode" argument in a WebView, with a "more" row that
 * reopens the same URL through MainPresenter under the title "诊股". init builds the URL once, and
 * the click handler reads it later from the url field.
 */
package com.velroria.ztl.Fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.Base.WebviewSelfAdaption;
import com.velroria.ztl.Presenter.MainPresenter;
import com.velroria.ztl.Presenter.MainPresenterCompl;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.page.R;
import com.tencent.smtt.sdk.WebView;

public class DiagnosisFragment extends BaseFragment {
    WebView webView;
    LinearLayout layout_more;
    private MainPresenter mainPresenter;
    private String url;
    @Override
    protected int getContentId() {
        return R.layout.fragment_diagnosis;
    }

    @Override
    protected void init(View view) {
        super.init(view);
        mainPresenter = new MainPresenterCompl(getContext());
        WebviewSelfAdaption webviewSelfAdaption= new WebviewSelfAdaption(getContext());

        webviewSelfAdaption.getWebviewAdaption(webView);
        if (getArguments() != null) {
            String stockcode = getArguments().getString("stockcode");
            // The current time goes into the query, so each init requests a distinct URL.
            long nowTime = MyUtils.getNowTime();
            url = String.format("https://api.example/docStock-white/#/doc-stock/%s?header=0&time=%s", stockcode, nowTime);
            webView.loadUrl(url);
        }
        layout_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainPresenter.doGetShowWebview(getContext(), url, "诊股");
            }
        });
    }

    /**
     * Returns true for direction 0, for a negative direction while the view can still scroll down,
     * and for a positive direction while it can still scroll up. For example, direction -1 at the
     * bottom of the content gives false.
     */
    private boolean shouldIntercept(View targetView, int direction) {
        final boolean canScrollTop = ViewCompat.canScrollVertically(targetView, 1);//true表示还能向下滚动
        final boolean canScrollBottom = ViewCompat.canScrollVertically(targetView, -1);//true表示还能向上滚动

        return (direction < 0 && canScrollTop)
                || (direction > 0 && canScrollBottom)
                || (direction == 0);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check skips a view that was never bound.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
    }
}
