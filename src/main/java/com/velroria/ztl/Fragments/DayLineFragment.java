/*
 * Loads a daily K-line chart for the stock code passed in the arguments. init finds the chart
 * layout, then, if arguments exist, builds a kline request address for 300 Day-period points and a
 * quote info address stamped with the current time, both on the host stored in SharedUtil. It
 * hands both addresses, the unformatted kline template and the layout to
 * MainPresenter.dogetLineData, which does the loading.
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

public class DayLineFragment extends BaseFragment {

    private MyInteractiveKLineLayout myInteractiveKLineLayout;

    private MainPresenter mainPresenter;

    @Override
    protected int getContentId() {
        return R.layout.fragment_dayline;
    }

    @Override
    protected void init(View view) {
        super.init(view);

        mainPresenter = new MainPresenterCompl(getContext());
        myInteractiveKLineLayout = (MyInteractiveKLineLayout) view.findViewById(R.id.kLineLayout);

        // Without arguments no request is made.
        if (getArguments() != null) {

            String stockcode = getArguments().getString("stockcode");

            String host = SharedUtil.getString("host");
            // The uppercase %S in Java formatting upper-cases its argument, so a code such as
            // "sh600000" goes into the kline address as "SH600000"; the quote info address uses %s
            // and keeps the case.
            String timehare_url = host + "/oxapi2/quote/kline?ID=%S&period=Day&delay=1&count=%s";
            int count = 300;//拉取300个数据

            String url = String.format(timehare_url, stockcode, count);
            long now_time = MyUtils.getNowTime();

            String httpUrl = host + "/oxapi2/quote/v2/quote/info?ID=%s&time=%s&delay=1";
            String url2 = String.format(httpUrl, stockcode, now_time);

            // The template is passed alongside the formatted address, together with fixed values
            // for the kind of line, a sort key, a flag and the period.
            mainPresenter.dogetLineData(getContext(), stockcode, "dayline", timehare_url, url, url2, myInteractiveKLineLayout, "rorder", "2", "Day");
        }

    }
}
