/*
 * Lists trading signals for the logged-in user's saved stocks, filtered by the current market type
 * "HS" or "HK", with swipe refresh and paged loading. init reads the login data from SharedUtil.
 * getUserCode fetches the saved stock list, initStocks splits it into one comma list per market
 * and picks one into stocks, and getData loads page 0 of signals into the adapter. Load-more
 * raises pageIndex and getNextData appends that page. EventBus events reload the list or switch
 * the market; the fragment registers in init and unregisters in onDestroy.
 */
package com.velroria.ztl.Fragments;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velroria.ztl.Adapter.ElvesAdapter;
import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.Base.Network;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Model.AddStockEntity;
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

public class SelfElvesFragment extends BaseFragment {


    XRecyclerView recyclerView;
    LinearLayout layout;
    SwipeRefreshLayout swipeRefreshLayout;

    private String userID;
    /**
     * Comma-separated codes for the active market, sent as stock_codes. It is null until a stock
     * list arrives, and empty when the user has no stocks in that market.
     */
    private String stocks;
    private String host;
    /**
     * Stock-list URL built in init and reused by the refresh handler; it stays null when the user
     * is not logged in.
     */
    private String format;

    // 跟hs、hk绑定的股票
    private String stocksForHS;
    /**
     * Both lists are rebuilt by initStocks on each stock-list response, and read again when the
     * market type changes.
     */
    private String stocksForHK;

