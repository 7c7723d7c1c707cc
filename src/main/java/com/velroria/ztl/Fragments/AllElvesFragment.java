/*
 * Shows a list of signal entries fetched as JSON from the stored host, with the path chosen by the
 * market type "HS" or "HK", and passes a tapped row's ID and description to
 * MyUtils.startMarketActivity. init reads host, market type and refresh interval from SharedUtil
 * and must run before any load. Each load goes through getUrl, then getData, then Gson, then the
 * adapter. Unless polling is off, the first successful load also starts a thread that asks
 * mhandler to reload every range_int ms. Pull-to-refresh and EventBus events reload through
 * mHandler, and onDestroy stops the poller and unregisters.
 */
package com.velroria.ztl.Fragments;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.velroria.ztl.Adapter.ElvesAdapter;
import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.Base.Network;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.Model.ResultForSignalSlelctEntity;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.page.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 全部精灵--Fragment
 */

public class AllElvesFragment extends BaseFragment {
    private final String TAG = AllElvesFragment.class.getName();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ElvesAdapter elvesAdapter;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private final int REFRESH_COMPLETE = 0X110;
    private String host;
    private String range;
    private int range_int;  //刷新间隔
    private boolean isStockTypeChanged = false;
    private String stockType = "HS";
    /**
     * Assigned only after the first successful load and never reset, so at most one polling thread
     * runs per fragment instance.
     */
    private Thread _thread = null;
    private boolean isRunning = true;


    @Override
    protected int getContentId() {
        return R.layout.fragment_allelves;
    }

    @Override
    protected void init(View v) {
        super.init(v);
        // Guarded because EventBus throws when the same subscriber registers twice; onDestroy
        // undoes this.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        host = SharedUtil.getString("host");
        stockType = SharedUtil.getString("stocktype");
        range = SharedUtil.getString("checkrange");
        // Example: "" gives 3000 ms between polls and "5000" gives 5000 ms. "nofresh" leaves
        // range_int at 0, but the poller is then never started. Any other non-numeric text makes
        // parseInt throw.
        if ("".equals(range)) {
            range_int = 3000;
        } else {
            if (!range.equals("nofresh")) {
                range_int = Integer.parseInt(range);
            }
        }

        elvesAdapter = new ElvesAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(elvesAdapter);

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorRed));
        // Posted so it runs once the layout is attached and the spinner can show. The request is
        // sent even when offline; the offline check only adds a toast and hides the spinner.
        swipeRefreshLayout.post(new Runnable() {

            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                getData();
                boolean falg = Network.isNetworkAvailable(getContext());
                if (!falg) {
                    Toast.makeText(getContext(), "当前没有网络，请连接网络。", Toast.LENGTH_LONG).show();
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload waits one second. The handler then hides the spinner right after
                // sending the request, not when the response arrives.
                mHandler.sendEmptyMessageDelayed(REFRESH_COMPLETE, 1000);
            }
        });

        elvesAdapter.setDoSetClickListener(new ElvesAdapter.doSetClickListener() {
            @Override
            public void doSuccessClick(ResultForSignalSlelctEntity.DataBean dataBean) {
                String name = dataBean.getDesc();
                String code = dataBean.getID();
                MyUtils.startMarketActivity(getContext(), code, name);
            }
        });
    }

    /**
     * Builds host plus path. "HS" and "HK" pick different signal endpoints, both carrying the
     * market's signal types and the current time. Any other stockType adds no path, so the URL is
     * just the host.
     */
    private String getUrl(){
        StringBuffer _url =new StringBuffer();
        _url.append(host);
        String types = SharedUtil.getSignalTypesMktsStr(stockType);
        String url_tail = "";
        switch (stockType){
            case "HS":
                url_tail =String.format("/real_time_quote/short-line/signals?types=%s&app_name=ztlApps&time=%s",
                        types, MyUtils.getNowTime());
                break;
            case "HK":
                url_tail =String.format("/hk-short-line-api-svr/hk-short-line/signals?types=%s&app_name=ztlApps&time=%s",
                        types, MyUtils.getNowTime());
                break;
        }
        _url.append(url_tail);
        return _url.toString();

    }
    private void getData() {
        String url = getUrl();

        // Tagged with the fragment and cached under the key "elves". Only onSuccess is overridden,
        // so a failed request leaves the list unchanged.
        OkGo.<String>get(url)
                .tag(this)
                .cacheKey("elves")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The whole list is replaced by the parsed data, and the spinner is hidden
                        // one second later rather than at once.
                        ResultForSignalSlelctEntity entity = new Gson().fromJson(s, ResultForSignalSlelctEntity.class);
                        elvesAdapter.setDatas(entity.getData());
                        elvesAdapter.notifyDataSetChanged();
                        swipeRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }, 1000);
                        //start periodic refresh
                        if (_thread == null && !"nofresh".equals(range)) {
                            _thread = new Thread(mRunnable);
                            _thread.start();
                        }
                    }
                });
    }

    /**
     * Created on the thread that constructs the fragment, so reload requests from the polling
     * thread run getData on that thread, not in the background.
     */
    Handler mhandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            getData();
        }
    };
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventData(EventData eventData){
        // "update" clears the list and reloads with the current market. "stockTypeChanged" first
        // swaps in stockType from the event payload so that getUrl picks the new endpoint. Both
        // reload at once, without the pull-to-refresh delay.
        String evnetKey = eventData.getKey();
        if(evnetKey.equals("update")){
            if(elvesAdapter!=null){
                elvesAdapter.clearDatas();
            }
            mHandler.sendEmptyMessage(REFRESH_COMPLETE);
        }else if(evnetKey.equals("stockTypeChanged")){
            elvesAdapter.clearDatas();
            stockType = (String)eventData.getData();
            if(elvesAdapter!=null){
                elvesAdapter.clearDatas();
            }
            mHandler.sendEmptyMessage(REFRESH_COMPLETE);
        }

    }
    /**
     * Sleeps range_int ms, then asks mhandler to reload. An interrupt during sleep is caught and
     * the interrupt flag is set again, so the loop ends once isRunning is false or the flag
     * is seen at the top.
     */
    Runnable mRunnable=new Runnable() {
        @Override
        public void run() {
            while(isRunning){
                if(_thread.isInterrupted()){
                    break;
                }
                try {
                    Thread.sleep(range_int);
                    // A reload is requested only after a full sleep, so an interrupted sleep skips
                    // it.
                    mhandler.sendMessage(mhandler.obtainMessage());
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    };
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == REFRESH_COMPLETE) {
                getData();
                swipeRefreshLayout.setRefreshing(false);

                boolean falg = Network.isNetworkAvailable(getContext());
                if (!falg) {
                    Toast.makeText(getContext(), "当前没有网络，请连接网络。", Toast.LENGTH_LONG).show();
                }

            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Interrupting wakes the poller from its sleep, and clearing isRunning ends its loop. If
        // no thread was ever started, only the EventBus registration is removed.
        if(_thread!=null){
            _thread.interrupt();
            isRunning=false;
        }
        EventBus.getDefault().unregister(this);

    }
}
