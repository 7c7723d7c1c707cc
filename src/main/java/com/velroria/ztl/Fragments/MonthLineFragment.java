/*
 * Loads monthly K-line data for the stock code in the arguments into the interactive K-line
 * layout. The presenter is given the raw URL template, the formatted K-line URL and a market-info
 * URL stamped with the current time. Without arguments nothing is requested.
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

public class MonthLineFragment extends BaseFragment {

    private MainPresenter mainPresenter;
    private MyInteractiveKLineLayout myInteractiveKLineLayout;

    @Override
    protected void init(View view) {
        super.init(view);

        mainPresenter = new MainPresenterCompl(getContext());

        myInteractiveKLineLayout = view.findViewById(R.id.kLineLayout);

        if (getArguments()!=null){
            String code = getArguments().getString("stockcode");
            String host = SharedUtil.getString("host");
            // The %S conversion upper-cases the code when it is formatted, unlike the %s used in
            // the market URL.
            String url = host+"/oxapi2/quote/kline?ID=%S&period=Month&delay=1&count=300";

           String url_format = String.format(url, code);//合成url
            long nowTime = MyUtils.getNowTime();
            String url_market = String.format(host+"/oxapi2/quote/v2/quote/info?ID=%s&time=%s&delay=1", code,nowTime);
            mainPresenter.dogetLineData(getContext(),code,"monthline",url,url_format,url_market,myInteractiveKLineLayout,"rorder","4","Month");
        }

    }

    @Override
    protected int getContentId() {
        // This fragment uses the day-line layout, which must contain the kLineLayout id.
        return R.layout.fragment_dayline;
    }
}
