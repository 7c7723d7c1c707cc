/*
 * Builds three request strings from the host and the "stockcode" argument and hands them, with the
 * chart layout, to the presenter, which does the loading. Nothing is requested when the fragment
 * has no arguments.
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

/**
 * Weekly K-line chart, loaded once in init from the "stockcode" argument.
 */
public class WeekLineFragment extends BaseFragment {

    private MainPresenter mainPresenter;
    private MyInteractiveKLineLayout myInteractiveKLineLayout;

    @Override
    protected void init(View view) {
        super.init(view);

        mainPresenter = new MainPresenterCompl(getContext());

        myInteractiveKLineLayout = view.findViewById(R.id.kLineLayout);

        if (getArguments() != null) {
            String code = getArguments().getString("stockcode");
            String host = SharedUtil.getString("host");
            // url is passed both raw and formatted; %S upper-cases the code it inserts, so
            // "600000.sh" becomes "600000.SH".
            String url = host + "/oxapi2/quote/kline?ID=%S&period=Week&delay=1&count=300";

            String url_format = String.format(url, code);
            long nowTime = MyUtils.getNowTime();
            // The current time from MyUtils goes into the quote-info url as the time parameter.
            String url_market = String.format(host + "/oxapi2/quote/v2/quote/info?ID=%s&time=%s&delay=1", code, nowTime);
            // "3" is the week button's index in LandscapeActivity's period radio group.
            mainPresenter.dogetLineData(getContext(), code, "weekline", url, url_format, url_market, myInteractiveKLineLayout, "rorder", "3", "Week");
        }

    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_dayline;
    }
}
