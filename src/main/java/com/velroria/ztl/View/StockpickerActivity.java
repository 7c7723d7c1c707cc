/*
 * Shows the stocks that match the user's chosen factors. The user can page and sort them, select
 * some and add them to userStocks, and save the factor choice as one of five models. init reads
 * the Intent bundle, wires the views and starts getData. getData fetches a |-separated ID list,
 * splits it into pages of 100 kept in map, and loads quotes for page one; the load-more listener
 * then fetches later pages by count. Two header taps cycle the first page through sort orders
 * using optionalFlag and optionalFlag2, and a swipe refresh reruns getData after a delay. The
 * model popup marks saved model names, and doSave stores stockUrl under a model key.
 */
package com.velroria.ztl.View;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velroria.ztl.Adapter.StockXrecyclerAdapter;
import com.velroria.ztl.Base.BaseActivity;
import com.velroria.ztl.Base.DialogAdapater;
import com.velroria.ztl.Base.DialogEntity;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.Model.ModelEntity;
import com.velroria.ztl.Model.NoticeModelEntity;
import com.velroria.ztl.Model.PickListEntity;
import com.velroria.ztl.Model.StockEntity;
import com.velroria.ztl.Presenter.MainPresenter;
import com.velroria.ztl.Presenter.MainPresenterCompl;
import com.velroria.ztl.Util.FactorUtil;
import com.velroria.ztl.Util.MyRetrofitUtil;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.Util.OrderOptionalData;
import com.velroria.ztl.page.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * onRefresh serves the swipe gesture. downSucc, paresJson and isOpenStatus are required hooks that
 * do no work here.
 */
public class StockpickerActivity extends BaseActivity implements View.OnClickListener, MyRetrofitUtil.DownListener, SwipeRefreshLayout.OnRefreshListener {

    // Views are bound by StockpickerActivity$$ViewBinder
    ImageView img_bcak;
    TextView edit_model;
    LinearLayout layout;
    XRecyclerView recyclerView;
    TextView text_num;
    LinearLayout layout_newprice;
    ImageView img_iconprice;
    ImageView img_iconupdown;
    TextView btn_add;
    /**
     * Opens the model popup through onClick.
     */
    TextView text_model;
    LinearLayout layout_updown;
    /**
     * Its refresh listener is this activity (see onRefresh).
     */
    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout layout_content;
    ProgressBar progressBar;
    RelativeLayout layout_progress;
    /**
     * Pick query URL from the bundle. Every refresh reuses it, and doSave stores it under a model
     * key.
     */
    private String stockUrl;
    /**
     * State of the price header: 0 means server order, 1 means after getHeighToLowData, 2 means
     * after getPastToNowData. Each tap runs the branch for the current value and moves to the
     * next, so the cycle is 0, 1, 2, 0.
     */
    private int optionalFlag = 0;
    /**
     * State of the layout_updown header, starting at 1 (server order). A tap at 1 applies
     * getALowToHeighRange and moves to 0. A tap at 0 applies getHeighToLowRange and moves to 2. A
     * tap at 2 restores server order and returns to 1.
     */
    private int optionalFlag2 = 1;
    /**
     * Factor choice from the bundle key "select". doSave sends it as the factors query value.
     */
    private String parameter;
    private String pickList;
    private List<StockEntity.DataBean> data;
    private List<DialogEntity> modelStr;
    private DialogAdapater dialogAdapater;
    /**
     * All IDs from the pick query, in server order. Its size drives paging and the total shown in
     * text_num.
     */
    private List<String> pickStocks = new ArrayList<>();
    /**
     * Page number, counted from 1, mapped to a sublist of at most 100 IDs from pickStocks. getData
     * rebuilds it on each load.
     */
    private Map<Integer, List<String>> map = new HashMap<>();
    /**
     * Next page number while getData fills map. It is reset to 1 before each fill.
     */
    private int k = 1;
    /**
     * Highest page requested so far. getData sets it to 1, and onLoadMore increments it before
     * fetching.
     */
    private int count = 1;
    /**
     * Created in init. The getData callbacks fill it, and onLoadMore appends to it.
     */
    private StockXrecyclerAdapter stockXrecyclerAdapter;
    private List<StockEntity.DataBean> stayStockData;
    /**
     * Base address for the quote list requests built in getData and onLoadMore.
     */
    private String host;
    private String code;
    private String getModelid;
    private String replace;
    private List<String> modelidlist;
    private MainPresenter mainPresenter;
    /**
     * Decides whether edit_model is shown. It defaults to false when the bundle lacks the key.
     */
    private boolean canEditFactor = false;
    private String type = null;
    /**
     * The only message code mHandler acts on.
     */
    private static final int REFRESH_COMPLETE = 0X110;



