/*
 * Shows a chip-distribution chart for the stockcode argument in a WebView and, when layout_more is
 * tapped, passes the same URL and a title to MainPresenter.doGetShowWebview. The URL is built once
 * in init with MyUtils.getNowTime as its time parameter; without arguments nothing loads and url
 * stays null. onDestroyView removes the WebView's child views and destroys it.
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

public class MarketChoumaFragment extends BaseFragment{
    private static final String TAG=MarketChoumaFragment.class.getSimpleName();
    WebView webView;
    LinearLayout layout_more;
    private MainPresenter mainPresenter;
    private String url;

    @Override
    protected void init(View view) {
        super.init(view);
        mainPresenter = new MainPresenterCompl(getContext());
        new WebviewSelfAdaption(getContext()).getWebviewAdaption(webView);
        if(getArguments()!=null){

            url=String.format("https://charts.quotes.example/chip-distribution/#/chip-distribution/%s?skin=white&headFlag=0&time=%s",getArguments().getString("stockcode"),MyUtils.getNowTime());
            webView.loadUrl(url);
        }


        layout_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainPresenter.doGetShowWebview(getContext(),url,"筹码分布");

            }
        });
    }


    /**
     * Returns true when the view can still scroll in the direction the finger moves, or when dy is
     * 0: dy of -5 with content below gives true, dy of 5 with the view at its top gives false.
     */
    private boolean shouldIntercept(final View view, int dy) {

        boolean shouldIntercept = false;

        //手指向上滑动

        if (dy < 0 && ViewCompat.canScrollVertically(view, 1)) {

            shouldIntercept = true;

        }
        //手指向下滑动
        if (dy > 0 && ViewCompat.canScrollVertically(view, -1)) {

            shouldIntercept = true;

        }
        if (dy == 0) {

            shouldIntercept = true;

        }
        return shouldIntercept;
    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_diagnosis;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (webView != null) {

            webView.removeAllViews();

            webView.destroy();

        }
    }

}
