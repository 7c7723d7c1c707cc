/*
 * Shows a pull-to-refresh list of market-wide signals for one period and one signal category,
 * fetched through MainPresenter. init builds the request template from the stored host and stock
 * type, parses a built-in JSON table of periods and signal types, and starts the first load.
 * Period and category choices come back as EventBus events: a period change rebuilds the category
 * choices in getData, and a category change only refetches. Every load passes the shared fields
 * period, types and allSignalUrl. A pull gesture schedules a delayed message on a handler that
 * holds the activity weakly, and onDestroy unregisters from EventBus and drops pending messages.
 */
package com.velroria.ztl.View;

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
import com.velroria.ztl.Adapter.SignaSstatslAdapter;
import com.velroria.ztl.Base.BaseActivity;
import com.velroria.ztl.Base.DialogEntity;
import com.velroria.ztl.Base.Network;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.Model.JsonTypeEntity;
import com.velroria.ztl.Presenter.MainPresenter;
import com.velroria.ztl.Presenter.MainPresenterCompl;
import com.velroria.ztl.page.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllSignalActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Category choices shown in the type popup. getData rebuilds the list for the current period,
     * with an "all categories" entry always at index 0.
     */
    private List<DialogEntity> datas = new ArrayList<>();
    private List<DialogEntity> datas2 = new ArrayList<>();
    private List<DialogEntity> datas3 = new ArrayList<>();
    /**
     * Current period key. It starts as "Day", so the first load uses the Day list, and it is
     * replaced by the String carried in a "signaltype" event.
     */
    private String period = "Day";
    /**
     * Category filter sent with each request. getData sets it from the entity for the period, and
     * a "signalStatisticsType" event overwrites it with the chosen entry.
     */
    private String types;
    /**
     * allSignalUrl is the template actually used by every fetch. init points it at one of the
     * other two according to the stored stock type.
     */
    private String allSignalUrl,allSignalUrlForHK,allSignalUrlForHS;
    private SignaSstatslAdapter signaSstatslAdapter;
    private List<JsonTypeEntity.SignalDescBean> signalDesc;
    private MainPresenter mainPresenter;
    private JsonTypeEntity jsonTypeEntity;
    /**
     * Created during construction, before init runs, so a pull can post to it at any time
     * afterward.
     */
    private Handler mHandler = new AllSignalHandler(this);
    /**
     * The handler is static and reaches the activity only through a WeakReference. Delayed
     * messages therefore do not keep a finished activity alive, and they are ignored once it has
     * been collected.
     */
    static class AllSignalHandler extends Handler{
        WeakReference<AllSignalActivity> mActivityReference;
        AllSignalHandler(AllSignalActivity activity){
            mActivityReference= new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            // get() returns null after the activity has been collected, and the null check then
            // skips the message entirely.
            final AllSignalActivity activity = mActivityReference.get();
            if(activity!=null) {
                switch (msg.what) {
                    case REFRESH_COMPLETE:
                        // Uses the same fields as getData but does not rebuild datas, so the
                        // current period and category are both kept on refresh.
                        activity.mainPresenter.doGetAllSignalData(activity,activity.recyclerView,activity.allSignalUrl,activity.period,activity.types,activity.swipeRefreshLayout);
                        // The spinner is turned off right after the fetch call returns, not when
                        // data arrives. Only the network check below runs after it.
                        activity.swipeRefreshLayout.setRefreshing(false);
                        if(!Network.isNetworkAvailable(activity.getApplicationContext())){
                            Toast.makeText(activity.getApplicationContext(), "当前没有网络，请连接网络。", Toast.LENGTH_LONG).show();
                        }
                        break;
                }
            }
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_allsignal;
    }

    @Override
    public boolean isOpenStatus() {
        return false;
    }

    @Override
    protected void init() {
        // The bound view fields, such as main_toolbar_title, must already be set when this runs,
        // or the calls below throw a NullPointerException.
        super.init();
        // EventBus throws if the same subscriber registers twice, so the check makes a repeated
        // init harmless. onDestroy does the matching unregister.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        mainPresenter = new MainPresenterCompl(this);
        signaSstatslAdapter = new SignaSstatslAdapter(this);
        // Each URL is the stored host plus a fixed path. If host was never saved, the templates
        // are built from whatever getString returns for a missing key.
        String host = SharedUtil.getString("host");
        String signalAllUrl = host+"/oxapi2/signalsstats/%s";
        allSignalUrlForHS = host+"/oxapi2/quote/signals?pages=30&pageno=%d&period=%s&types=%s&app_name=ztlApps";
        allSignalUrlForHK = host+"/oxapi2/quote/signals?pages=30&pageno=%s&period=%s&types=%s&market=HK&app_name=ztlApps";
        // Any stored value other than exactly "HS", including none, selects the second template,
        // which adds market=HK, and the matching title.
        if("HS".equals(SharedUtil.getString("stocktype"))){
            allSignalUrl = allSignalUrlForHS;
            main_toolbar_title.setText("全市场信号(沪深)");
        }else {
            allSignalUrl = allSignalUrlForHK;
            main_toolbar_title.setText("全市场信号(港股)");
        }
        // Built-in table that Gson maps onto JsonTypeEntity. It has one list of {type, name}
        // entries for each period key, plus the Desc, SignalDesc and OrderDesc lists. The period
        // keys here must match the case labels in getData.
        String jsonString = "{\n" +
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
                "    ]\n\n" +
                "}\n";
        Gson gson = new Gson();
        // Parsed once per init. Any mismatch between these keys and the fields of JsonTypeEntity
        // leaves the matching getter returning null, and getData would then fail on
        // typeList.size().
        jsonTypeEntity = gson.fromJson(jsonString, JsonTypeEntity.class);
        signalDesc = jsonTypeEntity.getSignalDesc();

        // onClick tells these three sources apart by view id, so every view registered here needs
        // a case there.
        img_back.setOnClickListener(this);
        layout_signal.setOnClickListener(this);
        layout_signal_type.setOnClickListener(this);
        //加载全部信号
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // The spinner is shown before the load starts. post defers this block until after
                // init has returned, on the main thread.
                swipeRefreshLayout.setRefreshing(true);
                getData();
                // Only the offline case stops the spinner here. When online, the first load leaves
                // it running, and nothing in this class turns it off until a pull refresh
                // completes.
                if(!Network.isNetworkAvailable(getApplicationContext())){
                    Toast.makeText(getApplicationContext(), "当前没有网络，请连接网络。", Toast.LENGTH_LONG).show();
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        // getColor(int) is the older Resources overload without a theme argument, which resolves
        // R.color.colorRed from the activity's resources.
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorRed));
        // A pull does not fetch directly; it queues REFRESH_COMPLETE, and the handler does the
        // fetch about 1000 ms later. Pulling several times within that second queues several
        // messages, and each one fetches.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //1秒后发送刷新消息
                mHandler.sendEmptyMessageDelayed(REFRESH_COMPLETE,1000);
            }
        });
    }

    /**
     * Derives the category filter and the category choices for the current period, then starts a
     * fetch. The period popup's event calls it again, so it must reset datas and not append to it.
     */
    private void getData() {
        // The "all categories" entry at index 0 below reuses this same value, so choosing it
        // restores the unfiltered request.
        types = jsonTypeEntity.getType(period);
        List<JsonTypeEntity.DataBean> typeList = null;
        // Each case reads the list for one period key in the JSON table. For example, "5Min"
        // yields its 10 indicator entries.
        switch (period){
            case "1Min":
                typeList= jsonTypeEntity.get_$1Min();
                break;
            case "5Min":
                typeList= jsonTypeEntity.get_$5Min();
                break;
            case "15Min":
                typeList= jsonTypeEntity.get_$15Min();
                break;
            case "30Min":
                typeList= jsonTypeEntity.get_$30Min();
                break;
            case "60Min":
                typeList= jsonTypeEntity.get_$60Min();
                break;
            case "Day":
                typeList = jsonTypeEntity.getDay();
                break;
            case "Week":
                typeList = jsonTypeEntity.getWeek();
                break;
            case "Month":
                typeList = jsonTypeEntity.getMonth();
                break;
            // An unrecognised period falls back to the Day list, though period itself and the
            // types derived from it keep the unrecognised value.
            default:
                typeList = jsonTypeEntity.getDay();
                break;
        }
        // Clearing first keeps the list from growing each time the period changes. For Day, the 21
        // entries become 22 once the header is inserted.
        datas.clear();
        for(int i=0;i<typeList.size();i++){
            datas.add(new DialogEntity(typeList.get(i).getName(),typeList.get(i).getType()));
        }
        // Inserted last, at index 0, so it always leads the popup list even though the loop
        // appended everything else first.
        datas.add(0,new DialogEntity("全部分类",types));
        // Changing the period always fetches with the full category set, and getEventData resets
        // the visible label to match.
        mainPresenter.doGetAllSignalData(this,recyclerView,allSignalUrl,period,types,swipeRefreshLayout);
    }

    @Override
    public void onClick(View v) {
        // The two popups share the same anchor (layout) and the same icon, and differ in their
        // key, their data and the label they update.
        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.layout_signal:
                // The period popup receives the whole parsed entity, while the type popup below
                // receives only the current datas list.
                mainPresenter.doShowPopupwindow(this,"signalperiod",layout,jsonTypeEntity,text_signalline,img_icon);
                break;
            case R.id.layout_signal_type:
                // datas must already have been filled by getData, which the first load in init
                // does. Before that, this popup would show an empty list.
                mainPresenter.doShowPopupwindow(this,"signalStatisticsType",layout,datas,text_signal_type,img_icon);
                break;
        }
    }

    /**
     * Delivered on the main thread, so the view updates and presenter calls below run on the UI
     * thread whatever thread posted the event. getKey() must not be null, or equals throws a
     * NullPointerException.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventData(EventData eventData) {
        if(eventData.getKey().equals("signaltype")){
            // The payload is cast to String, so an event with this key and any other data type
            // throws a ClassCastException.
            period = (String) eventData.getData();
            getData();
            // Set after getData, because getData has just replaced types with the full set for the
            // new period.
            text_signal_type.setText("全部分类");
        }
        // This is a separate if rather than else-if, but one key cannot equal both strings, so at
        // most one branch runs per event.
        if(eventData.getKey().equals("signalStatisticsType")){
            // Only the filter changes. The period and the category list are kept, and the category
            // label is left for the popup to update.
            types = (String) eventData.getData();
            //统计其它条件
            mainPresenter.doGetAllSignalData(this,recyclerView,allSignalUrl,period,types,swipeRefreshLayout);
        }
    }

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.layout) LinearLayout layout;
    @BindView(R.id.text_signal_line) TextView text_signalline;
    @BindView(R.id.layout_signal) LinearLayout layout_signal;
    @BindView(R.id.layout_signal_type) LinearLayout layout_signal_type;
    @BindView(R.id.text_signal_line_type) TextView text_signal_type;
    @BindView(R.id.layout_updown) LinearLayout layout_updown;
    @BindView(R.id.img_icon) ImageView img_icon;
    @BindView(R.id.recyclerView) XRecyclerView recyclerView;
    @BindView(R.id.swipeLayout) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.main_toolbar_title) TextView main_toolbar_title;
    /**
     * The message code used both when a pull posts and when the handler matches it.
     */
    private static final int REFRESH_COMPLETE = 0X110;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering matches the registration in init, so events posted after destroy do not
        // reach this activity.
        EventBus.getDefault().unregister(this);
        if(mHandler!=null){
            // Passing null removes every pending message and callback, so a refresh queued less
            // than a second before destroy never runs.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