    /**
     * Created during construction on the main thread, so it delivers there and the delayed refresh
     * can touch views.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Arrives one second after onRefresh. It reloads page one, stops the spinner and
                // resets both sort icons to the neutral image.
                case REFRESH_COMPLETE:
                    getData(stockUrl);
                    swipeRefreshLayout.setRefreshing(false);
                    Toast.makeText(StockpickerActivity.this, "已刷新数据", Toast.LENGTH_SHORT).show();
                    img_iconupdown.setImageResource(R.mipmap.stock_san);
                    img_iconprice.setImageResource(R.mipmap.stock_san);
                    break;
            }
            // Returning false also passes the message to the Handler's own handleMessage, which is
            // not overridden here.
            return false;
        }
    });

    //加入自选
    private List<StockEntity.DataBean> selectDatas = new ArrayList<>();
    private String modelid;
    private String code1;


    @Override
    protected int getContentId() {
        return R.layout.stcokpicker_activity;
    }

    @Override
    protected void init() {
        super.init();
        // Unregistered in onDestroy. The pair must stay matched, or EventBus keeps a reference to
        // the finished activity.
        EventBus.getDefault().register(this);
        mainPresenter = new MainPresenterCompl(this);
        // The launching Intent must carry a Bundle under "bundle"; without it the next line throws
        // a NullPointerException.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        stockUrl = bundle.getString("stock_url");//2级请求地址
        host = SharedUtil.getString("host");//获取
        parameter = bundle.getString("select");//用户选择的因子参数
        canEditFactor = bundle.getBoolean("canEditFactor", false);  //能否修改按钮的判断
        MyUtils.isOnline(this, progressBar);
        // getData runs before the adapter below exists, and its callbacks use
        // stockXrecyclerAdapter, so they rely on arriving after init returns. This try catches
        // only errors thrown while the request is built and queued, not errors in those later
        // callbacks.
        try {
            getData(stockUrl);
        } catch (Exception e) {
            Log.d("Test", "StockpickerActivity-->getData:logMsg = " + e.getMessage());
        }
        img_bcak.setOnClickListener(this);

        // edit_model is hidden when the bundle did not allow factor editing.
        if (canEditFactor) {    //修改按钮是否显示
            edit_model.setVisibility(View.VISIBLE);
        } else {
            edit_model.setVisibility(View.GONE);
        }

        edit_model.setOnClickListener(this);
        // selectDatas is handed to the adapter. btn_add reads it, and getData clears it on each
        // reload.
        stockXrecyclerAdapter = new StockXrecyclerAdapter(this, userStocks);
        stockXrecyclerAdapter.setSelectDatas(selectDatas);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(stockXrecyclerAdapter);
        //下拉刷新相关属性设置
        recyclerView.setPullRefreshEnabled(false);
        //设置加载更多监听
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // count starts at 1 after getData, so the first load-more asks for page 2.
                count++;
                // The float divisor avoids integer division. With 250 IDs, 250 / 100f = 2.5 rounds
                // up to 3, so pages 2 and 3 are fetched; integer division would give 2.
                int countListSize = (int) Math.ceil(pickStocks.size() / 100f);

                if (count <= countListSize) {

                    // TextUtils.join yields "A, B", and the replace turns it into "A|B" for the
                    // IDs query.
                    String code = TextUtils.join(", ", map.get(count));
                    // Page IDs joined for the IDs query: ["A", "B"] becomes "A|B".
                    String replace = code.replace(", ", "|");
                    String url = String.format(host + "/oxapi2/quote/v2/quote/list?IDs=%s", replace);
                    OkGo.<String>get(url).tag(this).cacheKey("pick").cacheMode(CacheMode.DEFAULT).execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            StockEntity stockEntity = new Gson().fromJson(s, StockEntity.class);
                            data = stockEntity.getData();
                            // Appends rather than replaces. The sort headers and stayStockData
                            // still cover page one only.
                            stockXrecyclerAdapter.addDatas(data);
                        }

                        @Override
                        public void onAfter(String s, Exception e) {
                            super.onAfter(s, e);
                            recyclerView.loadMoreComplete();
                            recyclerView.refreshComplete();
                        }
                    });
                    // Marks the end as soon as the last page is requested: with 250 IDs, page 3
                    // gives 3 * 100 = 300 >= 250.
                    if (count * 100 >= pickStocks.size()) recyclerView.setNoMore(true);

                } else {
                    // Reached once count passes the page total, e.g. any load-more with 80 IDs,
                    // where the total is one page.
                    recyclerView.setNoMore(true);
                }

            }
        });

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorRed));
        swipeRefreshLayout.setOnRefreshListener(this);
        //批量加入自选股
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With nothing selected, no request is made and only a hint is shown.
                if (selectDatas.size() > 0) {

                    for (StockEntity.DataBean dataBean : selectDatas) {
                        userStocks.addStock(dataBean.getID());
                    }

                    // All selected IDs are added locally first, then sent in one sync call.
                    userStocks.sync(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            Toast.makeText(getApplicationContext(), "添加失败！", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            Toast.makeText(getApplicationContext(), "添加成功！", Toast.LENGTH_SHORT).show();
                        }
                    });

                } else {
                    Toast.makeText(getApplicationContext(), "请选择股票", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //加载模型修改的数据
        text_model.setOnClickListener(this);

    }

    private void getData(String stockUrl) {
        // Resets paging and selection so a refresh starts again from page one.
        count = 1;
        selectDatas.clear();
        // Re-enables load-more, which a previous list may have ended with setNoMore(true).
        recyclerView.setNoMore(false);
        //获取选股列表
        OkGo.<String>get(stockUrl)
                .tag(this)
                .params("GN", FactorUtil.getGNFlag())
                .params("JS", FactorUtil.getJSFlag())
                .params("CW", FactorUtil.getCWFlag())
                .params("KT", FactorUtil.getKTFlag())
                .params("FG", FactorUtil.getFGFlag())
                .cacheKey("select")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        PickListEntity pickListEntity = new Gson().fromJson(s, PickListEntity.class);

                        // A Reject reply returns without touching the views or the stored lists.
                        if (pickListEntity.getMsgType().equals("Reject")) {
                            Log.d("Test", "StockpickerActivity-->getData: 判断返回，直接return");
                            return;
                        }

                        pickList = pickListEntity.getData();
                        // No matching IDs: the content area is shown with no rows, and no quote
                        // request is made.
                        if (TextUtils.isEmpty(pickList)) {
                            Toast.makeText(StockpickerActivity.this, "您选择的因子，未能查询到股票，请换其它的因子试试！", Toast.LENGTH_LONG).show();
                            layout_progress.setVisibility(View.GONE);
                            layout_content.setVisibility(View.VISIBLE);
                            return;
                        }
                        // split takes a regex, so the bar is escaped. An unescaped | matches the
                        // empty string and would split between every character.
                        String[] split = pickList.split("\\|");
                        // Arrays.asList gives a fixed-size list backed by the array, and the
                        // sublists put in map are views of it.
                        pickStocks = Arrays.asList(split);
                        int size = pickStocks.size();

                        Log.d("print", "downSucc:" + size + "   " + pickStocks);
                        k = 1;
                        map.clear();
                        //为大于100的集合分页
                        for (int i = 0; i < size; i += 100) {
                            if (k <= pickStocks.size() / 100) {
                                List<String> strings1 = pickStocks.subList(i, i + 100);
                                map.put(k, strings1);
                                k++;
                            } else {
                                List<String> strings1 = pickStocks.subList(i, pickStocks.size() % 100 + i);
                                map.put(k, strings1);
                                k++;
                            }
                        }
                        String url = "";
                        // Lists of 100 or more request page one only. Smaller lists send pickList
                        // as received, since it is already |-separated.
                        if (size >= 100) {
                            String code = TextUtils.join(", ", map.get(count));
                            String replace1 = code.replace(", ", "|");
                            url = String.format(host + "/oxapi2/quote/v2/quote/list?IDs=%s", replace1);
                        } else if (size >= 1) {

                            url = String.format(host + "/oxapi2/quote/v2/quote/list?IDs=%s", pickList);

                        }
                        // With no IDs the url stays empty and nothing is fetched.
                        if (TextUtils.isEmpty(url)) return;

                        OkGo.<String>get(url).tag(this).cacheKey("pick").cacheMode(CacheMode.DEFAULT).execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                StockEntity stockEntity = new Gson().fromJson(s, StockEntity.class);
                                //默认数据
                                List<StockEntity.DataBean> stockData = stockEntity.getData();
                                // Holds the unsorted first page so the sort headers can return to
                                // server order.
                                stayStockData = new ArrayList<>();
                                // A reply without data leaves the progress layout visible and
                                // stayStockData empty.
                                if (stockData != null) {
                                    //默认选股成功后显示选股信息
                                    stockXrecyclerAdapter.setDatas(stockData);
                                    layout_progress.setVisibility(View.GONE);
                                    layout_content.setVisibility(View.VISIBLE);
                                    //初始化全局数据
                                    stayStockData.addAll(stockData);
                                }
                                // Row taps open the market screen for that row's ID and type.
                                stockXrecyclerAdapter.setDoSetItemClick(new StockXrecyclerAdapter.doSetItemClick() {

                                    @Override
                                    public void itemClick(View view, String ID, String Type) {
                                        MyUtils.startMarketActivity(StockpickerActivity.this, ID, Type);
                                    }
                                });
                                // Shows the total number of IDs, not the number of rows loaded so
                                // far.
                                text_num.setText("(" + size + ")");
                                // Both sort listeners are set again on every successful load. Each
                                // captures this load's stockData, so sorting only ever covers the
                                // first page.
                                layout_newprice.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // A price tap first resets the other header to its neutral
                                        // icon and state 1. It then shows the unsorted page before
                                        // the switch applies the next order.
                                        img_iconupdown.setImageResource(R.mipmap.stock_san);
                                        optionalFlag2 = 1;
                                        if (!stockEntity.getMsgType().equals("Reject")) {
                                            stockXrecyclerAdapter.setDatas(stayStockData);
                                        }
                                        switch (optionalFlag) {
                                            case 0:
                                                img_iconprice.setImageResource(R.mipmap.stock_up);
                                                if (!stockEntity.getMsgType().equals("Reject")) {
                                                    List<StockEntity.DataBean> heighToLowData = OrderOptionalData.getHeighToLowData(stockData);
                                                    stockXrecyclerAdapter.setDatas(heighToLowData);
                                                }
                                                optionalFlag = 1;
                                                break;
                                            case 1:
                                                img_iconprice.setImageResource(R.mipmap.stock_down);
                                                if (!stockEntity.getMsgType().equals("Reject")) {
                                                    List<StockEntity.DataBean> pastToNowData = OrderOptionalData.getPastToNowData(stockData);
                                                    stockXrecyclerAdapter.setDatas(pastToNowData);
                                                }
                                                optionalFlag = 2;
                                                break;
                                            case 2:
                                                img_iconprice.setImageResource(R.mipmap.stock_san);
                                                if (!stockEntity.getMsgType().equals("Reject")) {
                                                    stockXrecyclerAdapter.setDatas(stayStockData);
                                                }
                                                optionalFlag = 0;
                                                break;
                                        }
                                    }
                                });
                                layout_updown.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Mirror of the price header: it resets optionalFlag to 0
                                        // and the price icon before cycling optionalFlag2.
                                        img_iconprice.setImageResource(R.mipmap.stock_san);
                                        optionalFlag = 0;
                                        if (!stockEntity.getMsgType().equals("Reject")) {
                                            stockXrecyclerAdapter.setDatas(stayStockData);
                                        }
                                        switch (optionalFlag2) {
                                            case 0:
                                                img_iconupdown.setImageResource(R.mipmap.stock_up);
                                                if (!stockEntity.getMsgType().equals("Reject")) {
                                                    List<StockEntity.DataBean> heighToLowRange = OrderOptionalData.getHeighToLowRange(stockData);
                                                    stockXrecyclerAdapter.setDatas(heighToLowRange);
                                                }
                                                optionalFlag2 = 2;
                                                break;
                                            case 1:
                                                img_iconupdown.setImageResource(R.mipmap.stock_down);
                                                if (!stockEntity.getMsgType().equals("Reject")) {
                                                    List<StockEntity.DataBean> aLowToHeighRange = OrderOptionalData.getALowToHeighRange(stockData);
                                                    stockXrecyclerAdapter.setDatas(aLowToHeighRange);
                                                }
                                                optionalFlag2 = 0;
                                                break;
                                            case 2:
                                                img_iconupdown.setImageResource(R.mipmap.stock_san);
                                                if (!stockEntity.getMsgType().equals("Reject")) {
                                                    stockXrecyclerAdapter.setDatas(stayStockData);
                                                }
                                                optionalFlag2 = 1;
                                                break;
                                        }
                                    }
                                });
                            }
                        });


                    }
                });

    }

    @Override
    public void onClick(View v) {
        // Handles the three views whose listener is this activity. btn_add, the list rows and the
        // popup items have their own listeners.
        switch (v.getId()) {
            case R.id.img_back:
                // Syncs first so stocks added on this screen are sent before it closes.
                userStocks.sync();
                finish();
                break;
            case R.id.edit_model:
                // Opens the factor editor and closes this screen, so it does not stay in the back
                // stack below the editor.
                Intent intent = new Intent(this, EditorFactorActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.text_model:
                // Inflated with no parent because it becomes the PopupWindow's content below.
                final View modelView = LayoutInflater.from(this).inflate(R.layout.layout_model_dialog, null);
                final TextView text_model_a = (TextView) modelView.findViewById(R.id.text_model_a);
                final TextView text_model_b = (TextView) modelView.findViewById(R.id.text_model_b);
                final TextView text_model_c = (TextView) modelView.findViewById(R.id.text_model_c);
                final TextView text_model_d = (TextView) modelView.findViewById(R.id.text_model_d);
                final TextView text_model_e = (TextView) modelView.findViewById(R.id.text_model_e);
                mainPresenter.doLoginAuto("");
                // The model list request runs while the popup is already showing. The labels fill
                // in when the reply arrives and stay blank if it fails.
                OkGo.<String>get(SharedUtil.getString("host") + "/oxapi2/picker/model?possess=1&app_name=ztlApps&times=%s")
                        .tag(this)

                        .cacheKey("noticemodel")
                        .cacheMode(CacheMode.DEFAULT)
                        .execute(new StringCallback() {

                            @Override
                            public void onSuccess(String s, Call call, Response response) {

                                NoticeModelEntity noticeModelEntity = new Gson().fromJson(s, NoticeModelEntity.class);
                                List<NoticeModelEntity.DataBean> data = noticeModelEntity.getData();
                                // A null data list is treated as a signed-out user.
                                if (data == null) {
                                    Toast.makeText(StockpickerActivity.this, "请登录后操作", Toast.LENGTH_SHORT).show();
                                } else {
                                    if (noticeModelEntity.getData().size() == 0) return;
                                    // Only the models of the first data entry are read.
                                    List<NoticeModelEntity.DataBean.ModelsBean> models = noticeModelEntity.getData().get(0).getModels();

                                    // The stored set is filled from the server only while it is
                                    // empty. Once it holds names, later server lists do not change
                                    // it here.
                                    Set<String> models1 = SharedUtil.getStringSet("models");

                                    if (models1.size() == 0) {
                                        for (int j = 0; j < models.size(); j++) {
                                            models1.add(models.get(j).get_name());
                                        }
                                        SharedUtil.putStringSet("models", models1);
                                    }
                                    // Each label shows whether the stored set holds that exact
                                    // model name.
                                    text_model_a.setText(models1.contains("模型A") ? "模型A<已保存>" : "模型A<空>");
                                    text_model_b.setText(models1.contains("模型B") ? "模型B<已保存>" : "模型B<空>");
                                    text_model_c.setText(models1.contains("模型C") ? "模型C<已保存>" : "模型C<空>");
                                    text_model_d.setText(models1.contains("模型D") ? "模型D<已保存>" : "模型D<空>");
                                    text_model_e.setText(models1.contains("模型E") ? "模型E<已保存>" : "模型E<空>");

                                    Log.d("print", "onSuccess:2 " + models.toString());
                                }
                            }
                        });



                TextView text_cancle = (TextView) modelView.findViewById(R.id.text_cancle);
                // Integer division runs first: a 1003-pixel layout gives 1003 / 4 = 250, then 500,
                // about half the height.
                int measuredHeight = layout.getHeight() / 4 * 2;
                // Created with layout as its content; setContentView below replaces that with
                // modelView before the popup is shown.
                final PopupWindow popupWindow = new PopupWindow(layout, layout.getWidth(), measuredHeight);
                // Each item saves under its own key and model name, then closes the popup at once.
                // The save result arrives later as a toast.
                text_model_a.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doSave("modela", "模型A", text_model_a);
                        popupWindow.dismiss();
                    }
                });
                text_model_b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doSave("modelb", "模型B", text_model_b);
                        popupWindow.dismiss();
                    }
                });
                text_model_c.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doSave("modelc", "模型C", text_model_c);
                        popupWindow.dismiss();
                    }
                });
                text_model_d.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doSave("modeld", "模型D", text_model_d);
                        popupWindow.dismiss();
                    }
                });
                text_model_e.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doSave("modele", "模型E", text_model_e);
                        popupWindow.dismiss();
                    }
                });
                // Dims the window to 0.7 while the popup shows. onDismiss restores alpha 1
                // whichever way the popup closes: an item, cancel, or an outside touch.
                backgroundAlpha(this, 0.7f);
                popupWindow.setFocusable(true);
                popupWindow.setContentView(modelView);
                // Together with setFocusable, a touch outside the popup dismisses it.
                popupWindow.setOutsideTouchable(true);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1;
                        getWindow().setAttributes(lp);
                    }
                });
                text_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                popupWindow.setAnimationStyle(R.style.take_photo_anim);
                // Anchored at the bottom centre of the window that holds layout.
                popupWindow.showAtLocation(layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
    }

    /**
     * Saves the current factor string on the server under modelValue. A reply of type "model"
     * stores stockUrl under modelKey and posts update_model on EventBus for other subscribers. Any
     * other reply type is shown as a login timeout.
     */
    private void doSave(String modelKey, String modelValue, TextView view) {
        mainPresenter.doLoginAuto("");
        OkGo.<String>get(String.format(SharedUtil.getString("host")+"/oxapi2/picker/model?modelName=%s&factors=%s&app_name=ztlApps", modelValue, parameter))
                .tag(this)
                .cacheKey("model")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        ModelEntity modelEntity = new Gson().fromJson(s, ModelEntity.class);
                        if (modelEntity.getMsgType().equals("model")) {
                            Toast.makeText(StockpickerActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                            // The query URL of this screen is stored, not parameter, so the saved
                            // entry points at this exact pick request.
                            SharedUtil.putString(modelKey, stockUrl);
                            EventBus.getDefault().post(new EventData("update_model", "update"));

                        }else {
                            Toast.makeText(StockpickerActivity.this, "登录超时！", Toast.LENGTH_SHORT).show();
                        }
                    }

                });


    }


    /**
     * Window alpha runs from 0, clear, to 1, opaque. The popup passes 0.7 on opening, and its
     * dismiss listener sets 1 again.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }


    @Override
    public boolean isOpenStatus() {
        return false;
    }


    /**
     * Returns null: replies on this screen are parsed with Gson inside the OkGo callbacks instead.
     */
    @Override
    public Object paresJson(String json, int typeCode) {
        return null;
    }

    @Override
    public void onRefresh() {
        // The spinner keeps turning for the 1000 ms delay. The reload itself happens when mHandler
        // receives REFRESH_COMPLETE.
        mHandler.sendEmptyMessageDelayed(REFRESH_COMPLETE, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in init.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void downSucc(Object o, int typeCode) {

    }
}
