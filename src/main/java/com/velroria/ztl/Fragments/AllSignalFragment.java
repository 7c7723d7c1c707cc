/*
 * Shows a pull-to-refresh list of market signals filtered by period, signal type and market, and
 * reacts to choices posted over EventBus. init builds the market options and URL templates, parses
 * a fixed JSON of per-period signal types, and starts the first load. getData rebuilds the type
 * options for the current period and asks MainPresenter to fetch into the RecyclerView. Events
 * carrying a new period, type or market update the shared fields period, types, market and url,
 * then reload or empty the list. init must run before any event arrives, because the handlers use
 * the presenter and parsed JSON it creates.
 */
package com.velroria.ztl.Fragments;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velroria.ztl.Adapter.AllSignalAdapter;
import com.velroria.ztl.Adapter.SignaSstatslAdapter;
import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.Base.DialogEntity;
import com.velroria.ztl.Base.Network;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.Model.JsonTypeEntity;
import com.velroria.ztl.Presenter.MainPresenter;
import com.velroria.ztl.Presenter.MainPresenterCompl;
import com.velroria.ztl.page.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllSignalFragment extends BaseFragment implements View.OnClickListener {

    /**
     * These fields are assigned by the ViewBinder's constructor and nulled by its unbind, so they
     * are package-private and only valid between those two calls.
     */
    @BindView(R.id.text_signal_line)
    TextView text_signalline;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.layout_signal)
    LinearLayout layout_signal;
    @BindView(R.id.layout_signal_type)
    LinearLayout layout_signal_type;
    @BindView(R.id.text_signal_line_type)
    TextView text_signal_type;
    @BindView(R.id.layout_updown)
    LinearLayout layout_updown;
    @BindView(R.id.img_icon)
    ImageView img_icon;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private MainPresenter mainPresenter;
    /**
     * Holds the parsed JSON from init; getData, onClick and the popup events all read from it.
     */
    private JsonTypeEntity jsonTypeEntity;
    /**
     * Options for the signal-type popup, rebuilt by getData on each period change: the period's
     * entries plus a leading catch-all entry.
     */
    private List<DialogEntity> datas = new ArrayList<>();
    //市场（沪深—港股）
    private List<DialogEntity> marketList = new ArrayList<>();
    //排序描述
    private List<JsonTypeEntity.OrderDescBean> orderDesc;
    //周期描述
    private List<JsonTypeEntity.SignalDescBean> signalDesc;
    private List<DialogEntity> datas2 = new ArrayList<>();
    private List<DialogEntity> datas3 = new ArrayList<>();

    private SignaSstatslAdapter signaSstatslAdapter;
    /**
     * Starts as "Day", one of the eight period keys in the JSON; any value not matched in getData
     * falls back to the Day list.
     */
    private String period = "Day";
    /**
     * Set from the period in getData, or directly by a signalStatisticsType event; the next
     * getData overwrites a value set by an event.
     */
    private String types;
    String host;
    /**
     * Request templates with placeholders for page number, period and types, filled after they are
     * passed to the presenter; the HK one adds market=HK.
     */
    String allSignalUrlForHS;
    String allSignalUrlForHK;
    /**
     * The template currently in use; it starts as the HS one and is switched only by
     * marketTypeChanged.
     */
    String url;

    /**
     * Matches the value of the first marketList entry. Only "HK" changes behaviour; any other
     * value selects the HS URL.
     */
    private String market = "SZ|SH";
    /**
     * what code that mHandler switches on; onRefresh sends it with a delay.
     */
    private static final int REFRESH_COMPLETE = 0X110;

    @Override
    protected void init(View v) {
        super.init(v);
        // EventBus throws when a subscriber registers twice, so the check keeps a repeated init
        // from failing.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Clearing first keeps a repeated init from doubling the two market options.
        marketList.clear();
        marketList.add(new DialogEntity("沪深","SZ|SH"));
        marketList.add(new DialogEntity("港股","HK"));
        mainPresenter = new MainPresenterCompl(getContext());
        signaSstatslAdapter = new SignaSstatslAdapter(getContext());

        // The templates below are built from this locally read host.
        String host=SharedUtil.getString("host");

        allSignalUrlForHS=host+"/oxapi2/quote/signals?pages=30&pageno=%d" +
                "&period=%s&types=%s&app_name=ztlApps";

        allSignalUrlForHK=host+"/oxapi2/quote/signals?pages=30&pageno=%s" +
                "&period=%s&types=%s&market=HK&app_name=ztlApps";

        url=allSignalUrlForHS;

        // Parses a fixed JSON literal into JsonTypeEntity. It holds eight per-period arrays of
        // type/name entries (some flagged x:true), plus Desc, SignalDesc and OrderDesc lists.
        // Changing the literal changes the popup contents without any network call.
        Gson gson = new Gson();
        // 各周期的信号类型及周期/排序描述
        jsonTypeEntity = gson.fromJson("{\n" +
                "  \"1Min\":[\n" +
                "    {\"type\":\"HJFS\",\"name\":\"火箭发射\",\"x\":true},\n" +
                "    {\"type\":\"KSFT\",\"name\":\"快速反弹\",\"x\":true},\n" +
                "    {\"type\":\"GTTS\",\"name\":\"高台跳水\",\"x\":true},\n" +
                "    {\"type\":\"JSXD\",\"name\":\"加速下跌\",\"x\":true},\n" +
                "    {\"type\":\"DBMR\",\"name\":\"大笔买入\",\"x\":true},\n" +
                "    {\"type\":\"DBMC\",\"name\":\"大笔卖出\",\"x\":true},\n" +
                "    {\"type\":\"FZTB\",\"name\":\"封涨停板\",\"x\":true},\n" +
                "    {\"type\":\"FDTB\",\"name\":\"封跌停板\",\"x\":true},\n" +
                "    {\"type\":\"DKZT\",\"name\":\"打开涨停\",\"x\":true},\n" +
                "    {\"type\":\"DKDT\",\"name\":\"打开跌停\",\"x\":true},\n" +
                "    {\"type\":\"DMRP\",\"name\":\"有大买盘\"},\n" +
                "    {\"type\":\"DMCP\",\"name\":\"有大卖盘\"},\n" +
                "    {\"type\":\"JGMR\",\"name\":\"机构买单\"},\n" +
                "    {\"type\":\"JGMC\",\"name\":\"机构卖单\"},\n" +
                "    {\"type\":\"JGCH\",\"name\":\"机构吃货\"},\n" +
                "    {\"type\":\"JGTH\",\"name\":\"机构吐货\"},\n" +
                "    {\"type\":\"MRCD\",\"name\":\"买入撤单\"},\n" +
                "    {\"type\":\"MCCD\",\"name\":\"卖出撤单\"},\n" +
                "    {\"type\":\"MRXD\",\"name\":\"买入新单\"},\n" +
                "    {\"type\":\"MCXD\",\"name\":\"卖出新单\"}\n" +
                "  ],\n" +
                "  \"5Min\":[\n" +
                "    {\"type\":\"KDJ\",\"name\":\"KDJ\",\"x\":true},\n" +
                "    {\"type\":\"MACD\",\"name\":\"MACD\",\"x\":true},\n" +
                "    {\"type\":\"DMI\",\"name\":\"DMI\",\"x\":true},\n" +
                "    {\"type\":\"CCI\",\"name\":\"CCI\",\"x\":true},\n" +
                "    {\"type\":\"TRIX\",\"name\":\"TRIX\",\"x\":true},\n" +
                "    {\"type\":\"DMA\",\"name\":\"DMA\",\"x\":true},\n" +
                "    {\"type\":\"BOLL\",\"name\":\"BOLL\",\"x\":true},\n" +
                "    {\"type\":\"RSI\",\"name\":\"RSI\",\"x\":true},\n" +
                "    {\"type\":\"WR\",\"name\":\"W%R\",\"x\":true},\n" +
                "    {\"type\":\"ROC\",\"name\":\"ROC\",\"x\":true}\n" +
                "  ],\n" +
                "  \"15Min\":[\n" +
                "    {\"type\":\"KDJ\",\"name\":\"KDJ\",\"x\":true},\n" +
                "    {\"type\":\"MACD\",\"name\":\"MACD\",\"x\":true},\n" +
                "    {\"type\":\"DMI\",\"name\":\"DMI\",\"x\":true},\n" +
                "    {\"type\":\"CCI\",\"name\":\"CCI\",\"x\":true},\n" +
                "    {\"type\":\"TRIX\",\"name\":\"TRIX\",\"x\":true},\n" +
                "    {\"type\":\"DMA\",\"name\":\"DMA\",\"x\":true},\n" +
                "    {\"type\":\"BOLL\",\"name\":\"BOLL\",\"x\":true},\n" +
                "    {\"type\":\"RSI\",\"name\":\"RSI\",\"x\":true},\n" +
                "    {\"type\":\"WR\",\"name\":\"W%R\",\"x\":true},\n" +
                "    {\"type\":\"ROC\",\"name\":\"ROC\",\"x\":true}\n" +
                "  ],\n" +
                "  \"30Min\":[\n" +
                "    {\"type\":\"KDJ\",\"name\":\"KDJ\",\"x\":true},\n" +
                "    {\"type\":\"MACD\",\"name\":\"MACD\",\"x\":true},\n" +
                "    {\"type\":\"DMI\",\"name\":\"DMI\",\"x\":true},\n" +
                "    {\"type\":\"CCI\",\"name\":\"CCI\",\"x\":true},\n" +
                "    {\"type\":\"TRIX\",\"name\":\"TRIX\",\"x\":true},\n" +
                "    {\"type\":\"DMA\",\"name\":\"DMA\",\"x\":true},\n" +
                "    {\"type\":\"BOLL\",\"name\":\"BOLL\",\"x\":true},\n" +
                "    {\"type\":\"RSI\",\"name\":\"RSI\",\"x\":true},\n" +
                "    {\"type\":\"WR\",\"name\":\"W%R\",\"x\":true},\n" +
                "    {\"type\":\"ROC\",\"name\":\"ROC\",\"x\":true}\n" +
                "  ],\n" +
                "  \"60Min\":[\n" +
                "    {\"type\":\"KDJ\",\"name\":\"KDJ\",\"x\":true},\n" +
                "    {\"type\":\"MACD\",\"name\":\"MACD\",\"x\":true},\n" +
                "    {\"type\":\"DMI\",\"name\":\"DMI\",\"x\":true},\n" +
                "    {\"type\":\"CCI\",\"name\":\"CCI\",\"x\":true},\n" +
                "    {\"type\":\"TRIX\",\"name\":\"TRIX\",\"x\":true},\n" +
                "    {\"type\":\"DMA\",\"name\":\"DMA\",\"x\":true},\n" +
                "    {\"type\":\"BOLL\",\"name\":\"BOLL\",\"x\":true},\n" +
                "    {\"type\":\"RSI\",\"name\":\"RSI\",\"x\":true},\n" +
                "    {\"type\":\"WR\",\"name\":\"W%R\",\"x\":true},\n" +
                "    {\"type\":\"ROC\",\"name\":\"ROC\",\"x\":true}\n" +
                "  ],\n" +
                "  \"Day\":[\n" +
                "    {\"type\":\"JLCH\",\"name\":\"蛟龙出海\",\"x\":true},\n" +
                "    {\"type\":\"KDJ\",\"name\":\"KDJ\",\"x\":true},\n" +
                "    {\"type\":\"MACD\",\"name\":\"MACD\",\"x\":true},\n" +
                "    {\"type\":\"DMI\",\"name\":\"DMI\",\"x\":true},\n" +
                "    {\"type\":\"CCI\",\"name\":\"CCI\",\"x\":true},\n" +
                "    {\"type\":\"TRIX\",\"name\":\"TRIX\",\"x\":true},\n" +
                "    {\"type\":\"DMA\",\"name\":\"DMA\",\"x\":true},\n" +
                "    {\"type\":\"BOLL\",\"name\":\"BOLL\",\"x\":true},\n" +
                "    {\"type\":\"RSI\",\"name\":\"RSI\",\"x\":true},\n" +
                "    {\"type\":\"WR\",\"name\":\"W%R\",\"x\":true},\n" +
                "    {\"type\":\"ROC\",\"name\":\"ROC\",\"x\":true},\n" +
                "    {\"type\":\"NewHighLow\",\"name\":\"新高新低\",\"x\":true},\n" +
                "    {\"type\":\"DTZD\",\"name\":\"断头铡刀\"},\n" +
                "    {\"type\":\"MStar\",\"name\":\"早晨之星\"},\n" +
                "    {\"type\":\"EStar\",\"name\":\"黄昏之星\"},\n" +
                "    {\"type\":\"EngulfBe\",\"name\":\"破脚穿头阴包阳\"},\n" +
                "    {\"type\":\"EngulfBu\",\"name\":\"破脚穿头阳包阴\"},\n" +
                "    {\"type\":\"HaramiBe\",\"name\":\"熊势身怀六甲\"},\n" +
                "    {\"type\":\"HaramiBu\",\"name\":\"牛势身怀六甲\"},\n" +
                "    {\"type\":\"Crows3\",\"name\":\"三只乌鸦\"},\n" +
                "    {\"type\":\"WKnight3\",\"name\":\"红三兵\"}\n" +
                "  ],\n" +
                "  \"Week\":[\n" +
                "    {\"type\":\"JLCH\",\"name\":\"蛟龙出海\",\"x\":true},\n" +
                "    {\"type\":\"KDJ\",\"name\":\"KDJ\",\"x\":true},\n" +
                "    {\"type\":\"MACD\",\"name\":\"MACD\",\"x\":true},\n" +
                "    {\"type\":\"DMI\",\"name\":\"DMI\",\"x\":true},\n" +
                "    {\"type\":\"CCI\",\"name\":\"CCI\",\"x\":true},\n" +
                "    {\"type\":\"TRIX\",\"name\":\"TRIX\",\"x\":true},\n" +
                "    {\"type\":\"DMA\",\"name\":\"DMA\",\"x\":true},\n" +
                "    {\"type\":\"BOLL\",\"name\":\"BOLL\",\"x\":true},\n" +
                "    {\"type\":\"RSI\",\"name\":\"RSI\",\"x\":true},\n" +
                "    {\"type\":\"WR\",\"name\":\"W%R\",\"x\":true},\n" +
                "    {\"type\":\"ROC\",\"name\":\"ROC\",\"x\":true},\n" +
                "    {\"type\":\"NewHighLow\",\"name\":\"新高新低\",\"x\":true},\n" +
                "    {\"type\":\"DTZD\",\"name\":\"断头铡刀\"},\n" +
                "    {\"type\":\"MStar\",\"name\":\"早晨之星\"},\n" +
                "    {\"type\":\"EStar\",\"name\":\"黄昏之星\"},\n" +
                "    {\"type\":\"EngulfBe\",\"name\":\"破脚穿头阴包阳\"},\n" +
                "    {\"type\":\"EngulfBu\",\"name\":\"破脚穿头阳包阴\"},\n" +
                "    {\"type\":\"HaramiBe\",\"name\":\"熊势身怀六甲\"},\n" +
                "    {\"type\":\"HaramiBu\",\"name\":\"牛势身怀六甲\"},\n" +
                "    {\"type\":\"Crows3\",\"name\":\"三只乌鸦\"},\n" +
                "    {\"type\":\"WKnight3\",\"name\":\"红三兵\"}\n" +
                "  ],\n" +
                "  \"Month\":[\n" +
                "    {\"type\":\"JLCH\",\"name\":\"蛟龙出海\",\"x\":true},\n" +
                "    {\"type\":\"KDJ\",\"name\":\"KDJ\",\"x\":true},\n" +
                "    {\"type\":\"MACD\",\"name\":\"MACD\",\"x\":true},\n" +
                "    {\"type\":\"DMI\",\"name\":\"DMI\",\"x\":true},\n" +
                "    {\"type\":\"CCI\",\"name\":\"CCI\",\"x\":true},\n" +
                "    {\"type\":\"TRIX\",\"name\":\"TRIX\",\"x\":true},\n" +
                "    {\"type\":\"DMA\",\"name\":\"DMA\",\"x\":true},\n" +
                "    {\"type\":\"BOLL\",\"name\":\"BOLL\",\"x\":true},\n" +
                "    {\"type\":\"RSI\",\"name\":\"RSI\",\"x\":true},\n" +
                "    {\"type\":\"WR\",\"name\":\"W%R\",\"x\":true},\n" +
                "    {\"type\":\"ROC\",\"name\":\"ROC\",\"x\":true},\n" +
                "    {\"type\":\"NewHighLow\",\"name\":\"新高新低\",\"x\":true},\n" +
                "    {\"type\":\"DTZD\",\"name\":\"断头铡刀\"},\n" +
                "    {\"type\":\"MStar\",\"name\":\"早晨之星\"},\n" +
                "    {\"type\":\"EStar\",\"name\":\"黄昏之星\"},\n" +
                "    {\"type\":\"EngulfBe\",\"name\":\"破脚穿头阴包阳\"},\n" +
                "    {\"type\":\"EngulfBu\",\"name\":\"破脚穿头阳包阴\"},\n" +
                "    {\"type\":\"HaramiBe\",\"name\":\"熊势身怀六甲\"},\n" +
                "    {\"type\":\"HaramiBu\",\"name\":\"牛势身怀六甲\"},\n" +
                "    {\"type\":\"Crows3\",\"name\":\"三只乌鸦\"},\n" +
                "    {\"type\":\"WKnight3\",\"name\":\"红三兵\"}\n" +
                "  ],\n" +
                "    \"Desc\":[\n" +
                "      {\"type\":\"1Min\",\"name\":\"1分钟\"},\n" +
                "      {\"type\":\"5Min\",\"name\":\"5分钟\"},\n" +
                "      {\"type\":\"15Min\",\"name\":\"15分钟\"},\n" +
                "      {\"type\":\"30Min\",\"name\":\"30分钟\"},\n" +
                "      {\"type\":\"60Min\",\"name\":\"60分钟\"},\n" +
                "      {\"type\":\"Day\",\"name\":\"日   K\"},\n" +
                "      {\"type\":\"Week\",\"name\":\"周   K\"},\n" +
                "      {\"type\":\"Month\",\"name\":\"月   K\"}\n" +
                "    ],\n" +
                "    \"SignalDesc\":[\n" +
                "      {\"type\":\"Signals_1Min\",\"name\":\"1分钟\"},\n" +
                "      {\"type\":\"Signals_5Min\",\"name\":\"5分钟\"},\n" +
                "      {\"type\":\"Signals_15Min?type=KDJ\",\"name\":\"15分钟\"},\n" +
                "      {\"type\":\"30Min\",\"name\":\"30分钟\"},\n" +
                "      {\"type\":\"Signals_60Min\",\"name\":\"60分钟\"},\n" +
                "      {\"type\":\"Signals_Day?type=KDJ\",\"name\":\"日   K\"},\n" +
                "      {\"type\":\"Signals_Week\",\"name\":\"周   K\"},\n" +
                "      {\"type\":\"Signals_Month?type=WKnight3\",\"name\":\"月   K\"}\n" +
                "    ],\n" +
                "    \"OrderDesc\":[\n" +
                "      {\"type\":\"1Min\",\"name\":\"Signals_1Min\"},\n" +
                "      {\"type\":\"5Min\",\"name\":\"Signals_5Min\"},\n" +
                "      {\"type\":\"15Min\",\"name\":\"Signals_15Min?type=KDJ\"},\n" +
                "      {\"type\":\"30Min\",\"name\":\"30Min\"},\n" +
                "      {\"type\":\"60Min\",\"name\":\"Signals_60Min\"},\n" +
                "      {\"type\":\"Day\",\"name\":\"Signals_Day?type=KDJ\"},\n" +
                "      {\"type\":\"Week\",\"name\":\"Signals_Week\"},\n" +
                "      {\"type\":\"Month\",\"name\":\"Signals_Month?type=WKnight3\"}\n" +
                "    ]\n" +
                "\n" +
                "}\n", JsonTypeEntity.class);
        signalDesc = jsonTypeEntity.getSignalDesc();
        orderDesc = jsonTypeEntity.getOrderDesc();
        // The listeners are set only after jsonTypeEntity exists, because onClick passes it to the
        // popups.
        layout_signal.setOnClickListener(this);
        layout_signal_type.setOnClickListener(this);

        // Posting delays the first load until the layout is attached, so the spinner set here is
        // actually shown. getData runs before the network check, so the request is issued even
        // when offline; in that case the toast shows and the spinner is stopped at once. Online,
        // this code does not stop the spinner; the layout is handed to the presenter with the
        // request.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                getData();

                if (!Network.isNetworkAvailable(getContext())) {
                    Toast.makeText(getContext(), "当前没有网络，请连接网络。", Toast.LENGTH_LONG).show();
                    swipeRefreshLayout.setRefreshing(false);


                }
            }
        });
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorRed));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {

                // A pull waits 1000 ms and then reloads through mHandler, using whatever period,
                // types and url hold at that moment.
                mHandler.sendEmptyMessageDelayed(REFRESH_COMPLETE, 1000);
            }
        });

    }

    // 下拉刷新延时后重新请求数据
    private Handler mHandler = new Handler() {
        // Created when the fragment is constructed, so messages run on that thread's looper and
        // can touch the views.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_COMPLETE:
                    // Reuses the current types instead of calling getData, so a type picked
                    // through signalStatisticsType survives a pull-to-refresh.
                    mainPresenter.doGetAllSignalData(getActivity(), recyclerView, url, period, types, swipeRefreshLayout);
                    // The spinner stops as soon as this call returns, not when the presenter's
                    // request finishes.
                    swipeRefreshLayout.setRefreshing(false);

                    if (!Network.isNetworkAvailable(getContext())) {

                        Toast.makeText(getContext(), "当前没有网络，请连接网络。", Toast.LENGTH_LONG).show();
                    }

                    break;
            }
        }
    };

    /**
     * Reads the current period, sets types from it, rebuilds datas and requests page data for url.
     * For period "Day" the switch takes the Day array, which has 21 entries in the JSON, so datas
     * ends with 22 entries, the extra one at index 0.
     */
    private void getData() {

        // types is set before the list is built because the leading catch-all entry below reuses
        // it as its value.
        types = jsonTypeEntity.getType(period);
        List<JsonTypeEntity.DataBean> data = null;
        switch (period) {
            case "1Min":
                data = jsonTypeEntity.get_$1Min();
                break;
            case "5Min":
                data = jsonTypeEntity.get_$5Min();
                break;
            case "15Min":
                data = jsonTypeEntity.get_$15Min();
                break;
            case "30Min":
                data = jsonTypeEntity.get_$30Min();
                break;
            case "60Min":
                data = jsonTypeEntity.get_$60Min();
                break;
            case "Day":
                data = jsonTypeEntity.getDay();
                break;
            case "Week":
                data = jsonTypeEntity.getWeek();
                break;
            case "Month":
                data = jsonTypeEntity.getMonth();
                break;
            default:
                data = jsonTypeEntity.getDay();
                break;
        }
        // Cleared and refilled in place, because the signal-type popup receives this same list
        // object.
        datas.clear();
        for (int i = 0; i < data.size(); i++) {
            datas.add(new DialogEntity(data.get(i).getName(), data.get(i).getType()));
        }
        // Inserted at index 0 after the loop, so the catch-all option always comes first.
        datas.add(0, new DialogEntity("全部分类", types));

        // Every getData call also fetches, so changing the period or market always reloads the
        // list in the same step.
        mainPresenter.doGetAllSignalData(getActivity(), recyclerView, url, period, types, swipeRefreshLayout);
    }

    @Override
    public void onClick(View view) {
        // Both popups anchor to layout and get the parsed JSON; they differ only in the mode
        // string and the TextView passed for updating.
        switch (view.getId()) {
            case R.id.layout_signal:
                mainPresenter.doShowPopupwindow(getActivity(), "signalperiod", layout, jsonTypeEntity, text_signalline, img_icon);
                break;
            case R.id.layout_signal_type:
                mainPresenter.doShowPopupwindow(getActivity(), "signaltype", layout, jsonTypeEntity, text_signal_type, img_icon);
                break;
            default:
                break;
        }
    }

    /**
     * HK has data only for "Day": tells the user and empties the list. Only an AllSignalAdapter is
     * cleared. With any other adapter, or none, the list is left as it was.
     */
    private void showNoData() {
        Toast.makeText(getContext(), "暂无数据", Toast.LENGTH_SHORT).show();
        if(recyclerView.getAdapter()instanceof AllSignalAdapter)
            ((AllSignalAdapter) recyclerView.getAdapter()).clear();
    }

    /**
     * MAIN thread mode delivers each event on the UI thread, so the branches can update views
     * directly. The key must be non-null, and each cast assumes the sender put the matching type
     * in the data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventData(EventData eventData) {
        String key = eventData.getKey();
        if (key.equals("signaltype")) {
            // period is stored even when the list is emptied, so switching the market back to
            // SZ|SH later loads this period.
            period = (String) eventData.getData();
            // Example: with market "HK" and period "Week" the list is emptied and no request is
            // made; with period "Day" getData loads from the HK URL.
            if (market.equals("HK")&&!period.equals("Day")){
                showNoData();
            }else {
                getData();
                // Posted only after a successful reload, with no data; the empty-list path posts
                // nothing.
                EventBus.getDefault().post(new EventData("initOptionType", null));
            }


        } else if (key.equals("signalStatisticsType")) {
            // Only the type changes; period and datas stay as they are, and the request goes out
            // at once with the spinner on.
            types = (String) eventData.getData();
            swipeRefreshLayout.setRefreshing(true);
            mainPresenter.doGetAllSignalData(getActivity(), recyclerView, url, period, types, swipeRefreshLayout);
        } else if (key.equals("optionalall")) {
            TextView view = (TextView) eventData.getData();
            mainPresenter.doShowPopupwindow(getActivity(), "signalperiod", layout, jsonTypeEntity, view, img_icon);

        } else if (key.equals("optionalltype")) {
            TextView view = (TextView) eventData.getData();
            // Opens the type popup with datas, the list getData built for the current period.
            mainPresenter.doShowPopupwindow(getActivity(), "signalStatisticsType", layout, datas, view, img_icon);

        } else if (key.equals("markettype")) {
            TextView view = (TextView) eventData.getData();


            // Uses marketList as the options and passes the marketTypeChanged mode that the next
            // branch handles.
            mainPresenter.doShowPopupwindow(getActivity(), "marketTypeChanged", layout, marketList, view, img_icon);

        } else if (key.equals("marketTypeChanged")) {

            // The value must be "HK" or another market string; any non-HK value selects the HS
            // template.
            market = (String) eventData.getData();
            if(market.equals("HK")){
                // url is switched before the Day check, so even when the list is emptied, a later
                // Day selection requests from the new market.
                url=allSignalUrlForHK;
            }else {
                url=allSignalUrlForHS;
            }
            if(market.equals("HK")&&!period.equals("Day")){
                showNoData();
            }else {
                // The spinner is set here because getData, unlike the first load in init, does not
                // turn it on itself.
                swipeRefreshLayout.setRefreshing(true);
                getData();
            }

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the register in init, so events stop reaching this fragment
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentId() {
        // BaseFragment inflates this layout; its ids must include every id used by the ViewBinder.
        return R.layout.fragment_allsignal;
    }
}
