/*
 * Shows a stock's intraday minute chart and its five-level quote panel, refreshed every ten
 * seconds by a background thread. init starts that thread, then sends one market-info request
 * whose success handler stores the previous close and sends the first chart request. The thread
 * only sleeps and posts to mhandler, which builds fresh URLs and asks the presenter for data on
 * the handler's thread. onDestroyView interrupts the thread and clears pending messages. A double
 * tap on the chart opens the landscape activity.
 */
package com.velroria.ztl.Fragments;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Model.MarketEntity;
import com.velroria.ztl.Model.NowStockInfoForChart;
import com.velroria.ztl.MyChart.MyCombinedChartX;
import com.velroria.ztl.Presenter.MainPresenter;
import com.velroria.ztl.Presenter.MainPresenterCompl;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.View.LandscapeActivity;
import com.velroria.ztl.page.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public class MinutesNoBuyFragment extends BaseFragment{

    LinearLayout minute_layout;

    protected MyCombinedChartX mChartPrice;
    protected MyCombinedChartX mChartVolume;

    private double prevClsPx;
    private NowStockInfoForChart nowStockInfoForChart;
    private MainPresenter mainPresenter;

    private String code;
    private static final String type = "1Min";
    private int clickCount;
    private long preClickTime;
    private Thread mThread;

    @Override
    protected void init(View view) {
        super.init(view);
        // The thread starts before code is read below, but its first post only comes after a
        // ten-second sleep.
        mThread = new Thread(mRunnable);
        mThread.start();
        mChartPrice = view.findViewById(R.id.main_chart_price);
        mChartVolume = view.findViewById(R.id.main_chart_volume);

        mainPresenter = new MainPresenterCompl(getContext());

        if (getArguments()!=null){
            code = getArguments().getString("stockcode");
            String host = SharedUtil.getString("host");
            Log.d("print", "init: 初始值"+code);
            String url = host+"/oxapi2/quote/fs?ID=%s&delay=1&TrdTm=";
            //网络请求获取昨收价，在请求行情
            long nowTime = MyUtils.getNowTime();
            String url_market = String.format(host+"/oxapi2/quote/v2/quote/info?ID=%s&time=%s&delay=1", code,nowTime);
            // Market info is fetched first, so prevClsPx is stored before the first minute request
            // is sent from the success handler.
            OkGo.<String>get(url_market)
                    .tag(this)
                    .cacheKey("market")
                    .cacheMode(CacheMode.DEFAULT)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Gson gson = new Gson();
                            MarketEntity marketEntity = gson.fromJson(s, MarketEntity.class);
                            // marketEntity and its data are used directly, so a body that parses
                            // to null or has no data throws here.
                            prevClsPx = marketEntity.getData().getPrevClsPx();
                            String url_format = String.format(url, code);//合成url
                            // This first chart request is sent only after a successful market
                            // response; if that response fails, no request goes out here and the
                            // first fetch comes from the thread's first tick.
                            mainPresenter.doGetStockMinutes(getContext(),url_format,mChartPrice,mChartVolume,url_market,type);
                        }
                    });
        }
        showFragment(R.id.main_zbj,new FiveRangeFragment(),"stockcode",code);
        //双击图表
        minute_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //计算点击次数
                if (clickCount == 0){
                    preClickTime = System.currentTimeMillis();
                    clickCount++;
                }else if (clickCount == 1){
                    //判断时间差
                    long currentTimeMillis = System.currentTimeMillis();
                    if(currentTimeMillis - preClickTime < 500){
                        //双击
                        doubleClick();
                    }
                    clickCount = 0;
                    preClickTime = 0;
                }else {
                    clickCount = 0;
                    preClickTime = 0;
                }
            }
        });
    }

    Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            // Each pass sleeps ten seconds and then posts one message to mhandler, so the fetch
            // runs on the handler's thread and not on this one; the loop also stops if the
            // interrupt flag is set between sleeps.
            while (!Thread.currentThread().isInterrupted()){
                try {
                    Thread.sleep(10000);
                } catch (InterruptedException ex) {
                    // Thread.sleep clears the interrupt flag when it throws, so the thread has to
                    // return here; the loop check alone would not end it.
                    return;
                }
                // An interrupted sleep ends the loop without a post.
                mhandler.sendMessage(mhandler.obtainMessage());
            }
        }
    };
    private void doGetData(String url,String marketurl){
        mainPresenter.doGetStockMinutes(getContext(),url,mChartPrice,mChartVolume,marketurl,type);
    }

    private void doubleClick() {
        //二级级页面
        Intent intent = new Intent(getContext(),LandscapeActivity.class);
        intent.putExtra("stockcode",code);
        intent.putExtra("position","0");
        startActivity(intent);
    }

    Handler mhandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            String host = SharedUtil.getString("host");
            String url = host+"/oxapi2/quote/fs?ID=%s&delay=1&TrdTm=";
            long nowTime = MyUtils.getNowTime();
            String url_market = String.format(host+"/oxapi2/quote/v2/quote/info?ID=%s&time=%s&delay=1", code,nowTime);
            String url_format = String.format(url, code);//合成url
            // mThread is null once onDestroyView has run, so a message the thread posts after
            // teardown skips the fetch.
            if (code!=null && mThread!=null){
                doGetData(url_format,url_market);
            }
        }
    };

    @Override
    public void onDestroyView() {
        // The interrupt wakes the sleeping thread so that it returns, and clearing messages
        // afterwards drops any tick already queued.
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
        mhandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    protected void loadDatas() {
        // This only defers to BaseFragment and loads nothing extra.
        super.loadDatas();
    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_minutes_nobuy;
    }

}
