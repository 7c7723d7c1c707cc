package com.velroria.ztl.Presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velroria.ztl.Adapter.AllSignalAdapter;
import com.velroria.ztl.Adapter.HomeThreeAdapter;
import com.velroria.ztl.Adapter.SignaSstatslAdapter;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Model.AddStockEntity;
import com.velroria.ztl.Model.JsonTypeEntity;
import com.velroria.ztl.Model.SignalEntity;
import com.velroria.ztl.Model.SignalSsatsEntity;
import com.velroria.ztl.Model.StockEntity;
import com.velroria.ztl.Model.TechFormEntity;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.Util.OrderSignalData;
import com.velroria.ztl.View.MarketIndexActivity;
import com.velroria.ztl.View.OtherWebPageActivity;
import com.velroria.ztl.View.SignalActivity;
import com.velroria.ztl.page.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Presenter for the home lists. It holds state shared across calls: the signal adapter, the sort
 * state, the original order of the stats list, and the paging counter.
 */
public class MainPresenterCompl implements MainPresenter,
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private Context context;
    /**
     * Latest stats list from the server. The sort handlers read it, and it is replaced on every
     * reload.
     */
    private List<SignalSsatsEntity.DataBean> ssatsdata;
    private AllSignalAdapter allSignalAdapter;
    /**
     * Sort state of the stats list: 0 is original order, 1 is ascending, 2 is descending. It
     * cycles 0 → 1 → 2 → 0 on each click of the header.
     */
    private int flag = 0;
    /**
     * Holds the stats rows in the order they arrived, so state 2 can go back to it after sorting.
     */
    private List<SignalSsatsEntity.DataBean> stayData;
    /**
     * Paging counter shared by doGetAllSignalData and doGetOptionalSignal. Only doGetAllSignalData
     * resets it.
     */
    private int count = 1;

    @Override
    public void doGetAllSignalData(final Activity activity,
                                   final XRecyclerView xRecyclerView, final String URL,
                                   final String signalType, final String timeTitle,
                                   final SwipeRefreshLayout srl_home1) {
        // The first page is requested with index 0. The counter is set to 1 and incremented before
        // each load-more request, so later requests ask for 2, 3 and so on.
        count = 1;
        final String format = String.format(URL, 0, signalType, timeTitle);

        // The adapter, layout manager and item clicks are wired only on the first call. Later
        // calls reuse them and only reload the data.
        if (allSignalAdapter == null) {
            allSignalAdapter = new AllSignalAdapter(activity);
            xRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            xRecyclerView.setAdapter(allSignalAdapter);
            xRecyclerView.setPullRefreshEnabled(false);
            allSignalAdapter.setDoSetItemClick(new AllSignalAdapter.doSetItemClick() {
                @Override
                public void itemClick(View view, String stockCode, String stockName) {
                    MyUtils.startMarketActivity(activity, stockCode, stockName);
                }

                @Override
                public void dotechnologyClick(String stockName, String stockCode) {
                    doShowTechForm(activity, stockName, stockCode);
                }
            });
        }

        // The listener is replaced on every call, so load-more uses the URL, type and period of
        // the latest call.
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                count++;
                OkGo.get(String.format(URL, count, signalType, timeTitle)).tag(this)
                        .cacheKey("allsignal").
                        cacheMode(CacheMode.DEFAULT).execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        SignalEntity signalEntity = new Gson().fromJson(s, SignalEntity.class);
                        List<SignalEntity.DataBean> data = signalEntity.getData();

                        // An empty or null page means the end of the list. Rows already shown are
                        // kept.
                        if (data == null || data.size() == 0) {
                            Toast.makeText(activity, "没有更多数据了", Toast.LENGTH_SHORT).show();

                        } else {
                            allSignalAdapter.addDatas(data);
                        }
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // This runs after success and after failure, so the footer spinner always
                        // stops.
                        xRecyclerView.loadMoreComplete();
                        xRecyclerView.refreshComplete();
                    }
                });

            }
        });

        // Old rows are cleared before the request, so nothing stale shows while the new type
        // loads.
        allSignalAdapter.clear();
        Log.d("print", "doGetAllSignalData: format = " + format);
        OkGo.get(format).tag(this)
                .cacheKey("allsignal")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        SignalEntity signalEntity = new Gson().fromJson(s, SignalEntity.class);
                        List<SignalEntity.DataBean> data = signalEntity.getData();
                        // Null data leaves the cleared adapter empty. Null and empty data both
                        // show the no-data toast.
                        if (data != null) {
                            allSignalAdapter.setDatas(data);
                        }
                        if (data == null || data.size() == 0) {
                            Toast.makeText(activity, "暂时没有数据", Toast.LENGTH_SHORT).show();
                        }
                        srl_home1.setRefreshing(false);
                    }
                });
    }

    @Override
    public void doGetSignalsstats(final Context context, String url,
                                  final SwipeRefreshLayout srl_home2, final SignaSstatslAdapter signaSstatslAdapter,
                                  RecyclerView recyclerView2, final String signalType, LinearLayout layout30W, final ImageView image1, final JsonTypeEntity jsonTypeEntity) {


        recyclerView2.setLayoutManager(new LinearLayoutManager(context));
        recyclerView2.setAdapter(signaSstatslAdapter);
        // The type is put into the URL's single %s placeholder.
        OkGo.get(String.format(url, signalType)).tag(this)
                .cacheKey("Signalsstats")
                .cacheMode(CacheMode.DEFAULT).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                SignalSsatsEntity signalSsatsEntity = new Gson().fromJson(s, SignalSsatsEntity.class);
                ssatsdata = signalSsatsEntity.getData();
                // A fresh copy is taken on every load, so the original order matches the newest
                // data.
                stayData = new ArrayList<>();
                if (ssatsdata != null) {
                    stayData.addAll(ssatsdata);
                    signaSstatslAdapter.setDatas(ssatsdata);
                    // After one second the refresh spinner stops, and the sort icon and state go
                    // back to original order. This matches the unsorted rows just set.
                    srl_home2.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            srl_home2.setRefreshing(false);
                            image1.setImageResource(R.mipmap.stock_san);
                            flag = 0;

                        }
                    }, 1000);
                } else if (ssatsdata == null) {
                    Toast.makeText(context, "当前没有数据", Toast.LENGTH_SHORT).show();
                    // An empty list replaces null, so the sort handlers and the adapter never see
                    // null after this point.
                    ssatsdata = new ArrayList<>();
                    signaSstatslAdapter.setDatas(ssatsdata);
                    signaSstatslAdapter.notifyDataSetChanged();
                    srl_home2.setRefreshing(false);
                }
            }

        });
        signaSstatslAdapter.setDoSetItemClick(new SignaSstatslAdapter.doSetItemClick() {
            @Override
            public void itemClick(View view, String chineseName, String period) {
                // The clicked period is sent under "signaltype". The type of the orderDesc entry
                // named like signalType is sent under "signalperiod". One activity starts for each
                // matching entry.
                List<JsonTypeEntity.OrderDescBean> orderDesc = jsonTypeEntity.getOrderDesc();

                for (int i = 0; i < orderDesc.size(); i++) {
                    if (signalType.equals(orderDesc.get(i).getName())) {
                        String type1 = orderDesc.get(i).getType();
                        Intent intent = new Intent(context, SignalActivity.class);
                        intent.putExtra("signaltype", period);
                        intent.putExtra("signalperiod", type1);
                        context.startActivity(intent);
                    }
                }
            }
        });


        // Cycles the list order: ascending, descending, original
        layout30W.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (flag == 0) {
                    if (ssatsdata != null) {
                        // The icon and state advance even when there is no data yet, so the next
                        // click goes on to the next state.
                        List<SignalSsatsEntity.DataBean> imRateLowToHeigh = OrderSignalData.getImRateLowToHeigh(ssatsdata);
                        signaSstatslAdapter.setDatas(imRateLowToHeigh);
                    }
                    image1.setImageResource(R.mipmap.stock_up);
                    flag = 1;
                } else if (flag == 1) {
                    if (ssatsdata != null) {
                        List<SignalSsatsEntity.DataBean> imRateHeighToLow = OrderSignalData.getImRateHeighToLow(ssatsdata);
                        signaSstatslAdapter.setDatas(imRateHeighToLow);
                    }
                    image1.setImageResource(R.mipmap.stock_down);
                    flag = 2;
                } else if (flag == 2) {
                    if (ssatsdata != null) {
                        // Restores the copy taken at load time instead of re-sorting.
                        signaSstatslAdapter.setDatas(stayData);
                    }
                    image1.setImageResource(R.mipmap.stock_san);
                    flag = 0;
                }
            }
        });
    }

    @Override
    public void doGetThreeMarket(final Context context, String url,
                                 final HomeThreeAdapter homeThreeAdapter, RecyclerView recyclerview3,
                                 final SwipeRefreshLayout srl_home3, LinearLayout ll_daiding) {

        // The index cards are laid out three per row.
        recyclerview3.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerview3.setAdapter(homeThreeAdapter);
        OkGo.get(url).tag(this).cacheKey("three")
                .cacheMode(CacheMode.DEFAULT).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                StockEntity stockEntity = new Gson().fromJson(s, StockEntity.class);
                List<StockEntity.DataBean> data = stockEntity.getData();
                // On success the spinner stops one second later. On empty data it stops at once
                // with a toast.
                if (data != null && data.size() > 0) {
                    homeThreeAdapter.setDatas(data);
                    srl_home3.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            srl_home3.setRefreshing(false);
                        }
                    }, 1000);
                    setStocksUpAndDown(data, ll_daiding);
                } else {
                    srl_home3.setRefreshing(false);
                    Toast.makeText(context, "当前没有数据", Toast.LENGTH_SHORT).show();
                }
            }
        });

        homeThreeAdapter.setDoSetItemClick(new HomeThreeAdapter.doSetItemClick() {
            @Override
            public void itemClick(View view, String stockCode, String stockName) {
                Intent intent = new Intent(context, MarketIndexActivity.class);
                intent.putExtra("stockcode", stockCode);
                intent.putExtra("stockname", stockName);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Sizes the rise and fall bars from the first two entries' counts summed. For example, with a
     * screen 1080 px wide, the usable width is 1020. With wins 30, loses 60 and draws 10, the sum
     * is 100, so the rise bar is 1020*30/100 = 306 px and the fall bar is 612 px.
     */
    private void setStocksUpAndDown(List<StockEntity.DataBean> data, LinearLayout ll_daiding) {
        int wins = data.get(0).getWins() + data.get(1).getWins();
        int loses = data.get(0).getLoses() + data.get(1).getLoses();
        int draws = data.get(0).getDraws() + data.get(1).getDraws();
        int sun = wins + loses + draws;

        LinearLayout ll1 = (LinearLayout) ll_daiding.findViewById(R.id.show_image);
        ll1.measure(0, 0);

        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels - 60;
        // Multiplying before dividing keeps integer precision. Draws take part of the total but
        // get no bar of their own.
        int upWidth = ((screenWidth * wins) / sun); // 上涨部分的宽度
        int falWidth = ((screenWidth * loses) / sun); // 下跌部分的宽度


        ImageView img_up = (ImageView) ll_daiding.findViewById(R.id.image_rise);
        ImageView img_fall = (ImageView) ll_daiding.findViewById(R.id.image_fall);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img_up
                .getLayoutParams();
        layoutParams.width = upWidth;
        img_up.setLayoutParams(layoutParams);


        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) img_fall
                .getLayoutParams();
        layoutParams1.width = falWidth;
        img_fall.setLayoutParams(layoutParams1);


        TextView riseCount = (TextView) ll_daiding.findViewById(R.id.text_rise); // 上涨个数
        TextView fallCount = (TextView) ll_daiding.findViewById(R.id.text_fall); // 下跌个数
        // The counts are put into the format placeholders of the string resources.
        String stockUpt = context.getResources().getString(
                R.string.stockup, wins);
        String stockdownt = context.getResources().getString(
                R.string.stockdown, loses);

        riseCount.setText(stockUpt);
        fallCount.setText(stockdownt);

    }

    @Override
    public void doGetShowWebview(Context context, String weburl, String viewtitle) {
        Intent intent = new Intent(context, OtherWebPageActivity.class);
        intent.putExtra("url", weburl);

        // The title bar is asked for only when a non-empty title is given. Otherwise only the URL
        // is passed.
        if (!TextUtils.isEmpty(viewtitle)) {
            intent.putExtra("show_title", true);
            intent.putExtra("bar_title", viewtitle);
        }

        // This flag lets the page start from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * State of the watchlist button: 0 means the stock is listed, so a click removes it. 1 means
     * it is not listed, so a click adds it.
     */
    private int btnflag = 0;

    @Override
    public void doGetStock(final Context context, final Button button, final String addurl, final String name) {
        String id = SharedUtil.getString("id");
        if (id == "") {
            return;
        }
        // The id is put into the %s placeholder that addurl is expected to carry.
        OkGo.get(String.format(SharedUtil.getString("host") + addurl, id)).tag(this).cacheKey("sync")
                .cacheMode(CacheMode.DEFAULT).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                AddStockEntity stockEntity = new Gson().fromJson(s, AddStockEntity.class);

                List<AddStockEntity.DataBean> data = stockEntity.getData();
                if (data.size() != 0) {
                    String get_stocks = data.get(0).get_stocks();
                    // The stock list is separated by '|'. The pipe is escaped because split takes
                    // a regular expression, where a bare pipe means alternation.
                    String[] split = get_stocks.split("\\|");
                    for (String stockcode : split) {
                        // A match sets the label to remove and the state to 0. The label check
                        // below then keeps later codes that do not match from turning the state
                        // back to 1.
                        if (name.equals(stockcode)) {
                            button.setText("删除自选");
                            btnflag = 0;

                        } else if (button.getText().toString().equals("加入自选")) {
                            btnflag = 1;
                        }
                    }

                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (btnflag == 0) {

                                String id = SharedUtil.getString("id");
                                if (id == "") {
                                    Toast.makeText(context, "请登录后操作", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // Removal sends the code in _pull. The response is ignored.
                                OkGo.get(String.format(SharedUtil.getString("host") + "/oxapi2/user/sync_stock?_id=%s&_name=default0" + "&_pull=%s", id, name)).tag(this).cacheKey("delete")
                                        .cacheMode(CacheMode.DEFAULT).execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                    }


                                });

                                // The label and state switch at once, before the server answers.
                                // The same is true for add below.
                                Toast.makeText(context, "已删除", Toast.LENGTH_SHORT).show();
                                button.setText("加入自选");
                                btnflag = 1;

                            } else if (btnflag == 1) {

                                String id = SharedUtil.getString("id");
                                if (id == "") {
                                    Toast.makeText(context, "请登录后操作", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // Adding sends the code in _stocks with _pull=PULL. The response
                                // is ignored.
                                OkGo.get(String.format(SharedUtil.getString("host") + "/oxapi2/user/sync_stock?_id=%s&_stocks=%s&_name=default0" + "&_pull=PULL", id, name)).tag(this).cacheKey("add")
                                        .cacheMode(CacheMode.DEFAULT).execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {

                                    }
                                });

                                Toast.makeText(context, "已添加", Toast.LENGTH_SHORT).show();
                                button.setText("删除自选");
                                btnflag = 0;
                            }

                        }
                    });
                } else {
                    // With no stored list, the click handler is the same, but no stock matched, so
                    // btnflag keeps whatever value it already had.
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (btnflag == 0) {

                                String id = SharedUtil.getString("id");
                                if (id == "") {
                                    Toast.makeText(context, "请登录后操作", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                OkGo.get(String.format(SharedUtil.getString("host") + "/oxapi2/user/sync_stock?_id=%s&_name=default0" + "&_pull=%s", id, name)).tag(this).cacheKey("delete")
                                        .cacheMode(CacheMode.DEFAULT).execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                    }
                                });

                                Toast.makeText(context, "已删除", Toast.LENGTH_SHORT).show();
                                button.setText("加入自选");
                                btnflag = 1;

                            } else if (btnflag == 1) {

                                String id = SharedUtil.getString("id");
                                if (id == "") {
                                    Toast.makeText(context, "请登录后操作", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                OkGo.get(String.format(SharedUtil.getString("host") + "/oxapi2/user/sync_stock?_id=%s&_stocks=%s&_name=default0" + "&_pull=PULL", id, name)).tag(this).cacheKey("add")
                                        .cacheMode(CacheMode.DEFAULT).execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                    }
                                });

                                Toast.makeText(context, "已添加", Toast.LENGTH_SHORT).show();
                                button.setText("删除自选");
                                btnflag = 0;
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void doGetOptionalSignal(final Activity activity, final AllSignalAdapter optionalAdapter,
                                    final XRecyclerView xRecyclerView, final String URL, final String stocks, final String signalName, final String signalType) {

        xRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        xRecyclerView.setPullRefreshEnabled(false);

        // The URL takes four placeholders in order: page, stocks, signal name and signal type. The
        // first page is 0.
        OkGo.get(String.format(URL, 0, stocks, signalName, signalType)).tag(this)
                .cacheKey("allsignal").
                cacheMode(CacheMode.DEFAULT).execute(new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {

                SignalEntity signalEntity = new Gson().fromJson(s, SignalEntity.class);
                List<SignalEntity.DataBean> data = signalEntity.getData();

                if (data != null) {
                    optionalAdapter.setDatas(data);
                }

            }

        });

        // The click handler is set again on every call, so the latest activity receives the
        // clicks.
        optionalAdapter.setDoSetItemClick(new AllSignalAdapter.doSetItemClick() {
            @Override
            public void itemClick(View view, String stockCode, String stockName) {
                MyUtils.startMarketActivity(activity, stockCode, stockName);
            }

            @Override
            public void dotechnologyClick(String stockName, String stockCode) {
                doShowTechForm(activity, stockName, stockCode);
            }
        });


        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The counter continues from its current value, because only doGetAllSignalData
                // resets it.
                count++;
                OkGo.get(String.format(URL, count, stocks, signalName, signalType)).tag(this)
                        .cacheKey("allsignal").
                        cacheMode(CacheMode.DEFAULT).execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        SignalEntity signalEntity = new Gson().fromJson(s, SignalEntity.class);
                        List<SignalEntity.DataBean> data = signalEntity.getData();

                        // A null page adds nothing, and no end-of-list toast is shown here.
                        if (data != null) {
                            optionalAdapter.addDatas(data);
                        }

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        xRecyclerView.loadMoreComplete();
                        xRecyclerView.refreshComplete();
                    }
                });

            }
        });
    }

    /**
     * Shows a dialog with the stock name as its title, then fills in the description when the
     * request returns.
     */
    private void doShowTechForm(Activity activity, String stockName, String stockCode) {
        final String techURL = SharedUtil.getString("host") + "/oxapi2/info/signinfo?Type=%s&Sign=1&app_name=ztlApps";
        // The stock code goes into the Type parameter.
        final String format = String.format(techURL, stockCode);
        final Dialog dialog = new Dialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_techform_layout, null);
        TextView text_title = view.findViewById(R.id.text_title);
        final TextView text_desc = view.findViewById(R.id.text_desc);
        Button btn_close = view.findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        text_title.setText(stockName);
        dialog.setContentView(view);

        Window window = dialog.getWindow();

        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        // The attributes are changed after setContentView and before show, so the size applies to
        // the first display. For example, a 1080×1920 display gives a dialog of 756×960.
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.CENTER);

        attributes.width = (int) (defaultDisplay.getWidth() * 0.7);
        attributes.height = (int) (defaultDisplay.getHeight() * 0.5);
        window.setAttributes(attributes);
        dialog.show();

        // The request starts after show, so the dialog appears with an empty description until the
        // answer arrives.
        OkGo.get(format).tag(this).cacheKey("form")
                .cacheMode(CacheMode.DEFAULT).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                TechFormEntity entity = new Gson().fromJson(s, TechFormEntity.class);
                // A null data body shows the no-data text instead of a description.
                if (entity.getData() != null) {
                    String desc = entity.getData().getDesc();
                    text_desc.setText(desc);

                } else {
                    text_desc.setText("暂无数据");
                }
            }

        });
    }
}