    /**
     * Posted 1000 ms after a swipe gesture; the handler then refetches the stock list and hides
     * the refresh indicator.
     */
    private static final int REFRESH_COMPLETE = 0X110;
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == REFRESH_COMPLETE) {
                getUserCode(format);
                swipeRefreshLayout.setRefreshing(false);
                if (!Network.isNetworkAvailable(getContext())) {
                    Toast.makeText(getContext(), "当前没有网络，请连接网络。", Toast.LENGTH_LONG).show();
                }

            }
            // Returning false passes the message on to Handler.handleMessage, which does nothing
            // for a plain Handler.
            return false;
        }
    });
    /**
     * Page requested by getSignalUrl. getData resets it to 0, onLoadMore raises it before
     * getNextData, and getNextData lowers it again when that page is empty or fails.
     */
    private int pageIndex = 0;
    private StringBuilder editSignal = new StringBuilder();
    private String stockType;


    private ElvesAdapter elvesAdapter;

    @Override
    protected int getContentId() {
        return R.layout.fragment_selfelves;
    }

    @Override
    protected void init(View view) {
        super.init(view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // When logged out, init stops here, so the adapter, listeners and URLs are never set up;
        // only the EventBus registration stays.
        if (!SharedUtil.getBoolean("logined")) {
            Toast.makeText(getContext(), "您还没有登录，请登录后查看", 1).show();
            return;
        }


        userID = SharedUtil.getString("id");
        host = SharedUtil.getString("host");
        format = String.format(host + "/oxapi2/user/get_stock?_id=%s&_name=default0", userID);

        stockType = SharedUtil.getString("stocktype");


        // The success callback calls getData, which uses elvesAdapter, so the adapter assigned
        // below must exist by the time the response is handled.
        getUserCode(format);

        elvesAdapter = new ElvesAdapter(getContext());
        // Pull refresh on the recycler is switched off, which leaves refreshing to
        // swipeRefreshLayout; only the load-more callback below does any work.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(elvesAdapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Paging runs only once a non-empty stock list exists, because the signal URL is
                // built from those codes.
                if (stocks != null && stocks.length() != 0) {
                    pageIndex++;
                    getNextData();
                }
            }
        });

        // 设置下拉刷新颜色
        int color = getResources().getColor(R.color.colorRed);
        swipeRefreshLayout.setColorSchemeColors(color);
        // Runs after the view's pending work, so setRefreshing(true) can show the indicator; it
        // issues a second getUserCode call after the one above.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                // With an empty user id, the indicator is hidden after 1000 ms with a login
                // prompt, but the request below is still sent.
                if ("".equals(userID)) {
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(false);
                            Toast.makeText(getContext(), "请登录后查看", 1).show();
                        }
                    }, 1000);
                }
                getUserCode(format);
                if (!Network.isNetworkAvailable(getContext())) {
                    Toast.makeText(getContext(), "当前没有网络，请连接网络。", Toast.LENGTH_LONG).show();
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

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
     * Builds the signal query for stockType from host, the selected signal types, stocks,
     * pageIndex and a fixed page size of 100; for example, pageIndex 2 gives page_index=2. Any
     * type other than HS or HK yields host alone, and a null stockType makes the string switch
     * throw NullPointerException.
     */
    private String getSignalUrl() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(host);

        String signalTypesStr = SharedUtil.getSignalTypesSelfStr(stockType);
        switch (stockType) {
            case "HS":
                stringBuilder.append(String.format("/real_time_quote/short-line/signals?types=%s&stock_codes=%s&page_index=%s&page_size=100&app_name=ztlApps&time=%s", signalTypesStr, stocks, pageIndex, MyUtils.getNowTime()));
                break;
            case "HK":
                stringBuilder.append(String.format("/hk-short-line-api-svr/hk-short-line/signals?types=%s&stock_codes=%s&page_index=%s&page_size=100&app_name=ztlApps&time=%s", signalTypesStr, stocks, pageIndex, MyUtils.getNowTime()));
                break;
        }


        return stringBuilder.toString();
    }

    /**
     * Runs on the main thread. The non-empty stocks checks also keep getData away from a null
     * adapter when logged out, since stocks is only assigned after login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventData(EventData data) {
        String key = data.getKey();

        if (key.equals("editorself")) {
            if ("".equals(userID)) {
                Toast.makeText(getContext(), "请登录后查看", 1).show();
            }
        } else if (key.equals("update")) {
            if (stocks != null && stocks.length() != 0) {
                getData();
            }
        } else if (key.equals("stockTypeChanged")) {

            if (elvesAdapter != null) {
                elvesAdapter.clearDatas();
            }

            // For a type other than HS or HK, stocks keeps its previous market's codes. getData
            // clears the adapter again on its own.
            stockType = (String) data.getData();
            if (stockType.equals("HS")) {
                this.stocks = stocksForHS;
            } else if (stockType.equals("HK")) {
                this.stocks = stocksForHK;
            }
            if (elvesAdapter != null) {
                elvesAdapter.clearDatas();
            }
            if (stocks != null && stocks.length() != 0) {
                getData();
            }


        }

    }


    /**
     * Fetches the saved stock list; the request still goes out when userID is empty, right after
     * the toast. A Reject message type or an empty data list leaves the current stocks unchanged.
     * Otherwise _stocks of the first entry is split and signals are loaded.
     */
    private void getUserCode(String format) {
        if (TextUtils.isEmpty(userID)) {
            Toast.makeText(getContext(), "请登录后查看", 1).show();
        }
        OkGo.<String>get(format)   // 请求方式和请求url
                .tag(this)                // 请求的 tag, 主要用于取消对应的请求
                .cacheKey("userid")       // 设置当前请求的缓存key
                .cacheMode(CacheMode.DEFAULT)    // 缓存模式
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        AddStockEntity addStockEntity = gson.fromJson(s, AddStockEntity.class);
                        if (addStockEntity.getMsgType().equals("Reject")) {
                            return;
                        }
                        if (addStockEntity.getData().size() == 0) {
                            return;
                        }
                        // This local shadows the field, which is why the check below reads the
                        // field through SelfElvesFragment.this.
                        String stocks = addStockEntity.getData().get(0).get_stocks();

                        initStocks(stocks);


                        if (SelfElvesFragment.this.stocks != null && SelfElvesFragment.this.stocks.length() != 0) {
                            getData();
                        }

                    }
                });
    }

    /**
     * Splits a '|' separated list into codes ending in HK and all others, joining each group with
     * commas. It then exposes the group that matches stockType; any type but HS selects the HK
     * group. For example, "A|B.HK|C" gives stocksForHS "A,C" and stocksForHK "B.HK".
     */
    private void initStocks(String stocks) {
        String[] split = stocks.split("\\|");
        // split drops trailing empty strings, so the else branch is reached only when the input is
        // nothing but separators: "||" becomes ",,". An empty string splits to one empty element
        // and leaves both lists empty.
        if (split.length > 0) {
            this.stocksForHK = "";
            this.stocksForHS = "";
            for (int i = 0; i < split.length; i++) {
                if (split[i].endsWith("HK")) {
                    if (stocksForHK.length() != 0) {
                        stocksForHK += ",";
                    }
                    stocksForHK += split[i];

                } else {
                    if (stocksForHS.length() != 0) {
                        stocksForHS += ",";
                    }
                    stocksForHS += split[i];
                }
            }

            if (stockType.equals("HS")) {
                this.stocks = stocksForHS;
            } else {
                this.stocks = stocksForHK;
            }
        } else {
            this.stocks = stocks.replace("|", ",");
        }

    }

    /**
     * Reloads from page 0: it resets pageIndex and empties the adapter, fills it with the
     * response, and hides the refresh indicator 1000 ms later, or at once on error. Callers must
     * make sure elvesAdapter is non-null.
     */
    private void getData() {
        pageIndex = 0;
        elvesAdapter.clearDatas();
        OkGo.<String>get(getSignalUrl())   // 请求方式和请求url
                .tag(this)                // 请求的 tag, 主要用于取消对应的请求
                .cacheKey("elves")       // 设置当前请求的缓存key
                .cacheMode(CacheMode.DEFAULT)    // 缓存模式
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        ResultForSignalSlelctEntity entity = gson.fromJson(s, ResultForSignalSlelctEntity.class);


                        // setDatas replaces the list, which was already cleared before the
                        // request.
                        elvesAdapter.setDatas(entity.getData());
                        elvesAdapter.notifyDataSetChanged();


                        swipeRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }, 1000);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }


    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(Activity activity, float bgAlpha) {
        // The window attributes are read, changed and written back; the new alpha applies only
        // once setAttributes runs.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // init registers before its login check, so a logged-out fragment is subscribed here as
        // well.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Requests the page named by pageIndex and appends it. onAfter ends the recycler's load-more
     * and refresh states after either outcome.
     */
    private void getNextData() {
        OkGo.<String>get(getSignalUrl())   // 请求方式和请求url
                .tag(this)                // 请求的 tag, 主要用于取消对应的请求
                .cacheKey("elves")       // 设置当前请求的缓存key
                .cacheMode(CacheMode.DEFAULT)    // 缓存模式
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        ResultForSignalSlelctEntity entity = gson.fromJson(s, ResultForSignalSlelctEntity.class);

                        // An empty page undoes the increment from onLoadMore, so the next
                        // load-more asks for the same page again.
                        if (entity.getData().size() == 0) {
                            pageIndex--;
                            return;
                        }


                        elvesAdapter.addDatas(entity.getData());
                        elvesAdapter.notifyDataSetChanged();


                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        pageIndex--;
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        recyclerView.loadMoreComplete();
                        recyclerView.refreshComplete();
                    }
                });
    }
}
