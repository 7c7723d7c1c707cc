/*
 * Shows a web page for one stock code in a web view and, when the more area is tapped, hands the
 * same page to the presenter for a full web view screen. The URL is built once in init from the
 * "stockcode" argument and the current time. Without arguments nothing loads and url stays null.
 */
package com.velroria.ztl.Fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import butterknife.BindView;

import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.Base.WebviewSelfAdaption;
import com.velroria.ztl.Presenter.MainPresenter;
import com.velroria.ztl.Presenter.MainPresenterCompl;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.page.R;
import com.tencent.smtt.sdk.WebView;

public class AskedSecretaryFragment extends BaseFragment {
    @BindView(R.id.webView)
    WebView webView;
    private String url;
    private MainPresenter mainPresenter;
    @BindView(R.id.layout_more)
    LinearLayout layout_more;
    private String urlmore;
    @Override
    protected int getContentId() {
        return R.layout.fragment_diagnosis;
    }

    @Override
    protected void init(View v) {
        super.init(v);
        mainPresenter=new MainPresenterCompl(getContext());
        new WebviewSelfAdaption(getContext()).getWebviewAdaption(webView);
        if(getArguments()!=null){
            url= String.format("https://api.app-service.example/official_qa/#/?stockCode=%s&header=0&time=%s",getArguments().getString("stockcode"), MyUtils.getNowTime());
            webView.loadUrl(url);
        }

        layout_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reuses the URL built in init, time value included, so the opened page repeats
                // the same query.
                mainPresenter.doGetShowWebview(getContext(),url,"问董秘");
            }
        });

    }
    private boolean shouldIntercept(View v, int direction) {
        /**
         * 根据视图能否向上或向下滚动判断是否拦截事件
         */
        boolean intercept = false;
        // Example: direction -1 with content below gives true, direction 1 when already at the top
        // gives false, and 0 always gives true.
        boolean isScrollDown = (direction < 0) && ViewCompat.canScrollVertically(v, 1); //可以向下滚动
        boolean isScrollUp = (direction > 0) && ViewCompat.canScrollVertically(v, -1);  //可以向上滚动
        if(isScrollDown||isScrollUp||(direction==0)){
            intercept=true;
        }
        return intercept;
    }

}
