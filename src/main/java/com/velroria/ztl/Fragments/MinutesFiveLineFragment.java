/*
 * Shows a fixed five-minute K-line chart for the stock code passed in arguments. On init it
 * creates the presenter and finds the chart layout. If arguments exist, it builds the K-line URL
 * with the period fixed at 5Min and an info URL stamped with the current time, then asks the
 * presenter once to load both into the chart. Without arguments nothing is requested, and no
 * events trigger later reloads.
 */
package com.velroria.ztl.Fragments;

import android.view.View;

import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.MyLine.MyInteractiveKLineLayout;
import com.velroria.ztl.Presenter.MainPresenter;
import com.velroria.ztl.Presenter.MainPresenterCompl;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.page.R;

public class MinutesFiveLineFragment extends BaseFragment {
    private MainPresenter mainPresenter;
    private MyInteractiveKLineLayout myInteractiveKLineLayout;

    @Override
    protected void init(View view) {
        super.init(view);
        mainPresenter=new MainPresenterCompl(getContext());
        myInteractiveKLineLayout = (MyInteractiveKLineLayout) view.findViewById(R.id.kLineLayout);
        if (getArguments() != null) {
            String stockcode = getArguments().getString("stockcode");
            String host=SharedUtil.getString("host");
            String url=host+"/oxapi2/quote/kline?ID=%S&period=5Min&delay=1&count=300";
            // Only the ID slot remains to fill; %S upper-cases the stock code.
            String urlKline=String.format(url,stockcode);
            long nowtime= MyUtils.getNowTime();
            String requestInfo=String.format(host+"/oxapi2/quote/v2/quote/info?ID=%s&time=%s&delay=1",stockcode,nowtime);
            // Unlike MinFragment, this request uses the "order" flag and "1".
            mainPresenter.dogetLineData(getContext(),
                    stockcode,"fiveline",url,
                    urlKline,requestInfo,
                    myInteractiveKLineLayout,"order","1","5Min");
        }
    }

    @Override
    protected int getContentId() {
        return  R.layout.fragment_dayline;
    }
}
