/*
 * Loads a time-effect page for one stock code into a WebView, and the "more" layout lets the user
 * open the same page through the presenter. init sets up the WebView, builds the URL from the
 * "stockcode" argument and loads it. onDestroyView tears the WebView down.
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

public class TimeEffectFragment extends BaseFragment {

    WebView webView;
    LinearLayout layout_more;
    private String url;
    private MainPresenter mainPresenter;


    @Override
    protected int getContentId() {
        return R.layout.fragment_diagnosis;
    }

    @Override
    protected void init(View mRootView) {
        super.init(mRootView);

        mainPresenter = new MainPresenterCompl(getContext());

        new WebviewSelfAdaption(getContext()).getWebviewAdaption(webView);

        if (getArguments() != null) {
            //接收stockcode参数
            String stockcode = getArguments().getString("stockcode");
            // The stock code goes into the URL path, followed by fixed skin and header values and
            // the current time. Without arguments no page loads and the click passes a null url.
            long nowTime = MyUtils.getNowTime();
            url = String.format("https://api.service.example/time-effect/#/time-effect/%s?skin=white&header=0&time=%s",
                    stockcode, nowTime);
            webView.loadUrl(url);

        }
        layout_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainPresenter.doGetShowWebview(getContext(), url, "时间效应");
            }
        });
    }


    /**
     * 判断当前滑动距离下是否应拦截滑动
     */
    private boolean shouldIntercept(View target, int distance) {
        // Distance 0 yields true. A negative distance yields true only while the view can scroll
        // down, and a positive one only while it can scroll up, so -5 at the bottom edge yields
        // false.
        boolean result;
        boolean down = (distance < 0) && ViewCompat.canScrollVertically(target, 1);
        boolean up = (distance > 0) && ViewCompat.canScrollVertically(target, -1);
        if (down) { //向下滑动
            result = true;
        } else if (up) {//向上滑动
            result = true;
        } else if (distance == 0) {//静止
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Child views are removed before destroy, and the guard skips teardown when the WebView
        // field is null.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
    }
}
