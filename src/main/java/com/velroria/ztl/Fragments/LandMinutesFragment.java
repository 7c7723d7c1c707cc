/*
 * Shows a stock's one-minute price and volume charts and reloads them every three seconds until
 * the fragment is destroyed. init reads the stockcode argument, builds a minutes URL and a
 * quote-info URL from the stored host, and passes both with the two charts and the "1Min" type to
 * MainPresenter.doGetStockMinutes. A background thread sleeps 3000 ms at a time and then posts an
 * empty message to mhandler, whose handleMessage rebuilds the URLs with a fresh time and repeats
 * the same request. The radio group either shows the five-range fragment in main_zbj or shows a
 * short toast for the detail tab.
 */
package com.velroria.ztl.Fragments;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Model.NowStockInfoForChart;
import com.velroria.ztl.MyChart.MyCombinedChartX;
import com.velroria.ztl.Presenter.MainPresenter;
import com.velroria.ztl.Presenter.MainPresenterCompl;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.page.R;

public class LandMinutesFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener{
    /**
     * K线和成交量的view
     */
    protected MyCombinedChartX mChartPrice;

    protected MyCombinedChartX mChartVolume;
    private MainPresenter mainPresenter;
    private String code;
    RadioGroup radio_gp;
    private static final String type="1Min";
    private double prevClsPx;

    private NowStockInfoForChart nowStockInfoForChart;
    /**
     * Written by onDestroy and read by the polling thread; volatile makes the change visible to
     * the loop.
     */
    private volatile boolean stopped;


    @Override
    protected void init(View view) {
        super.init(view);
        // The poll thread starts before the charts and presenter below are assigned; its first
        // message is posted only after a 3000 ms sleep.
        new Thread(mRunnable).start();
        mChartPrice= (MyCombinedChartX) view.findViewById(R.id.main_chart_price);
        mChartVolume= (MyCombinedChartX) view.findViewById(R.id.main_chart_volume);
        mainPresenter = new MainPresenterCompl(getContext());
        radio_gp.setOnCheckedChangeListener(this);
        // performClick checks the first button and, if it was not already checked, fires
        // onCheckedChanged while code is still unset; init ends by showing the five-range panel
        // again with the code.
        radio_gp.getChildAt(0).performClick();



        if(getArguments()!=null){
            code=getArguments().getString("stockcode");
            String hostUrl=SharedUtil.getString("host");

            String requestUrl1 = hostUrl+"/oxapi2/quote/fs?ID=%s&delay=1&TrdTm=";
            long NowTime = MyUtils.getNowTime();
            String requestUrl2 = hostUrl+"/oxapi2/quote/v2/quote/info?ID=%s&time=%s&delay=1";
            String requestTime=String.format(requestUrl2,code,NowTime);
            String format1 = String.format(requestUrl1, code);

            mainPresenter.doGetStockMinutes(getContext(),format1,mChartPrice,mChartVolume,requestTime,type);
        }

        showFragment(R.id.main_zbj, new FiveRangeFragment(),"stockcode",code);
    }
    private void doGetData(String requestUrl1,String requestUrl2) {

        mainPresenter.doGetStockMinutes(getContext(),requestUrl1,mChartPrice,mChartVolume,requestUrl2,type);

    }


    /**
     * Built with no Looper argument, so messages are handled on the looper of the thread that
     * constructs the fragment; each message causes one reload with a new timestamp.
     */
    Handler mhandler = new Handler() {


        @Override
        public void handleMessage(Message msg) {
            String hostUrl=SharedUtil.getString("host");

            String requestUrl1 = hostUrl+"/oxapi2/quote/fs?ID=%s&delay=1&TrdTm=";
            long NowTime = MyUtils.getNowTime();
            String requestUrl2 = hostUrl+"/oxapi2/quote/v2/quote/info?ID=%s&time=%s&delay=1";
            String requestTime=String.format(requestUrl2,code,NowTime);
            String requestStr=String.format(requestUrl1,code);
            // code stays null when there were no arguments; the URLs are still formatted above,
            // but no request is made.
            if(code!=null){
                doGetData(requestStr,requestTime);

            }
        }
    };
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            while (!stopped) {
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                }
                // Re-checked after the sleep so a destroy during the 3 s wait does not post one
                // more reload.
                if (stopped) {
                    break;
                }
                //每隔3秒通知主线程重新请求分时数据
                mhandler.sendMessage(mhandler.obtainMessage());
            }
        }
    };


    @Override
    protected void loadDatas() {
        super.loadDatas();
    }




    @Override
    protected int getContentId() {
        return R.layout.fragment_landminutes;
    }

    @Override
    public void onDestroy() {
        // The flag is set before queued messages are removed, so the loop stops posting while
        // pending reloads are dropped.
        stopped = true;
        mhandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.minutes_rb_fiverange:
                showFragment(R.id.main_zbj, new FiveRangeFragment(),"stockcode",code);
                break;
            case R.id.minutes_rb_listdetail:
                Toast.makeText(getContext(), "暂时不支持明细查看", Toast.LENGTH_SHORT).show();

                break;

        }
    }
}
