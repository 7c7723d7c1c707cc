package com.velroria.ztl.Presenter;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.velroria.ztl.Base.FullyLinearLayoutManager;
import com.velroria.ztl.Base.MyViewPagerAdapter;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Model.DetailListAdapter;
import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.Model.FiveBuyAdapter;
import com.velroria.ztl.Model.FiveRangeEntity;
import com.velroria.ztl.Model.FiveSellAdapter;
import com.velroria.ztl.Model.KlineEntity;
import com.velroria.ztl.Model.MinutesEntity;
import com.velroria.ztl.Model.NewMarketDetaiEntity;
import com.velroria.ztl.Model.NowStockInfoForChart;
import com.velroria.ztl.Model.StockMinutesEntity;
import com.velroria.ztl.MyChart.MyCombinedChartX;
import com.velroria.ztl.MyLine.MyEntry;
import com.velroria.ztl.MyLine.MyEntrySet;
import com.velroria.ztl.MyLine.MyInteractiveKLineLayout;
import com.velroria.ztl.MyLine.MyInteractiveKLineLayoutNo;
import com.velroria.ztl.MyLine.MyKLineHandler;
import com.velroria.ztl.MyLine.MyKLineRender;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.Util.OrderData;
import com.velroria.ztl.page.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class MainPresenterCompl implements MainPresenter,
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private MyEntrySet entrySet = null;
    private MyInteractiveKLineLayout kLineLayout;
    private String kLineType = null;
    private String dialogCode;
    private static MyViewPagerAdapter myViewPagerAdapter;
    private List<StockMinutesEntity.DataBean> stockMinutesData;

    /**
     * Merges a live quote into the newest bar on the chart. Nothing happens until the entry set,
     * the layout and the period type have all been set.
     */
    private void updateKlineData(NewMarketDetaiEntity.DataBean data) {
        if (entrySet == null || kLineLayout == null || kLineType == null)
            return;
        String newTime = data.getTrdTm();
        List<MyEntry> entrys = entrySet.getEntryList();
        MyEntry entry = entrys.get(entrys.size() - 1);
        String oldTime = entry.getXLabel();
        // only the last entry is updated, and only when isNeedAddData reports -1
        int i = isNeedAddData(kLineType, oldTime, newTime, 0);
        if (-1 != i) {
            return;
        }
        // A new MyEntry replaces the last one. computeStockIndex runs after updateLast, so it sees
        // the replaced bar, and setEntrySet/notifyDataSetChanged then redraw with it.
        entry = getKlineEntry(entry, data);
        entrySet.updateLast(entry, data.getID());
        entrySet.computeStockIndex();
        kLineLayout.getKLineView().setEntrySet(entrySet);
        kLineLayout.getKLineView().notifyDataSetChanged();

    }

    /**
     * Builds a replacement bar from a quote and returns a new MyEntry rather than changing the one
     * passed in. For "dayline" the quote's own open, high and low are used. For any other period
     * (or a null type) the open is kept from the existing bar and the high only rises.
     */
    private MyEntry getKlineEntry(MyEntry entry, NewMarketDetaiEntity.DataBean data) {
        float open = data.getFirstPx();
        float high = data.getHighPx();
        float low = data.getLowPx();
        float close = data.getLastPx();
        long vol = data.getTrdVol();
        // The label is the first ten characters of TrdTm; a null TrdTm gives the literal label
        // "newTime". The full TrdTm is kept as the last argument.
        String dateLabel = data.getTrdTm() != null ? data.getTrdTm().substring(0, 10) : "newTime";
        if (kLineType != null && !kLineType.equals("dayline")) {
            open = entry.getOpen();
            if (entry.getHigh() > high) {
                high = entry.getHigh();
            }
            if (entry.getClose() < low) {
                low = entry.getClose();
            }

        }
        entry = new MyEntry(open, high, low, close, data.getPrevClsPx(), vol, data.getTrdAmt()
                , dateLabel, data.getTrdTm());
        return entry;
    }

    @Override
    public void dogetViewData(final Context context, final String url, final MyInteractiveKLineLayoutNo kLineLayout, final String period) {
        // tag(this) lets every request of this presenter be cancelled together through
        // OkGo.cancelTag.
        OkGo.<String>get(url)
                .tag(this)
                .cacheKey("kline")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, Response response3) {
                        Gson gson = new Gson();
                        KlineEntity klineEntity = gson.fromJson(response,
                                KlineEntity.class);
                        List<KlineEntity.DataBean> dataBeans = OrderData.getPastToNowData(klineEntity.getData());
                        MyEntrySet entrySet = null;
                        for (int i = 0; i < dataBeans.size(); i++) {
                            KlineEntity.DataBean data = dataBeans.get(i);
                            // The set is created lazily with the ID of the first bar, so an empty
                            // data list leaves it null and the early return below leaves the view
                            // untouched.
                            if (entrySet == null) {
                                entrySet = new MyEntrySet(period, data.getID());
                            }
                            entrySet.addEntry(new MyEntry(
                                data.getFirstPx()
                                , data.getHighPx()
                                , data.getLowPx()
                                , data.getLastPx()
                                , data.getPrevClsPx()
                                , data.getTrdVol()
                                , data.getTrdAmt()
                                , data.getTrdDt().substring(0, 10)
                                , data.getTrdDt())
                            , data.getID());
                        }
                        if (entrySet == null) {
                            return;
                        }
                        entrySet.computeStockIndex();
                        kLineLayout.getKLineView().setEntrySet(entrySet);
                        kLineLayout.getKLineView().notifyDataSetChanged();
                        // Of all the callbacks, only a double tap does anything, and only when it
                        // lands inside the K-line rect.
                        kLineLayout.getKLineView().setKLineHandler(
                                new MyKLineHandler() {
                                    @Override
                                    public void onSingleTap(MotionEvent e,
                                                            float x, float y) {


                                    }

                                    @Override
                                    public void onDoubleTap(MotionEvent e,
                                                            float x, float y) {
                                        // The render is cast to MyKLineRender; any other render
                                        // type throws ClassCastException here.
                                        MyKLineRender render = (MyKLineRender) kLineLayout.getKLineView().getRender();
                                        if (render.getKLineRect().contains(x, y)) {
                                            render.zoomIn(x, y);
                                        }
                                    }

                                    @Override
                                    public void onHighlight(MyEntry kLineEntry,
                                                            int index, float x, float y) {

                                    }

                                    @Override
                                    public void onCancelHighlight() {

                                    }

                                    @Override
                                    public void onLeftRefresh() {

                                    }

                                    @Override
                                    public void onRightRefresh() {

                                    }
                                }
                        );

                    }
                });


    }

    @Override
    public void doGetMarket(final Context context, final String url, TextView code_txt
            , final TextView text_lastPx, final TextView text_firstPx, final TextView text_prevclsPx, final TextView text_up
            , final TextView text_uppercent, final TextView text_trdVol, final TextView text_trdVolPercent) {
        // doGetMarket, doShowTablayout and doGetStockMinutes all use the cache key "market", so
        // their responses share one cache entry whatever the URL.
        OkGo.<String>get(url)
                .tag(this)
                .cacheKey("market")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, Response response3) {
                        Gson gson = new Gson();
                        NewMarketDetaiEntity marketData = gson.fromJson(response,
                                NewMarketDetaiEntity.class);
                        NewMarketDetaiEntity.DataBean data = marketData.getData();
                        // The bean is posted before any view is filled, so subscribers of
                        // "marketdetaildata" receive it even for a suspended stock.
                        EventBus.getDefault().post(new EventData("marketdetaildata", data));
                        float lastPx = data.getLastPx();
                        float firstPx = data.getFirstPx();
                        float prevClsPx = data.getPrevClsPx();
                        float p_share = data.getP_share();
                        // Change and percent against the previous close, e.g. last 10.5 and
                        // previous close 10 give up 0.5 and upPercent 5.
                        float up = lastPx - prevClsPx;
                        float upPercent = up / prevClsPx * 100.0F;
                        float trdVol = data.getTrdVol();
                        float trdAmt = data.getTrdAmt();
                        String noData = "--";
                        // A volume of zero is shown as "--".
                        String trdVolText = trdVol == 0.0F ? "--" : MyUtils.getVolUnit(trdVol);
                        data.getSecTyp();
                        // turnover rate
                        float trdVolPercent;
                        // Turnover is volume over p_share as a percent, e.g. 2,000,000 over
                        // 100,000,000 gives 2. A p_share of zero gives 0, which is later shown as
                        // "--".
                        if (p_share == 0.0F) {
                            trdVolPercent = 0.0F;
                        } else {
                            trdVolPercent = trdVol / p_share * 100.0F;
                        }
                        // Red for a rise, green for a fall, colorDeep when unchanged.
                        if (up > 0.0F) {
                            text_lastPx.setTextColor(ContextCompat.getColor(context, R.color.KlineRed));
                            text_up.setTextColor(ContextCompat.getColor(context, R.color.KlineRed));
                            text_uppercent.setTextColor(ContextCompat.getColor(context, R.color.KlineRed));
                        } else if (up == 0.0F) {
                            text_lastPx.setTextColor(ContextCompat.getColor(context, R.color.colorDeep));
                            text_up.setTextColor(ContextCompat.getColor(context, R.color.colorDeep));
                            text_uppercent.setTextColor(ContextCompat.getColor(context, R.color.colorDeep));
                        } else if (up < 0.0F) {
                            text_lastPx.setTextColor(ContextCompat.getColor(context, R.color.KlineGreen));
                            text_up.setTextColor(ContextCompat.getColor(context, R.color.KlineGreen));
                            text_uppercent.setTextColor(ContextCompat.getColor(context, R.color.KlineGreen));
                        }
                        if (firstPx > prevClsPx) {
                            text_firstPx.setTextColor(ContextCompat.getColor(context, R.color.KlineRed));
                        } else if (firstPx == prevClsPx) {
                            text_firstPx.setTextColor(ContextCompat.getColor(context, R.color.colorDeep));
                        } else if (firstPx < prevClsPx) {
                            text_firstPx.setTextColor(ContextCompat.getColor(context, R.color.KlineGreen));
                        }
                        // This block must follow the colouring above, because a suspension
                        // overrides both the text and the colours set there.
                        if (data.isSuspend()) {
                            text_lastPx.setText("停牌");
                            text_lastPx.setTextColor(ContextCompat.getColor(context, R.color.colorDeep));
                            text_up.setText("--");
                            text_uppercent.setText("--");
                            text_up.setTextColor(ContextCompat.getColor(context, R.color.colorDeep));
                            text_uppercent.setTextColor(ContextCompat.getColor(context, R.color.colorDeep));
                        } else {
                            text_lastPx.setText(MyUtils.getNumberFormat2(lastPx));
                            text_up.setText(MyUtils.getNumberFormat2(up));
                            text_uppercent.setText(MyUtils.getNumberFormat2(upPercent) + "%");
                        }
                        if (data.isSuspend()) {
                            text_firstPx.setText("--");
                        } else {
                            text_firstPx.setText(MyUtils.getNumberFormat2(firstPx));
                        }
                        // A previous close of zero is shown as "--".
                        text_prevclsPx.setText(prevClsPx == 0.0F ? "--" : MyUtils.getNumberFormat2(prevClsPx));
                        text_trdVol.setText(trdVolText);
                        // For the HK market the last field shows the traded amount ("--" when
                        // zero) instead of turnover. Otherwise AvgPxPrcsn 10 selects
                        // getNumberFormat2 and anything else getNumberFormat3. The view may be
                        // null, and each branch skips it then.
                        if ("HK".equals(SharedUtil.getString("stocktype_market"))) {
                            if (trdAmt != 0.0F) {
                                noData = MyUtils.getVolUnit(trdAmt);
                            }
                            if (text_trdVolPercent != null) {
                                text_trdVolPercent.setText(noData);
                            }
                        } else if (data.getAvgPxPrcsn() == 10) {
                            if (text_trdVolPercent != null) {
                                text_trdVolPercent.setText(trdVolPercent != 0.0F
                                        ? MyUtils.getNumberFormat2(trdVolPercent) + "%" : noData);
                            }
                        } else {
                            if (text_trdVolPercent != null) {
                                text_trdVolPercent.setText(trdVolPercent != 0.0F
                                        ? MyUtils.getNumberFormat3(trdVolPercent) + "%" : noData);
                            }
                        }
                    }
                });
    }

    @Override
    public void doShowTablayout(final Context context, String url, final ViewPager viewPager
            , final TabLayout tablayout, final MyViewPagerAdapter adapter) {
        // Keeps up to five pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(5);
        OkGo.<String>get(url)
                .tag(this)
                .cacheKey("market")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, Response response3) {
                        // the pages shown depend on the market and the security type
                        Gson gson = new Gson();
                        NewMarketDetaiEntity marketData = gson.fromJson(response,
                                NewMarketDetaiEntity.class);
                        String secTyp = marketData.getData().getSecTyp();
                        dialogCode = marketData.getData().getID();

                        // HK gets the HK pages. Types S, B, C and F get initViewPager only on the
                        // HS market and the HK pages on any other. All remaining types get
                        // initViewPager2. setupWithViewPager is called after the pages are set so
                        // the tabs are built from the filled adapter.
                        if ("HK".equals(SharedUtil.getString("stocktype_market"))) {
                            initViewPagerForHK(viewPager, adapter);
                            tablayout.setupWithViewPager(viewPager);
                        } else if (secTyp.equals("S") || secTyp.equals("B") || secTyp.equals("C") || secTyp.equals("F")) {
                            if ("HS".equals(SharedUtil.getString("stocktype_market"))) {
                                initViewPager(viewPager, adapter);
                            } else {
                                initViewPagerForHK(viewPager, adapter);
                            }
                            tablayout.setupWithViewPager(viewPager);
                        } else {
                            initViewPager2(viewPager, adapter);
                            tablayout.setupWithViewPager(viewPager);
                        }
                        // The field is static, so the last adapter set here is shared by every
                        // instance of this class.
                        myViewPagerAdapter = adapter;

                    }
                });

    }

    @Override
    public void doGetFiveDetailData(final Context context, String url, final RecyclerView recyclerView_sell, final RecyclerView recyclerView_buy) {
        // The adapters are attached before the request, so both lists show empty until the
        // response arrives.
        final FiveSellAdapter sellAdapter = new FiveSellAdapter(context);
        final FiveBuyAdapter buyAdapter = new FiveBuyAdapter(context);


        recyclerView_sell.setLayoutManager(new LinearLayoutManager(context));

        recyclerView_sell.setAdapter(sellAdapter);

        recyclerView_buy.setLayoutManager(new LinearLayoutManager(context));

        recyclerView_buy.setAdapter(buyAdapter);

        OkGo.<String>get(url)
                .tag(this)
                .cacheKey("five")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, Response response3) {
                        Gson gson = new Gson();
                        FiveRangeEntity fiveRangeEntity = gson.fromJson(response,
                                FiveRangeEntity.class);
                        List<FiveRangeEntity.DataBean.FifthOrderSellBean> fifthOrderSell =
                                fiveRangeEntity.getData().getFifthOrderSell();
                        double prevClsPx = fiveRangeEntity.getData().getPrevClsPx();
                        // Reverses the sell list in place before handing it over, so the sell rows
                        // appear in the opposite order to the response. The buy list is passed
                        // unchanged.
                        Collections.reverse(fifthOrderSell);
                        sellAdapter.setDatas(fifthOrderSell, prevClsPx);

                        List<FiveRangeEntity.DataBean.FifthOrderBuyBean> fifthOrderBuy =
                                fiveRangeEntity.getData().getFifthOrderBuy();
                        buyAdapter.setDatas(fifthOrderBuy, prevClsPx);
                    }
                });
    }

    @Override
    public void doGetDetailListData(final Context context, final DetailListAdapter adapter, String
            url, final RecyclerView recyclerView, final ProgressBar detail_progress, final TextView txt_no_data, final int flag) {

        // Nested scrolling is off. On every touch the parent is asked not to intercept, and
        // returning false leaves the event to the RecyclerView itself.
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(context));

        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        OkGo.<String>get(url)
                .tag(this)
                .cacheKey("detail")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        MinutesEntity minutesEntity = gson.fromJson(s, MinutesEntity.class);
                        List<MinutesEntity.DataBean> dataBeanList = minutesEntity.getData();
                        // Flags 0 and 1 both load the data. Any other flag leaves the adapter as
                        // it was but still hides the progress bar and shows the list.
                        if (flag == 0) {
                            adapter.setDatas(dataBeanList);
                        } else if (flag == 1) {
                            adapter.setDatas(dataBeanList);
                        }

                        detail_progress.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        txt_no_data.setVisibility(View.GONE);
                    }
                });


    }

    @Override
    public void doGetStockFiveDayMinutes(Context context, String url, MyCombinedChartX chart_price, MyCombinedChartX chart_volume,
                                         String marketURL, String marketType, List<StockMinutesEntity.DataBean> dataBeans) {
        // The first call keeps the caller's list itself. Later calls clear and refill that same
        // list, so the first caller's list changes with each call.
        if (stockMinutesData == null) {
            stockMinutesData = dataBeans;
        } else {
            stockMinutesData.clear();
            stockMinutesData.addAll(dataBeans);
        }
        doGetStockMinutes(context, url, chart_price, chart_volume, marketURL, marketType);

    }

    @Override
    public void doGetStockMinutes(final Context context, final String dataURL, final MyCombinedChartX chart_price, final MyCombinedChartX chart_volume,
                                  final String marketURL, final String marketType) {

        // The quote is fetched from marketURL first. Only when it has data is dataURL passed on to
        // showStockMinutes.
        OkGo.<String>get(marketURL)
                .tag(this)
                .cacheKey("market")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, Response response3) {
                        // 先获取到该股价格
                        Gson gson = new Gson();
                        NewMarketDetaiEntity marketData = gson.fromJson(response,
                                NewMarketDetaiEntity.class);
                        if (marketData.getData() == null)
                            return;
                        NowStockInfoForChart nowStockInfo = new NowStockInfoForChart(marketData.getData());

                        showStockMinutes(context, dataURL, chart_price, chart_volume, nowStockInfo, marketType);
                    }
                });
    }

}
