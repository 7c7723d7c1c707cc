/*
 * Fragment that shows a stock's five-day minute chart, refreshes it by polling and opens a
 * landscape screen on a double tap. init reads the stock code and fetches the five-day data once.
 * On success it stores the data and sends message 1 to mhandler, which draws the chart through the
 * presenter. Each handled message queues another one 10 seconds later, so polling continues until
 * the queue is cleared.
 */
package com.velroria.ztl.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.Model.StockMinutesEntity;
import com.velroria.ztl.MyChart.MyCombinedChartX;
import com.velroria.ztl.Presenter.MainPresenter;
import com.velroria.ztl.Presenter.MainPresenterCompl;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.View.LandscapeActivity;
import com.velroria.ztl.page.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FiveDayFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    MyCombinedChartX mainChartPrice;
    MyCombinedChartX mainChartVolume;
    LinearLayout minute_layout;

    private static final String TYPE = "5Day";//主图类型

    private List<StockMinutesEntity.DataBean> fiveDayDataList;

    private MainPresenter mainPresenter;

    private String code;

    /**
     * Double-tap state for minute_layout: the number of taps in the pending pair and the time of
     * the first tap.
     */
    private int clickCount;
    private long preClickTime;


    @Override
    protected int getContentId() {
        return R.layout.fragment_5day;
    }

    @Override
    protected void init(View view) {
        super.init(view);
        EventBus.getDefault().register(this);
        mainPresenter = new MainPresenterCompl(getContext());

        if (getArguments() != null) {
            code = getArguments().getString("stockcode");
        }

        getFiveDayData();

        // Two taps less than 500 ms apart open the landscape screen. Taps at 0 and 300 ms give 300
        // < 500 and call doubleClick. Taps at 0 and 800 ms only reset the counter, so the next tap
        // starts a new pair.
        minute_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (clickCount == 0) {
                    preClickTime = System.currentTimeMillis();
                    clickCount++;
                } else if (clickCount == 1) {
                    long nowTime = System.currentTimeMillis();
                    if (nowTime - preClickTime < 500) {
                        doubleClick();
                    }
                    clickCount = 0;
                    preClickTime = 0;
                } else {
                    clickCount = 0;
                    preClickTime = 0;
                }
            }
        });
    }

    private void getFiveDayData() {
        String host = SharedUtil.getString("host");
        // %s takes the stock code and TrdTm is left empty. For example, host H and code 600000
        // give H/oxapi2/quote/fs_5day?ID=600000&delay=1&TrdTm=. A null code is formatted as the
        // text null.
        String StockMinuteDataUrl5Day = host + "/oxapi2/quote/fs_5day?ID=%s&delay=1&TrdTm=";
        String url = String.format(StockMinuteDataUrl5Day, code);
        Log.d("print", "getFiveDayData: url = "+url);
        OkGo.<String>get(url)
                .tag(this)
                .cacheKey("fiveday")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("print", "onSuccess: ************11111111111111**************");
                        Gson gson = new Gson();
                        StockMinutesEntity stockMinutesEntity = gson.fromJson(s, StockMinutesEntity.class);
                        List<StockMinutesEntity.DataBean> data = stockMinutesEntity.getData();
                        Log.d("print", "onSuccess: size = "+(data == null ? 0 : data.size()));
                        // When the data is missing or empty, fiveDayDataList is left unchanged and
                        // no message is sent.
                        if (data == null || data.size() == 0) {
                            return;
                        }
                        fiveDayDataList = data;
                        // mhandler is nulled in onDestroy, so a response that arrives after that
                        // is dropped here.
                        if (mhandler == null) {
                            return;
                        }
                        mhandler.sendEmptyMessage(1);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // obtainMessage gives what 0, which takes the minute-data branch of handleMessage and
        // starts the 10-second polling chain. onStop removes every pending message, which stops
        // the chain.
        mhandler.sendMessage(mhandler.obtainMessage());
    }

    @Override
    public void onStop() {
        super.onStop();
        mhandler.removeCallbacksAndMessages(null);
    }

    Handler mhandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // The next poll is queued before any branch runs, so the early return for a null code
            // still leaves it queued. The queued message again has what 0.
            mhandler.sendMessageDelayed(mhandler.obtainMessage(), 10000);
            String host = SharedUtil.getString("host");
            long nowTime = MyUtils.getNowTime();
            String StockMinuteDataUrl = host + "/oxapi2/quote/fs?ID=%s&delay=1&TrdTm=";
            String StockMinuteDataUrl5Day = host + "/oxapi2/quote/fs_5day?ID=%s&delay=1&TrdTm=";
            String stockInfoUrl = String.format(host + "/oxapi2/quote/v2/quote/info?ID=%s&time=%s&delay=1", code, nowTime);
            String url = String.format(StockMinuteDataUrl, code);
            String urlforFiveDay = String.format(StockMinuteDataUrl5Day, code);
            // what 1 comes only from a successful five-day fetch and draws the stored list as
            // 5Day. Any other message refreshes the minute data.
            if (msg.what == 1) {
                mainPresenter.doGetStockFiveDayMinutes(getContext(), urlforFiveDay, mainChartPrice, mainChartVolume, stockInfoUrl, "5Day", fiveDayDataList);
            } else {
                if (code == null) return;
                doGetData(url, stockInfoUrl);
            }
        }
    };

    @Subscribe
    public void getEventData(EventData eventData) {
        if (eventData.getKey().equals("line")) {
            String type = (String) eventData.getData();
            if(mhandler==null){
                return;
            }
            // A "line" event carrying 5Day queues a poll after 10 seconds. Any other chart type
            // cancels every pending message and stops the polling.
            if (type.equals("5Day")) {
                mhandler.sendMessageDelayed(mhandler.obtainMessage(), 10000);
            } else {
                mhandler.removeCallbacksAndMessages(null);
            }
        }
    }

    private void doGetData(String url, String urlforFiveDay) {
        // Minute refreshes wait until a non-empty five-day list has been stored. The second
        // argument receives the stock info URL.
        if (fiveDayDataList == null || fiveDayDataList.size() == 0) return;
        mainPresenter.doGetStockMinutes(getContext(), url, mainChartPrice, mainChartVolume, urlforFiveDay, TYPE);
    }

    private void doubleClick() {
        Intent intent = new Intent(getContext(), LandscapeActivity.class);
        intent.putExtra("stockcode", code);
        intent.putExtra("position", "0");
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending messages are removed before mhandler is nulled, and cancelTag(this) cancels
        // requests tagged with this fragment, such as the five-day fetch.
        mhandler.removeCallbacksAndMessages(null);
        mhandler = null;
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            // The five-range button asks showFragment to place a new FiveRangeFragment in main_zbj
            // with the code under "stockcode". The detail button only shows a not-supported toast.
            case R.id.minutes_rb_fiverange:
                showFragment(R.id.main_zbj, new FiveRangeFragment(), "stockcode", code);
                break;
            case R.id.minutes_rb_listdetail:
                Toast.makeText(getContext(), "暂时不支持明细查看", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the chart and layout fields from the inflated view through this fragment's
        // ViewBinder.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
