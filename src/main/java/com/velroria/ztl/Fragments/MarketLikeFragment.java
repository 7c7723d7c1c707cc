/*
 * Loads a stock-specific web page into an embedded WebView, and a tap on layout_more opens the
 * same page through MainPresenter. init builds the page address from the stockcode argument and
 * the current time, then loads it. onDestroyView tears the WebView down.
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

public class MarketLikeFragment extends BaseFragment {

    WebView webView;
    LinearLayout layout_more;

    private String url;
    private String urlmore;

    private MainPresenter mainPresenter;

    @Override
    protected int getContentId() {
        return R.layout.fragment_diagnosis;
    }

    @Override
    protected void init(View view) {
        super.init(view);
        // The presenter is created here, so the click handler below depends on init having run
        // first.
        mainPresenter = new MainPresenterCompl(getContext());
        new WebviewSelfAdaption(getContext()).getWebviewAdaption(webView);
        if (getArguments() != null) {
            // The %s slots take the stockcode argument and MyUtils.getNowTime(). Without an
            // arguments bundle, nothing is loaded and url stays null, and the click handler then
            // passes that null on.
            url = String.format("https://api.quotes.example/similarKline/#/similar-Kline/%s?skin=white&header=0&time=%s&headFlag=0", getArguments().getString("stockcode"), MyUtils.getNowTime());
            webView.loadUrl(url);
        }
        layout_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter gets the same address as the embedded view, plus a fixed title for
                // the page it shows.
                mainPresenter.doGetShowWebview(getContext(), url, "相似K线");
            }
        });


    }
    // Intercept when the view can still scroll in the given direction, or when there is no direction
    private boolean shouldIntercept(View view, int direction) {
        boolean shouldIntercept = false;

        boolean canScrollVertically_down = false;
        boolean canScrollVertically_up = false;

        if(direction < 0) {
            canScrollVertically_down = ViewCompat.canScrollVertically(view, 1);
        }

        if(direction > 0) {
            canScrollVertically_up = ViewCompat.canScrollVertically(view, -1);
        }

        if(canScrollVertically_down || canScrollVertically_up) {
            shouldIntercept = true;
        } else {
            if(0 == direction) {
                shouldIntercept = true;
            } else {
                shouldIntercept = false;
            }
        }

        return shouldIntercept;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Child views are removed before destroy is called. The null check skips teardown when the
        // field is unset.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }

    }
}
