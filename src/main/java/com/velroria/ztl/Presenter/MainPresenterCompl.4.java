package com.velroria.ztl.Presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.velroria.ztl.Adapter.ReportAdapter;
import com.velroria.ztl.Adapter.SignalDialogAdapater;
import com.velroria.ztl.Adapter.SignalDialogDescAdapater;
import com.velroria.ztl.Adapter.SignalTypeDialogAdapater;
import com.velroria.ztl.Base.DialogEntity;
import com.velroria.ztl.Base.MyViewPagerAdapter;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Base.SignalAdapter;
import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.Model.JsonTypeEntity;
import com.velroria.ztl.Model.MarketEntity;
import com.velroria.ztl.Model.NowStockInfoForChart;
import com.velroria.ztl.Model.ReportEntity;
import com.velroria.ztl.Model.SignalEntity;
import com.velroria.ztl.Model.StockMinutesEntity;
import com.velroria.ztl.MyChart.MyCombinedChartX;
import com.velroria.ztl.MyChart.MyDataParse;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.page.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.tencent.smtt.sdk.WebView;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter for the main screen. It fetches market, report, signal and minute data through OkGo
 * and shows selection popups that post the chosen value over EventBus.
 */
public class MainPresenterCompl implements MainPresenter, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Static, so it is shared by all instances. It may be null, which the title update checks.
     */
    private static MyViewPagerAdapter myViewPagerAdapter;

    private SignalAdapter signalAdapter;
    private ReportAdapter reportAdapter;

    private SignalDialogAdapater dialogAdapater;
    private SignalTypeDialogAdapater signalTypeDialogAdapater;
    private SignalDialogDescAdapater dialogAdapater3;

    private Dialog dialog;

    protected MyCombinedChartX mChartPrice;
    protected MyCombinedChartX mChartVolume;
    protected MyDataParse mData;
    /**
     * Minute data kept across calls. The checks below compare the current quote against its last
     * entry, and network responses add to it.
     */
    private List<StockMinutesEntity.DataBean> stockMinutesData;
    private String minutesType = null;
    private int flag = 0;

    protected SparseArray<String> stringSparseArray;//横轴列表


    /**
     * Rebuilds both charts on every call and draws them from the cached minutes in
     * stockMinutesData or from a network response. The current quote may be appended only for the
     * length of the parse.
     */
    private void showStockMinutes(Context context, String url, final MyCombinedChartX mChartPrice,
                                  final MyCombinedChartX mChartVolume, final NowStockInfoForChart nowStockInfo, final String type) {
        this.mChartPrice = mChartPrice;
        this.mChartVolume = mChartVolume;
        if (minutesType == null || !minutesType.equals(type)) {
            minutesType = type;
        }
        // Only the HS market renames the first page tab, and only for the 1Min and 5Day types. The
        // adapter is static, so the new title is seen by every instance.
        if (myViewPagerAdapter != null && "HS".equals(SharedUtil.getString("stocktype_market"))) {
            if (type.equals("1Min")) {
                myViewPagerAdapter.setTitle(0, "分时信号");
            } else if (type.equals("5Day")) {
                myViewPagerAdapter.setTitle(0, "5日信号");
            }
        }
        stringSparseArray = setXLabels();
        mData = new MyDataParse();
        initChartPrice();
        initChartVolume();
        initChartListener();
        setShowLabels(stringSparseArray);

        int needAddData = 0;
        if (stockMinutesData != null && stockMinutesData.size() != 0 && nowStockInfo != null
                && nowStockInfo.getData() != null) {
            needAddData = isNeedAddData(type, stockMinutesData.get(stockMinutesData.size() - 1).getTrdTm(),
                    nowStockInfo.getData().getTrdTm(), 1);
            if (needAddData == -1) {
                // cached data is behind: request only what follows the last cached minute
                url = url + getLastStockMinutesTime(stockMinutesData.get(stockMinutesData.size() - 1).getTrdTm());
            }
        }

        // Cached minutes are drawn directly unless the cache was found to be behind. A -1 result,
        // or an empty cache, goes to the network branch with the url as built above.
        if (stockMinutesData != null && stockMinutesData.size() != 0 && needAddData != -1) {
            int added = 0;
            if (nowStockInfo != null && nowStockInfo.getData() != null) {
                added = isNeedAddData(type, stockMinutesData.get(stockMinutesData.size() - 1).getTrdTm(),
                        nowStockInfo.getData().getTrdTm(), 1);
                if (added == 1) {
                    stockMinutesData.add(nowStockInfo.getData());
                }
            }
            if (SharedUtil.getString("stocktype_market").equals("HK") && minutesType.equals("5Day")
                    && nowStockInfo != null) {
                // For HK five-day charts, the quote's previous close is replaced by that of the
                // oldest cached minute before parsing.
                nowStockInfo.setPrevClsPx(stockMinutesData.get(0).getPrevClsPx());
            }
            mData.parseData(stockMinutesData, nowStockInfo, minutesType);
            // the current quote is only appended temporarily for parsing
            if (added == 1) {
                // Removing the quote keeps the cache to fetched minutes only, so the next
                // comparison is made against the last fetched minute and not a live quote.
                stockMinutesData.remove(stockMinutesData.size() - 1);
            }
            // More parsed points than the period has minute slots means the cache no longer fits
            // the chart. Clearing it skips drawing this time, and the next call fetches again.
            if (mData.getDatas().size() > getMinutesCount(minutesType).length) {
                Log.e("error", "MainPressenterCompl-->onSuccess: stockMinuresData.size = " + stockMinutesData.size()
                        + "\nmData.getDatas.size = " + mData.getDatas().size());
                stockMinutesData.clear();
            } else {
                initChartPriceData(mChartPrice, mData);
                initChartVolumeData(mChartVolume, mData);
            }
        } else {
            OkGo.<String>get(url)
                    .tag(this)
                    .cacheKey("minutes")
                    .cacheMode(CacheMode.DEFAULT)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            List<StockMinutesEntity.DataBean> data = new Gson().fromJson(s, StockMinutesEntity.class).getData();
                            String market = SharedUtil.getString("stocktype_market");
                            if (data != null && data.size() != 0) {
                                // An incremental response extends the cache. A first response
                                // becomes the cache itself, so the add and remove calls below
                                // change that same list.
                                if (stockMinutesData != null && stockMinutesData.size() != 0) {
                                    stockMinutesData.addAll(data);
                                } else {
                                    stockMinutesData = data;
                                }
                            } else if (stockMinutesData == null) {
                                // An empty response with nothing cached still leaves a non-null
                                // list, so the size checks below hold.
                                stockMinutesData = new ArrayList<>();
                            }
                            int added = 0;
                            // This is the same HK five-day rule as the cached path. It is only
                            // applied once at least one minute exists.
                            if (market.equals("HK") && type.equals("5Day") && nowStockInfo != null
                                    && stockMinutesData.size() != 0) {
                                nowStockInfo.setPrevClsPx(stockMinutesData.get(0).getPrevClsPx());
                            }
                            if (nowStockInfo != null && nowStockInfo.getData() != null) {
                                if (stockMinutesData != null && stockMinutesData.size() != 0) {
                                    added = isNeedAddData(type, stockMinutesData.get(stockMinutesData.size() - 1).getTrdTm(),
                                            nowStockInfo.getData().getTrdTm(), 1);
                                } else {
                                    // With nothing cached, the current quote is the only point and
                                    // is always appended.
                                    added = 1;
                                }
                                if (added == 1) {
                                    stockMinutesData.add(nowStockInfo.getData());
                                }
                            } else if (stockMinutesData == null || stockMinutesData.size() == 0) {
                                // With no quote and no cached minutes there is nothing to draw.
                                return;
                            }
                            // mData and minutesType are read from the fields when the response
                            // arrives, so another call to this method before then changes what is
                            // parsed and drawn here.
                            mData.parseData(stockMinutesData, nowStockInfo, minutesType);
                            if (added == 1) {
                                stockMinutesData.remove(stockMinutesData.size() - 1);
                            }
                            if (mData.getDatas().size() > getMinutesCount(minutesType).length) {
                                Log.e("error", "MainPressenterCompl-->onSuccess: stockMinuresData.size = "
                                        + stockMinutesData.size() + "\nmData.getDatas.size = "
                                        + mData.getDatas().size());
                                stockMinutesData.clear();
                            } else {
                                initChartPriceData(mChartPrice, mData);
                                initChartVolumeData(mChartVolume, mData);
                            }
                        }
                    });
        }
    }

    @Override
    public void doGetLandMarket(Context context, String marketUrl, TextView marketName, TextView marketPrice, TextView marketOpen, TextView marketUp, TextView marketUpPercent) {

        TextView text_name = marketName;
        TextView text_lastPx = marketPrice;
        TextView text_firstPx = marketOpen;
        TextView text_up = marketUp;
        TextView text_uppercent = marketUpPercent;


        OkGo.<String>get(marketUrl)
                .tag(this)
                .cacheKey("market")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        MarketEntity marketEntity = gson.fromJson(s, MarketEntity.class);
                        // A response without data leaves all five views unchanged.
                        if (marketEntity!=null && marketEntity.getData() != null){
                            String desc = marketEntity.getData().getDesc();
                            text_name.setText(marketEntity.getData().getDesc());
                            float lastPx = marketEntity.getData().getLastPx();      //现价
                            float firstPx = marketEntity.getData().getFirstPx();    //今开
                            float prevClsPx = marketEntity.getData().getPrevClsPx();//昨日闭盘收
                            marketEntity.getData().getFloat_share();
                            float up = lastPx - prevClsPx;          //涨跌
                            // Change in percent of the previous close: a last price of 10.5 and a
                            // previous close of 10.0 give up = 0.5 and 5. A zero previous close
                            // gives Infinity or NaN, not an exception.
                            float upPercent = up / prevClsPx *100;  //涨跌幅
                            String volUnit = MyUtils.getVolUnit(marketEntity.getData().getTrdVol());

                            // Rising prices are shown in red, falling ones in green, unchanged
                            // ones in colorDeep.
                            if (up > 0){
                                text_lastPx.setTextColor(ContextCompat.getColor(context, R.color.KlineRed));
                                text_up.setTextColor(ContextCompat.getColor(context, R.color.KlineRed));
                                text_uppercent.setTextColor(ContextCompat.getColor(context,R.color.KlineRed));
                            }else if (up == 0){
                                text_lastPx.setTextColor(ContextCompat.getColor(context,R.color.colorDeep));
                                text_up.setTextColor(ContextCompat.getColor(context,R.color.colorDeep));
                                text_uppercent.setTextColor(ContextCompat.getColor(context,R.color.colorDeep));
                            }else if (up < 0){
                                text_lastPx.setTextColor(ContextCompat.getColor(context,R.color.KlineGreen));
                                text_up.setTextColor(ContextCompat.getColor(context,R.color.KlineGreen));
                                text_uppercent.setTextColor(ContextCompat.getColor(context,R.color.KlineGreen));
                            }
                            text_up.setText(MyUtils.getNumberFormat2(up));
                            text_uppercent.setText(MyUtils.getNumberFormat2(upPercent) + "%");

                            if (firstPx > prevClsPx){
                                text_firstPx.setTextColor(ContextCompat.getColor(context,R.color.KlineRed));
                            }else if (firstPx == prevClsPx){

                            }else if (firstPx < prevClsPx){
                                text_firstPx.setTextColor(ContextCompat.getColor(context,R.color.KlineGreen));
                            }
                            text_firstPx.setText(MyUtils.getNumberFormat2(firstPx));
                            text_lastPx.setText(MyUtils.getNumberFormat2(lastPx));
                        }

                    }
                });


    }

    @Override
    public void doGetReportData(Context context , String reportUrl, RecyclerView reportRecyclerView) {

        // Each call replaces the adapter field. The response callback reads the field, so it fills
        // the adapter of the latest call.
        reportAdapter = new ReportAdapter(context);
        reportRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        reportRecyclerView.setAdapter(reportAdapter);

        OkGo.<String>get(reportUrl)
                .tag(this)
                .cacheKey("report")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        ReportEntity reportEntity = gson.fromJson(s, ReportEntity.class);
                        reportAdapter.setDatas(reportEntity.getData());
                    }
                });

        // The listener is set after the request starts. It only opens a dialog for the clicked
        // url, so it does not wait for the data.
        reportAdapter.setDoSetItemClick(new ReportAdapter.doSetItemClick() {
            @Override
            public void itemClick(View view, String url) {
                final Dialog dialog = new Dialog(context, R.style.MyAlertDialogStyle);
                LayoutInflater inflater = LayoutInflater.from(context);
                View v = inflater.inflate(R.layout.item_reportdetail_layout, null);
                ImageView exit = (ImageView) v.findViewById(R.id.img_back);
                exit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                WebView webView = v.findViewById(R.id.webView);
                // The item's url is a path appended to a fixed host.
                webView.loadUrl("https://api.example"+url);

                dialog.setContentView(v);
                dialog.show();
            }
        });

    }

    @Override
    public void doGetSignalData(final Context context, String signalUrl, RecyclerView signalRecyclerView) {

        // As with reports, the callback fills whichever adapter the field holds when the response
        // arrives.
        signalAdapter = new SignalAdapter(context);
        signalRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        signalRecyclerView.setAdapter(signalAdapter);
        OkGo.<String>get(signalUrl)
                .tag(this)
                .cacheKey("signal")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        SignalEntity signalEntity = gson.fromJson(s, SignalEntity.class);
                        signalAdapter.setDatas(signalEntity.getData());
                    }
                });
    }

    @Override
    public void doShowPopupwindow(final Activity context, final String url, final LinearLayout linearLayout, final JsonTypeEntity signaltype, TextView signalTypeText, final ImageView img_cion) {

        dialogAdapater = new SignalDialogAdapater(context);

        final List<JsonTypeEntity.DescBean> types = signaltype.getDesc();
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.layout_minutes_dialog, null);
        ListView listView = contentView.findViewById(R.id.dialog_listview);
        listView.setAdapter(dialogAdapater);

        // Integer division: a 503 px container gives 100 * 2 = 200 px. A container not yet laid
        // out has height 0 and gives a zero-height popup.
        int height = linearLayout.getHeight()/5 *2;

        final PopupWindow pop = new PopupWindow(linearLayout, linearLayout.getWidth(), height);

        
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // Only logged-in users whose isvip value equals "会员" can change the signal type.
                // Others get a toast, and the popup closes either way.
                if (SharedUtil.getBoolean("logined")){
                    final String isvip = SharedUtil.getString("isvip");
                    if (isvip.equals("会员")){    //是会员
                        img_cion.setImageResource(R.mipmap.stock_san);
                        // A successful choice resets flag to 0 and restores the icon.
                        flag = 0;
                        signalTypeText.setText(types.get(position).getName());
                        EventBus.getDefault().post(new EventData("signaltype",types.get(position).getType()));
                    }else {
                        Toast.makeText(context, "您还不是会员，请开通会员后再进行查看", Toast.LENGTH_SHORT).show();
                    }

                }else {
                    Toast.makeText(context, "您还没有登录，请登录后再进行查看", Toast.LENGTH_SHORT).show();
                }
                pop.dismiss();
            }
        });

        dialogAdapater.setDatas(types);
        // Dims the window behind the popup. The dismiss listener sets it back to 1, also when the
        // popup is closed by a touch outside.
        backgroundAlpha(context, 0.7f);
        // 设置 popupWindow 的获得焦点
        pop.setFocusable(true);
        pop.setContentView(contentView);
        pop.setOutsideTouchable(true);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // 在dismiss中恢复透明度
            public void onDismiss() {
                backgroundAlpha(context, 1f);
            }
        });

        pop.setAnimationStyle(R.style.take_photo_anim);
        pop.showAtLocation(linearLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    @Override
    public void doShowPopupwindow(final Activity context,final String type, final LinearLayout linearLayout, final List<DialogEntity> dialogData, TextView signalTypeText, final ImageView img_cion) {
        signalTypeDialogAdapater = new SignalTypeDialogAdapater(context);

        View contentView = LayoutInflater.from(context).inflate(
                R.layout.layout_minutes_dialog, null);
        ListView listView = contentView.findViewById(R.id.dialog_listview);
        listView.setAdapter(signalTypeDialogAdapater);

        int height = linearLayout.getHeight()/5 *2;

        final PopupWindow pop = new PopupWindow(linearLayout, linearLayout.getWidth(), height);


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                img_cion.setImageResource(R.mipmap.stock_san);
                flag = 0;

                // Any other type only closes the popup and posts nothing.
                if (type.equals("signalStatisticsType") || type.equals("signaltype")){
                    signalTypeText.setText(dialogData.get(position).getMinute());
                    EventBus.getDefault().post(new EventData(type,dialogData.get(position).getValue()));
                }else if (type.equals("marketTypeChanged")){
                    signalTypeText.setText("市场("+dialogData.get(position).getMinute()+")");
                    EventBus.getDefault().post(new EventData(type,dialogData.get(position).getValue()));
                }
                pop.dismiss();
            }
        });


        signalTypeDialogAdapater.setDatas(dialogData);
        backgroundAlpha(context, 0.7f);
        // 设置 popupWindow 的获得焦点
        pop.setFocusable(true);
        pop.setContentView(contentView);
        pop.setOutsideTouchable(true);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // 在dismiss中恢复透明度
            public void onDismiss() {
                backgroundAlpha(context, 1f);
            }
        });

        pop.setAnimationStyle(R.style.take_photo_anim);
        pop.showAtLocation(linearLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Same popup as the others but without the login or membership check. Choices are posted as
     * "signaleselftype".
     */
    @Override
    public void doShowPopupwindowOptional(final Activity context, String url, final LinearLayout linearLayout, JsonTypeEntity signaltype, TextView signalTypeText) {
        dialogAdapater3 = new SignalDialogDescAdapater(context);

        final List<JsonTypeEntity.DescBean> types = signaltype.getDesc();
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.layout_minutes_dialog, null);
        ListView listView = contentView.findViewById(R.id.dialog_listview);
        listView.setAdapter(dialogAdapater3);

        int height = linearLayout.getHeight() /5 *2;
        final PopupWindow pop = new PopupWindow(linearLayout, linearLayout.getWidth(), height);


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                signalTypeText.setText(types.get(position).getName());
                EventBus.getDefault().post(new EventData("signaleselftype",types.get(position).getType()));
                pop.dismiss();
            }
        });

        dialogAdapater3.setDatas(types);
        backgroundAlpha(context, 0.7f);
        // 设置 popupWindow 的获得焦点
        pop.setFocusable(true);
        pop.setContentView(contentView);
        pop.setOutsideTouchable(true);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // 在dismiss中恢复透明度
            public void onDismiss() {
                backgroundAlpha(context, 1f);
            }
        });

        pop.setAnimationStyle(R.style.take_photo_anim);
        pop.showAtLocation(linearLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

}
