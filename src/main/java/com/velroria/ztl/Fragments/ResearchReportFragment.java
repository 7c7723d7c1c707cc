/*
 * Shows a web page of research reports for one stock, and opens that same page in a separate
 * activity when the "more" layout is tapped. init needs webView and layout_more to be bound before
 * it runs. It adapts the web view and builds the URL from the "stockcode" argument and the current
 * time. The URL is kept in url so the click handler can reuse it.
 */
package com.velroria.ztl.Fragments;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.Base.WebviewSelfAdaption;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.View.OtherWebPageActivity;
import com.velroria.ztl.page.R;
import com.tencent.smtt.sdk.WebView;

public class ResearchReportFragment extends BaseFragment {

    WebView webView;
    LinearLayout layout_more;
    private String url;

    @Override
    protected int getContentId() {
        return R.layout.fragment_diagnosis;
    }

    @Override
    protected void init(View view) {
        super.init(view);
        WebviewSelfAdaption adaption = new WebviewSelfAdaption(getContext());
        adaption.getWebviewAdaption(webView);

        if (getArguments() != null) {
            String stockCode = getArguments().getString("stockcode");
            url = String.format("https://api.research-service.example/research/#/?stock_code=%s&headFlag=0&time=%s", stockCode, MyUtils.getNowTime());
            webView.loadUrl(url);
        }

        layout_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContxt, OtherWebPageActivity.class);
                // url is only set when arguments exist, so without them the extra carries null.
                intent.putExtra("url", url);
                intent.putExtra("show_title", true);
                intent.putExtra("bar_title", "研报");
                // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                // context that is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContxt.startActivity(intent);
            }
        });

    }


    /**
     * Returns true when there is still content to scroll in the drag's direction, or when there is
     * no movement. For example, dy = -5 on a list already scrolled to its end gives false, because
     * canScrollVertically(view, 1) is false there and the other two tests fail.
     */
    private boolean shouldIntercept(View listView, int dy) {
        boolean filter = (dy < 0 && ViewCompat.canScrollVertically(listView, 1))//上拉并且可以下拉的时候拦截
                || (dy > 0 && ViewCompat.canScrollVertically(listView, -1))//下拉并且可以上拉
                || dy == 0;
        return filter;
    }


}
