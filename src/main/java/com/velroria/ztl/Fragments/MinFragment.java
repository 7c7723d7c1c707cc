/*
 * Draws an intraday K-line chart whose period is chosen by "minutesurl" events. init registers the
 * fragment with the default EventBus and creates the presenter. It also finds the chart layout
 * and, only when arguments exist, reads the stock code and builds a URL template from the stored
 * host. Each event maps its type string to a line type, period and order flag. It then passes the
 * formatted K-line URL, an info URL and the chart to the presenter to load. Event handling relies
 * on init having seen arguments, since host, code and url are set only there.
 */
package com.velroria.ztl.Fragments;

import android.view.View;

import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.MyLine.MyInteractiveKLineLayout;
import com.velroria.ztl.Presenter.MainPresenter;
import com.velroria.ztl.Presenter.MainPresenterCompl;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.page.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MinFragment extends BaseFragment {
    private MainPresenter mainPresenter;
    private MyInteractiveKLineLayout myInteractiveKLineLayout;
    private String code;
    private String host,url;

    @Override
    protected void init(View view) {
        super.init(view);
        // Registration here is unconditional, unlike in the other fragments, and is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        mainPresenter=new MainPresenterCompl(getContext());
        myInteractiveKLineLayout = (MyInteractiveKLineLayout) view.findViewById(R.id.kLineLayout);
        if (getArguments() != null) {
            code = getArguments().getString("stockcode");
            host= SharedUtil.getString("host");
            // The ID uses %S, which upper-cases the code when formatted; the period slot stays
            // open until an event supplies it.
            url=host+"/oxapi2/quote/kline?ID=%S&period=%s&delay=1&count=300";
        }

    }
    @Override
    protected int getContentId() {
        return R.layout.fragment_dayline;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventData(EventData data) {
        if(data.getKey().equals("minutesurl")){
            String type=(String)data.getData();
            String flag="rorder";//rorder:逆序 order:正序
            long nowtime= MyUtils.getNowTime();
            // The current time from getNowTime goes into the stock info request URL.
            String requestInfo=String.format(host+"/oxapi2/quote/v2/quote/info?ID=%s&time=%s&delay=1",code,nowtime);//股票基础信息
            String lineType="fifteenline";
            String period;
            // For example, "30Min" yields lineType "thirtyline" and period "30Min". Any unlisted
            // type falls to the default and keeps the initial "fifteenline" with period "15Min",
            // the same as the "15Min" case. A null type would throw here.
            switch (type){
                case "1MinK":
                    flag="rorder";
                    lineType="minutesline";
                    // The "1MinK" type maps to the period string "1Min", not to its own name.
                    period="1Min";
                    break;
                case "5Min":
                    flag="rorder";
                    lineType="fiveline";
                    period="5Min";
                    break;
                case "15Min":
                    flag="rorder";
                    lineType="fifteenline";
                    period="15Min";
                    break;
                case "30Min":
                    flag="rorder";
                    lineType="thirtyline";
                    period="30Min";
                    break;
                case "60Min":
                    flag="rorder";
                    lineType="sixtyline";
                    period="60Min";
                    break;
                case "120Min":
                    flag="rorder";
                    lineType="twohourline";
                    period="120Min";
                    break;
                default:
                    period="15Min";
                    break;
            }
            // The URL is formatted with the mapped period after the switch.
            String urlKline= String.format(url,code,period);
            // Both the unformatted template and the filled-in URL are handed over, along with the
            // chart layout that receives the result.
            mainPresenter.dogetLineData(getContext(),
                    code,lineType,url,
                    urlKline,requestInfo,
                    myInteractiveKLineLayout,flag,"5",period);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
