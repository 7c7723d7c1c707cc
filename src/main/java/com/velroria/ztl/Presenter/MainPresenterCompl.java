/*
 * Connects the app's screens to the backend and to local state. Screens pass views and adapters to
 * the do… methods, and many of those methods issue OkGo requests, parse the replies with Gson and
 * fill what they were given. K-line bars built by dogetLineData are kept in entrySet, together
 * with kLineType and kLineLayout. Quotes later posted by doGetMarket reach getEventData, which
 * merges them into the last bar through isNeedAddData and getKlineEntry. Minute charts go from
 * doGetStockMinutes to showStockMinutes, which reuses the cached stockMinutesData when it is
 * current and otherwise requests the rows it lacks before drawing. The constructor registers with
 * EventBus so the "line" choice from the period popup can retitle the first tab; the paging
 * counter, the sort flags with their saved lists, the progress dialog and the static page adapter
 * are shared across calls.
 */
package com.velroria.ztl.Presenter;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.gson.Gson;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velroria.ztl.Adapter.AllSignalAdapter;
import com.velroria.ztl.Adapter.EditorAdapter;
import com.velroria.ztl.Adapter.ReportAdapter;
import com.velroria.ztl.Adapter.SignaSstatslAdapter;
import com.velroria.ztl.Adapter.SignalDialogAdapater;
import com.velroria.ztl.Adapter.SignalDialogDescAdapater;
import com.velroria.ztl.Adapter.SignalTypeDialogAdapater;
import com.velroria.ztl.Adapter.VoiceAdapter;
import com.velroria.ztl.Adapter.ZonggubenAdapter;
import com.velroria.ztl.Base.DialogAdapater;
import com.velroria.ztl.Base.DialogEntity;
import com.velroria.ztl.Base.IsPhoneOrMail;
import com.velroria.ztl.Base.MyOkhttpPostUtil;
import com.velroria.ztl.Base.MyViewPagerAdapter;
import com.velroria.ztl.Base.Network;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Base.SignalAdapter;
import com.velroria.ztl.Model.Account;
import com.velroria.ztl.Model.AddStockEntity;
import com.velroria.ztl.Model.Api;
import com.velroria.ztl.Model.FactorEntity;
import com.velroria.ztl.Model.FindpassEntity;
import com.velroria.ztl.Model.ModelIdEntity;
import com.velroria.ztl.Model.MyDatabase;
import com.velroria.ztl.Model.NewsEntity;
import com.velroria.ztl.Model.RandomEntity;
import com.velroria.ztl.Model.SearchEntity;
import com.velroria.ztl.Model.SignalSsatsEntity;
import com.velroria.ztl.Model.StockEntity;
import com.velroria.ztl.Model.StockMinutesEntity;
import com.velroria.ztl.MyChart.MyCombinedChartX;
import com.velroria.ztl.MyChart.MyDataParse;
import com.velroria.ztl.MyChart.MyXAxis;
import com.velroria.ztl.MyChart.MyYAxis;
import com.velroria.ztl.MyLine.MyEntry;
import com.velroria.ztl.MyLine.MyEntrySet;
import com.velroria.ztl.MyLine.MyInteractiveKLineLayout;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.page.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.MotionEvent;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import com.google.android.material.tabs.TabLayout;
import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.Model.KlineEntity;
import com.velroria.ztl.Model.NewMarketDetaiEntity;
import com.velroria.ztl.Model.RegisterEntity;
import com.velroria.ztl.MyLine.MyKLineHandler;
import com.velroria.ztl.MyLine.MyKLineRender;
import com.velroria.ztl.View.LandscapeActivity;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.TimeZone;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.widget.ProgressBar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.velroria.ztl.Base.FullyLinearLayoutManager;
import com.velroria.ztl.Model.DetailListAdapter;
import com.velroria.ztl.Model.FiveBuyAdapter;
import com.velroria.ztl.Model.FiveRangeEntity;
import com.velroria.ztl.Model.FiveSellAdapter;
import com.velroria.ztl.Model.MinutesEntity;
import com.velroria.ztl.Model.NowStockInfoForChart;
import com.velroria.ztl.MyLine.MyInteractiveKLineLayoutNo;
import com.velroria.ztl.Util.OrderData;
import android.view.Gravity;
import com.velroria.ztl.Model.JsonTypeEntity;
import com.velroria.ztl.Model.MarketEntity;
import com.velroria.ztl.Model.ReportEntity;
import com.velroria.ztl.Model.SignalEntity;
import com.tencent.smtt.sdk.WebView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import androidx.recyclerview.widget.GridLayoutManager;
import com.velroria.ztl.Adapter.HomeThreeAdapter;
import com.velroria.ztl.Model.TechFormEntity;
import com.velroria.ztl.Util.OrderSignalData;
import com.velroria.ztl.View.MarketIndexActivity;
import com.velroria.ztl.View.OtherWebPageActivity;
import com.velroria.ztl.View.SignalActivity;
import com.velroria.ztl.Adapter.BibleAdapter;
import com.velroria.ztl.Adapter.BibleListAdapter;
import com.velroria.ztl.Adapter.HotAdapter;
import com.velroria.ztl.Adapter.OptionalAdapter;
import com.velroria.ztl.Base.WebviewSelfAdaption;
import com.velroria.ztl.Model.BaodianDetailEntity;
import com.velroria.ztl.Model.BaodianEntity;
import com.velroria.ztl.Model.HotEntity;
import com.velroria.ztl.Model.ZonggubenEntity;
import com.velroria.ztl.Model.ZonggubengIdEntity;
import com.velroria.ztl.OverWrite.AutoScrollRecyclerView;
import com.velroria.ztl.Util.OrderOptionalData;
import com.velroria.ztl.View.BibleActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import android.widget.GridView;
import com.velroria.ztl.Adapter.IndustryAdapter;
import com.velroria.ztl.Adapter.ModleAdapter;
import com.velroria.ztl.Adapter.TypeDialogAdapater;
import com.velroria.ztl.Model.UserInfo;
import com.velroria.ztl.Model.WechatEntity;
import com.velroria.ztl.Model.YouEntity;
import com.velroria.ztl.Util.FactorUtil;
import com.velroria.ztl.Util.SortIndustryUtil;
import com.velroria.ztl.Util.SortTypeUtil;
import com.velroria.ztl.View.StockpickerActivity;
import com.velroria.ztl.interfaces.DialogueListener;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.velroria.ztl.MyChart.MinutesBean;
import com.velroria.ztl.MyChart.MyBottomMarkerView;
import com.velroria.ztl.MyChart.MyHMarkerView;
import com.velroria.ztl.MyChart.MyLeftMarkerView;
import java.text.DecimalFormat;
import android.webkit.JavascriptInterface;
import com.iflytek.cloud.SpeechSynthesizer;
import com.velroria.ztl.Fragments.AskedSecretaryFragment;
import com.velroria.ztl.Fragments.DiagnosisFragment;
import com.velroria.ztl.Fragments.MarketChoumaFragment;
import com.velroria.ztl.Fragments.MarketLikeFragment;
import com.velroria.ztl.Fragments.MarketReportFragment;
import com.velroria.ztl.Fragments.ReportFragment;
import com.velroria.ztl.Fragments.ResearchReportFragment;
import com.velroria.ztl.Fragments.SignalFragment;
import com.velroria.ztl.Fragments.SummaryFragment;
import com.velroria.ztl.Fragments.TimeEffectFragment;
import com.velroria.ztl.Model.EmailUserEntity;
import com.velroria.ztl.Model.GoodsEntity;
import com.velroria.ztl.Model.WechatPayEntity;
import com.velroria.ztl.View.LoginActivity;
import com.velroria.ztl.View.PhoneNumActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import java.net.URLEncoder;

/**
 * Presenter behind the main screens. It also acts as the click and checked-change listener, so
 * views wired with setOnClickListener(this) are handled by this class's onClick.
 * <p>
 * Presenter for the main screen. It fetches market, report, signal and minute data through OkGo
 * and shows selection popups that post the chosen value over EventBus.
 * <p>
 * Presenter for the home lists. It holds state shared across calls: the signal adapter, the sort
 * state, the original order of the stats list, and the paging counter.
 * <p>
 * This presenter keeps the last loaded quote list and the sort state in fields. The popup range
 * picker and the default list both share them.
 */
public class MainPresenterCompl implements MainPresenter ,View.OnClickListener,CompoundButton.OnCheckedChangeListener {
    /**
     * Context given to the constructor. Toasts, chart colours, the window service, the speech
     * synthesizer and the page bridge's screen launches all go through it.
     */
    private Context context;
    /**
     * Set by doLoginActivity. onClick uses it to find the agreement checkbox, show the progress
     * dialog and return the login result, so that method must run before the login button is
     * pressed.
     */
    private Activity activity;
    /**
     * Created anew on each successful code request and used only to schedule the countdown
     * runnable, one tick per second.
     */
    private Handler handler ;
    /**
     * historyEntities holds only the item just picked from the search list, before it is written
     * to the history table. getHistoryEntities holds the rows read back from that table, and is
     * what an empty search box shows.
     */
    private List<SearchEntity.ResultsBean> historyEntities, getHistoryEntities;
    /**
     * Both handles come from the same MyDatabase helper in doGetSearchData. They stay open so the
     * footer's clear action and the background history insert can use them after that method
     * returns.
     */
    private SQLiteDatabase dbWrite;
    private SQLiteDatabase dbRead;
    private VoiceAdapter voiceAdapter;
    private ZonggubenAdapter zonggubenAdapter;
    /**
     * URL of the first page of the voice news list. doGetVoiceMore stores it so that the delayed
     * refresh message handled by mHandler can reload the same page.
     */
    private String url;
    private static final int UPDATE = -1;
    private static final int ADD = 1;
    private static final int NOTHING = 0;
    /**
     * What code for mHandler that reloads the first voice page and stops the refresh spinner.
     */
    private static final int REFRESH_COMPLETEVOICE = 273;
    /**
     * What code for mHandler that runs a search request; it is removed and re-sent on every
     * keystroke, which gives the debounce.
     */
    private static final int EDITTEXT_CHANGED = 274;
    /**
     * What codes for the handler inside JLCHFORH5, one for each page command that callJLCH
     * accepts.
     */
    private static final int SEND_USER_INFO = 66560;
    private static final int TO_BIND_PHONE_NUM = 66304;
    private static final int TO_LOGIN = 66048;
    private static final int TO_PAY = 65792;
    private static final int UPDATEKLINEDATA = 1;
    /**
     * Seconds left in the send-code countdown. The success callbacks set it to 30 before posting
     * the runnable, which counts it down to -1.
     */
    private int    time ;
    //发送验证码按钮
    private Button btnsend;
    private static final int UNCOMPLETEDATE = 0;
    private static final int COMPLETEDATE = 1;
    private EditorAdapter editorAdapter;
    //对话框
    private List<DialogEntity> datas;
    /**
     * Adapter built by doGetSignalData and replaced each time that method runs, so only the latest
     * list receives the reply.
     */
    private SignalAdapter signalAdapter;
    //语音分析列表所采用到的变量
    private SwipeRefreshLayout swipeRefreshLayoutVoice;
    private List<ModelIdEntity> editorIDList,editorSelect;
    private DialogAdapater dialogAdapater2;
    private SignalTypeDialogAdapater signalTypeDialogAdapater;
    private List<StockEntity.DataBean> stockData;
    private List<StockEntity.DataBean> stayStockData;
    private List<StockEntity.DataBean> stockDataTop;
    /**
     * Quote list from the last total-share reply, in the order the server sent it. The sort
     * handlers pass it to OrderOptionalData to get the sorted lists they display.
     */
    List<StockEntity.DataBean> speciallData;
    /**
     * Copy of speciallData made in the same callback, so the third click of a sort header can show
     * the original order again.
     */
    List<StockEntity.DataBean> speciallStayData;
    /**
     * Null until the first total-share quote reply arrives, and every sort click returns early
     * while it is null. When its message type is "Reject", the clicks change only the icons and
     * flags, not the list.
     */
    StockEntity stockSpecialEntity;
    /**
     * Last page fetched by getVoice. The generate button's click reads it.
     */
    List<NewsEntity.DataBean> voicedata;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Static, so a single value is shared by every instance of this presenter. doShowTablayout
     * stores it after filling the pages, and until then the title updates in dogetLineData,
     * getEventData and showStockMinutes are skipped.
     */
    private static MyViewPagerAdapter myViewPagerAdapter;
    /**
     * Last sign-in URL built by doLoginAuto or getWechaPay.
     */
    private String sign_in;
    private Dialog dialog_load;
    private Dialog dialog_login;
    /**
     * The factor threshold dialog. doShowAdjustDialog replaces it on every call, and its buttons
     * dismiss whichever dialog is current.
     */
    private Dialog dialog;
    private SignaSstatslAdapter   signaSstatslAdapter;
    /**
     * ssatsdata is the statistics list as received. stayData is a copy made in the same callback,
     * so the third click of the sort header can restore that order after sorting.
     */
    private List<SignalSsatsEntity.DataBean> stayData,ssatsdata;
    /**
     * Only one progress dialog is tracked. showDialogProgress overwrites this field, and every
     * callback that finishes a request dismisses whatever dialog is in it at that moment.
     */
    private ProgressDialog progressDialog;
    private SignalDialogAdapater dialogAdapater;
    private SignalDialogDescAdapater dialogAdapater3;
    private ReportAdapter reportAdapter;
    private EditText edit_account, edit_pass;
    /**
     * dialogCode is the security ID taken from the quote in doShowTablayout. It is set before the
     * pages are built because every fragment receives it as its "stockcode" argument.
     */
    private String getAdjustID,dialogCode;
    /**
     * Hot factor IDs from the last doGetHotData reply, split on commas.
     */
    private List<String> hotid;
    /**
     * Paging counter shared by doGetAllSignalData and doGetOptionalSignal. Each of them resets it
     * when its list is loaded.
     */
    //加载更多数据时的页码
    private int count=1;
    /**
     * allSignalAdapter is created on the first doGetAllSignalData call, and later calls reuse it
     * with its layout and click handlers.
     */
    private AllSignalAdapter allSignalAdapter,optionalAdapter;
    //确定按钮
    private Button btn_sure;
    /**
     * Sort state of the statistics list: 0 is server order, 1 ascending, 2 descending. The signal
     * popups and a fresh doGetSignalsstats reply also put it back to 0.
     */
    private int flag=0;
    /**
     * optionalFlag cycles the first sort header of the share-size list and optionalFlag2 the
     * second. A click on either header resets the other flag to 0 and its icon to the unsorted
     * one.
     */
    private int optionalFlag=0;
    private int optionalFlag2=0;
    /**
     * IDs from the last total-share reply. parseArray joins them with "|" for the quote request.
     */
    private List<String> allid;
    /**
     * Watch-list button state set by doGetStock: 0 when the stock is in the list and the button
     * offers removal, 1 when it offers adding. Each click flips it.
     */
    private int btnflag=0;
    private List<String> typeList;
    /**
     * The three range checkboxes of the threshold dialog. onCheckedChanged keeps at most one of
     * them checked.
     */
    private  CheckBox checkBox_more=null;
    private   CheckBox checkBox_less=null;
    private CheckBox checkBox_between=null;
    private String getStr =null;
    //输入框
    private    EditText minEditText=null;
    private   EditText maxEditText=null;
    private    EditText editText_more=null;
    private  EditText   editText_less=null;
    private String Signalperiod;
    List<FactorEntity.DataBean> industrylist;
    /**
     * Input pair of the "between" mode: front holds the lower value and end the upper.
     */
    private  EditText editText_front=null;
    private EditText editText_end=null;
    private String   factor_id;
    private String factor_q1;
    private String  factor_q3;
    /**
     * Factors whose IDs are in the hot list, in the order of the factor list passed to
     * doGetHotData.
     */
    private List<FactorEntity.DataBean> dataHot;
    private List<FactorEntity.DataBean> dataBeanAlready;
    /**
     * Rebuilt by each showStockMinutes call. The price data, volume data and markers all read from
     * the same instance.
     */
    protected MyDataParse mData;
    /**
     * K线图界面组合
     */
    private MyInteractiveKLineLayout kLineLayout;
    /**
     * Last K-line set built by dogetLineData. It is null before the first load, after an empty
     * reply and after "ExitMarket", and in those cases quote events are ignored.
     */
    private MyEntrySet entrySet = null;
    /**
     * 当前 K 线图的股票代码
     */
    private String kLineStockCode = null;
    /**
     * 当前 K 线图类型，比如日线、周线、月线
     */
    private String kLineType = null;
    /**
     * 当前五日线类型
     */
    private String minutesType = null;
    /**
     * 当前 K 线图加载数据量
     */
    private int stockcount = 100;
    final List<MyEntry> entries = new ArrayList<MyEntry>();

    protected MyCombinedChartX mChartPrice, mChartVolume;                                 // 交易、成交量图表
    protected MyXAxis xAxisPrice, xAxisVolume;                                           // 交易、成交量 X 轴
    protected MyYAxis axisLeftPrice, axisLeftVolume, axisRightPrice, axisRightVolume;    // 交易、成交量坐标轴
    /**
     * Cached minute rows. doGetStockFiveDayMinutes may make this field the caller's own list
     * object, and showStockMinutes appends the live point only while parsing and removes it again.
     */
    private List<StockMinutesEntity.DataBean> stockMinutesData;
    private List<StockMinutesEntity.DataBean> fiveDayDataList;
    private AddStockEntity addStockEntity;
    /**
     * Voice list view kept so addVoice can end its load-more indicator after each page.
     */
    private XRecyclerView xRecyclerView;

    /**
     * Registering here lets getEventData receive the quote, "line" and exit events posted by this
     * class's popups and by other screens.
     */
    public MainPresenterCompl(Context context) {

        this.context = context;
        EventBus.getDefault().register(this);

    }


    //横轴列表
    protected SparseArray<String> stringSparseArray;

    //语音朗读可选的发音人
    private String[] voiceName = {"xiaoyan","xiaoyu","catherine","henry","vimary","vixy","xiaoqi","vixf","xiaomei","xiaolin","xiaorong","xiaoqian","xiaokun","xiaoqiang","vixying","xiaoxin","nannan","vils"};

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the presenter, normally the main thread. Both message types are sent from UI
     * callbacks.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.d("print", "handleMessage: what = " + msg.what);
            int what = msg.what;
            // Messages with any other code fall through without effect.
            if (what != REFRESH_COMPLETEVOICE) {
                if (what == EDITTEXT_CHANGED) {
                    String format = msg.getData().getString("format");
                    Log.e("input", "handleMessage" + format);
                    // The adapter travels in msg.obj so the reply fills the list that started this
                    // search.
                    final SearchAdapter adapter = (SearchAdapter) msg.obj;
                    // The URL already holds the keyword; the reply replaces the adapter's contents
                    // with the result list.
                    OkGo.get(format)
                            .tag(this)
                            .cacheKey("search")
                            .cacheMode(CacheMode.DEFAULT)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    SearchEntity searchEntity = new Gson().fromJson(s, SearchEntity.class);
                                    adapter.setDatas(searchEntity.getResults());
                                }
                            });
                }
            } else {
                // A pull-to-refresh arrives here one second after the gesture. It reloads the
                // first page and hides the spinner at once, and getVoice also hides it one second
                // after its reply.
                getVoice(url);
                swipeRefreshLayoutVoice.setRefreshing(false);
            }
        }
    };

    /**
     * The order must match the fragments added in initViewPager. Index 0 is the tab whose title
     * follows the chosen period.
     */
    private final String[] tabTitles = {"分时信号", "诊股", "时间效应", "相似K线", "筹码分布", "研报", "新闻", "公告", "问董秘"};
    /**
     * initViewPagerForHK uses indices 0 to 2 of this array.
     */
    private final String[] tabTitlesForHK = {"新闻", "公告", "简况", "相似K线"};

    /**
     * 验证码倒计时
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each tick shows the current value, then decrements it and schedules itself again one
            // second later.
            btnsend.setText(time + "s再发送");
            btnsend.setEnabled(false);
            time--;
            handler.postDelayed(this, 1000);
            // Starting from 30, the button shows 30 down to 0. On the tick that shows 0, time
            // becomes -1, removeCallbacks cancels the run just posted, and the button is
            // re-enabled with its normal label.
            if (time < 0) {
                handler.removeCallbacks(runnable);
                btnsend.setEnabled(true);
                btnsend.setText(R.string.sendcode);
            }
        }
    };

    /**
     * Only the progress callback does anything; it logs the text range being spoken.
     */
    private SynthesizerListener mSynListener = new SynthesizerListener() {
        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            Log.d("print", "onSpeakProgress: " + percent + "----------" + beginPos + "----------" + endPos);
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {

        }

        @Override
        public void onCompleted(SpeechError error) {

        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

        }

        @Override
        public void onSpeakBegin() {

        }

        @Override
        public void onSpeakPaused() {

        }

        @Override
        public void onSpeakResumed() {

        }
    };

    /**
     * 查询
     * @param activity
     */
    @Override
    public void doGetSearchData(final   Activity activity, final EditText editText, final TextView set_cancel , final ImageView search_album, final ImageView img_clean, String keyword, final  SearchAdapter mSearchAdapter, final ListView searchListView) {
        // The history table "search" lives in this helper's database. Both handles are stored in
        // fields for the callbacks below.
        MyDatabase databaseHelper = new MyDatabase(activity);
        dbRead = databaseHelper.getReadableDatabase();
        dbWrite = databaseHelper.getWritableDatabase();
        // The footer with the clear-history action is added before setAdapter. From then on the
        // ListView wraps the adapter in a HeaderViewListAdapter, which the item click handler
        // unwraps.
        View footerView = LayoutInflater.from(activity).inflate(R.layout.history_lv_foot, null);
        final LinearLayout layout_clean = footerView.findViewById(R.id.layout_clean);
        searchListView.addFooterView(footerView);
        layout_clean.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Deletes every history row, then shows an empty list and hides the footer. The
                // field gets a new empty list, so an empty search box shows nothing afterwards.
                dbWrite.execSQL("DELETE FROM search");
                getHistoryEntities = new ArrayList<>();
                mSearchAdapter.setDatas(getHistoryEntities);
                layout_clean.setVisibility(View.GONE);
            }});



        // No ordering or filtering is applied, so rows come back in the table's stored order. Each
        // pick inserts a new row, so a stock picked twice appears twice.
        Cursor cursor = dbRead.query("search", new String[]{"_id", "stock_name", "stock_spell", "stock_id"}, null, null, null, null, null);
        getHistoryEntities = new ArrayList<>();
        while (cursor.moveToNext()) {
            SearchEntity.ResultsBean historyEntity = new SearchEntity.ResultsBean();
            String stock_name = cursor.getString(cursor.getColumnIndex("stock_name"));
            String stock_id = cursor.getString(cursor.getColumnIndex("stock_id"));
            String stock_spell = cursor.getString(cursor.getColumnIndex("stock_spell"));
            historyEntity.setStock_name(stock_name);
            historyEntity.setStock_code(stock_id);
            historyEntity.setSpell_name(stock_spell);
            getHistoryEntities.add(historyEntity);
        }
        cursor.close();
        // With no history the clear footer stays hidden and the adapter keeps whatever it already
        // held.
        if (getHistoryEntities.size() == 0) {
            layout_clean.setVisibility(View.GONE);
        } else {
            mSearchAdapter.addDatas(getHistoryEntities);
            layout_clean.setVisibility(View.VISIBLE);
        }
        searchListView.setAdapter(mSearchAdapter);
        //监听输入
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box shows the history list and the album icon again. The footer appears
                // only when there is history.
                if (s.length() == 0) {
                    img_clean.setVisibility(View.GONE);
                    search_album.setVisibility(View.VISIBLE);
                    mSearchAdapter.setDatas(getHistoryEntities);
                    if (getHistoryEntities.size() == 0) {
                        layout_clean.setVisibility(View.GONE);
                    } else {
                        layout_clean.setVisibility(View.VISIBLE);

                    }
                } else {
                    img_clean.setVisibility(View.VISIBLE);
                    search_album.setVisibility(View.GONE);
                    String searchText = editText.getText().toString();
                    layout_clean.setVisibility(View.GONE);
                    // The %S conversion upper-cases the keyword, so typing "pa" sends "PA".
                    String format = String.format(SharedUtil.getString("host")+"/quote/stocks/search?keyword=%S", searchText);
                    // The request is not sent here; it goes through mHandler so that rapid typing
                    // collapses into one search.
                    Message msg = mHandler.obtainMessage();
                    msg.what = EDITTEXT_CHANGED;
                    msg.obj = mSearchAdapter;
                    Bundle bundle = new Bundle();
                    bundle.putString("format", format);
                    Log.e("input","input"+format);
                    msg.setData(bundle);
                    //减轻服务器的压力，取消handle中未执行任务。
                    mHandler.removeMessages(EDITTEXT_CHANGED);
                    //若在0.5s内多次执行，则取消前面任务，而执行最后一次任务，多次减轻服务器消耗。
                    mHandler.sendMessageDelayed(msg, 500);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //listView 点击事件，保存查询历史
        searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SearchAdapter adapter;
                Object itemAtPosition;
                // Because of the footer, getAdapter returns the wrapper. Item positions are the
                // same in both, since there are no header views.
                if (searchListView.getAdapter() instanceof HeaderViewListAdapter) {
                    HeaderViewListAdapter wrappedAdapter = (HeaderViewListAdapter) searchListView.getAdapter();
                    adapter = (SearchAdapter) wrappedAdapter.getWrappedAdapter();
                    itemAtPosition = adapter.getItem(position);
                } else {
                    adapter = (SearchAdapter) searchListView.getAdapter();
                    itemAtPosition = adapter.getItem(position);
                }

                // Only a real item opens a screen and is saved to history.
                if (null != itemAtPosition) {
                    SearchEntity.ResultsBean searchEntity = (SearchEntity.ResultsBean) itemAtPosition;
                    historyEntities = new ArrayList<SearchEntity.ResultsBean>();
                    historyEntities.add(searchEntity);
                    // The insert runs on its own thread so the click handler does not wait for the
                    // database.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < historyEntities.size(); i++) {
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("stock_name", historyEntities.get(i).getStock_name());
                                contentValues.put("stock_id", historyEntities.get(i).getStock_code());
                                contentValues.put("stock_spell", historyEntities.get(i).getSpell_name());
                                dbWrite.insert("search", null, contentValues);
                            }
                        }
                    }).start();
                    // The market screen starts and the search screen closes without waiting for
                    // the insert thread to finish.
                    MyUtils.startMarketActivity(activity, searchEntity.getStock_code(), searchEntity.getStock_name());
                    activity.finish();

                }

            }
        });
    }

    @Override
    public void doGetClean(EditText editText) {
        // Setting empty text also runs any TextWatcher on this field, such as the one in
        // doGetSearchData, which then shows the history again.
        editText.setText("");
    }

    /**
     * 登录界面
     */
    @Override
    public void doLoginActivity (Activity activity, EditText edit_account, EditText edit_pass, Button btn_ensure, final ImageView img_clean){
        // Kept in fields because onClick reads them when the login button is pressed.
        this.edit_account = edit_account;
        this.edit_pass = edit_pass;
        this.activity = activity;
        // Both views route to this class's onClick, which tells them apart by view id.
        btn_ensure.setOnClickListener(this);
        img_clean.setOnClickListener(this);
        edit_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear icon is shown only while the account field has text.
                if (charSequence.length() == 0) {
                    img_clean.setVisibility(View.GONE);
                } else {
                    img_clean.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * 找回密码
     * @param activity
     */
    @Override
    public void doFindActivity(final Activity activity, final EditText editAcount, final EditText editPass, final EditText editCode, Button btn_ensure, Button btnSend, final ImageView Img_back) {
        // Stored so the countdown runnable can update this button.
        this.  btnsend=btnSend;
        /**
         * 发送
         */
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a network nothing is requested and only a long toast is shown.
                if (!Network.isNetworkAvailable(activity)) {
                    Toast.makeText(activity, "当前没有网络，请连接网络。", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    // Despite the variable name, the value must pass the email check before a code
                    // is requested.
                    String phone = String.valueOf(editAcount.getText());
                    if (TextUtils.isEmpty(phone)) {
                        Toast.makeText(activity, "请输入邮箱号", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (!TextUtils.isEmpty(phone) && IsPhoneOrMail.checkEmail(phone)) {
                        // The progress dialog is dismissed inside onSuccess or onError.
                        showDialogProgress(activity);
                        // The value goes into the URL as typed; msgType carries the same register
                        // value that doRegisterActivity sends.
                        String Url = String.format(SharedUtil.getString("host")+"/oxapi2/user/getVerifyCode?to=%s&type=email&msgType=register&app_name=ztlApps", phone);
                        GetRequest stringGetRequest = OkGo.get(Url)
                                .tag(this)
                                .cacheKey("code")
                                .cacheMode(CacheMode.DEFAULT);
                        stringGetRequest.execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                RandomEntity randomEntity = new Gson().fromJson(s, RandomEntity.class);
                                randomEntity.getCode();
                                Toast.makeText(activity, "发送成功！", Toast.LENGTH_SHORT).show();
                                progressDialog.dismiss();
                                // The countdown starts one second after a successful send, from
                                // 30.
                                handler = new Handler();
                                time = 30;
                                handler.postDelayed(runnable, 1000);//延迟1秒发送，执行runnable中的任务；
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                progressDialog.dismiss();
                                Toast.makeText(activity, "发送失败，请稍后重试", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else if (!IsPhoneOrMail.checkEmail(phone)) {
                        Toast.makeText(activity, "请输入正确的", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
        });

        /**
         * 确定
         */
        btn_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The map is filled before the empty-field check, but it is sent only when both
                // account and password are non-empty.
                final Map<String, String> params = new HashMap<>();
                final String account = String.valueOf(editAcount.getText());
                String password = String.valueOf(editPass.getText());
                String random_code = String.valueOf(editCode.getText());
                final String key1 = "password";
                final String key2 = "password1";
                // Account receives the raw password and supplies the two password forms sent as
                // password and password1. On success the same two values go back to the caller.
                final Account myAccount = new Account();
                myAccount.setPwd(password);
                myAccount.setId(account);
                params.put("_id", account);
                params.put("_id", account);
                params.put(key1, myAccount.getPassword());
                params.put(key2, myAccount.getPassword1());
                params.put("type", "email");
                params.put("app_name", "ztlApps");
                params.put("random_code", random_code);
                if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
                    // getPostjson returns the reply directly, so the post runs on a separate
                    // thread and messages reach the user through showToastOnUiThread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            String url = SharedUtil.getString("host")+"/oxapi2/user/ModifyPWD";
                            MyOkhttpPostUtil postUtil = new MyOkhttpPostUtil(activity);
                            String jsonres = postUtil.getPostjson(url, params);
                            // Gson returns null for a null or empty reply, and in that case
                            // nothing is shown.
                            Object loginentity = new Gson().fromJson(jsonres, FindpassEntity.class);
                            if (loginentity != null) {
                                FindpassEntity entity = (FindpassEntity) loginentity;
                                entity.getText();
                                int code = entity.getCode();
                                // Code 0 means the password was changed; any other code is
                                // reported as a wrong verification code.
                                if (code == 0) {
                                    // A worker thread cannot show a Toast itself, so it is shown
                                    // on the main thread.
                                    showToastOnUiThread(activity, "修改成功！");
                                    Intent intent = new Intent();
                                    intent.putExtra("email", account);
                                    intent.putExtra("pass", myAccount.getPassword());
                                    intent.putExtra("pass1", myAccount.getPassword1());
                                    // Result code Api.FINDBACK with the email and both password
                                    // forms lets the calling screen fill in its login fields.
                                    activity.setResult(Api.FINDBACK, intent);
                                    activity.finish();
                                } else {
                                    showToastOnUiThread(activity, "请输入正确的验证码！！");
                                }
                            }

                        }
                    }).start();

                } else {
                    Toast.makeText(activity, "请输入账号密码", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }



    //注册接口
    @Override
    public void doRegisterActivity(Activity activity, EditText et_acount, EditText et_pass, EditText et_identify, Button bt_register, Button btnsend, ImageView imageView) {
        // Stored for the countdown runnable, which this method's success callback starts.
        this.btnsend = btnsend;


        btnsend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Without a network nothing is requested.
                if (!Network.isNetworkAvailable(activity)) {
                    Toast.makeText(activity, "当前没有网络，请连接网络。", Toast.LENGTH_LONG).show();
                }else {
                    //获取验证码
                    String acount = String.valueOf(et_acount.getText());


                    if (TextUtils.isEmpty(acount)) {
                        Toast.makeText(activity, "请输入邮箱号", Toast.LENGTH_SHORT).show();
                    } else if (!TextUtils.isEmpty(acount) && IsPhoneOrMail.checkEmail(acount)) {
                        //请求验证码
                        showDialogProgress(activity);
                        OkGo.get(String.format(SharedUtil.getString("host") + "/oxapi2/user/getVerifyCode?to=%s&type=email&msgType=register&app_name=ztlApps", Uri.encode(acount)))
                                .tag(this)
                                .cacheKey("code")//设置当前请求的缓存key
                                .cacheMode(CacheMode.DEFAULT)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        progressDialog.dismiss();
                                        Gson gson = new Gson();
                                        RandomEntity randomEntity = gson.fromJson(s, RandomEntity.class);
                                        Toast.makeText(activity, "发送成功！", Toast.LENGTH_SHORT).show();
                                        handler = new Handler();
                                        time = 30;
                                        handler.postDelayed(runnable, 1000);//1秒后执行

                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        super.onError(call, response, e);
                                        progressDialog.dismiss();
                                        Toast.makeText(activity, "发送失败，请稍后重试", Toast.LENGTH_SHORT).show();
                                    }
                                });
                    } else if (!IsPhoneOrMail.checkEmail(acount)) {
                        Toast.makeText(activity, "请输入正确的", Toast.LENGTH_SHORT).show();
                    }

                }

            }


        });

        //注册
        bt_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //验证码
                String randomy = String.valueOf(et_identify.getText());
                String randomcod = randomy;//验证码
                //登录账号密码信息
                String pass = String.valueOf(et_pass.getText());//请求参数
                String acount = et_acount.getText().toString();//邮箱

                Account account; //设置账号、密码

                // Account derives the two password forms that the registration URL sends.
                account = new Account();
                account.setId(acount);
                account.setPwd(pass);

                // An empty account or password stops here; the verification code field is not
                // checked before sending.
                if (TextUtils.isEmpty(acount) || TextUtils.isEmpty(pass)) {
                    Toast.makeText(activity, "请输入账号密码", Toast.LENGTH_SHORT).show();

                } else {
                    //邮箱请求参数
                    OkGo.get(String.format(SharedUtil.getString("host") + "/oxapi2/user/Register?_id=%s&type=email&nickname=%s&random_code=%s&password=%s&password1=%s&app_name=ztlApps", Uri.encode(acount), Uri.encode(acount), Uri.encode(randomcod), Uri.encode(String.valueOf(account.getPassword())), Uri.encode(String.valueOf(account.getPassword1()))))
                            .tag(this)
                            .cacheKey("register")//设置当前请求的缓存key
                            .cacheMode(CacheMode.DEFAULT)
                            .execute(new StringCallback() {

                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    Gson gson = new Gson();
                                    RegisterEntity registerEntity = gson.fromJson(s, RegisterEntity.class);
                                    Log.d("print", "downSucc: " + registerEntity.getText());
                                    int code = registerEntity.getCode();
                                    Log.d("print", "downSucc:code码 " + code);

                                    // Code 0 returns the email and both password forms under
                                    // Api.REGISTERCODERESULT and closes the screen. Every other
                                    // code shows the already-registered message.
                                    if (code == 0) {
                                        Intent intent = new Intent();
                                        intent.putExtra("email", acount);
                                        intent.putExtra("pass", account.getPassword());
                                        intent.putExtra("pass1", account.getPassword1());
                                        activity.setResult(Api.REGISTERCODERESULT, intent);
                                        Toast.makeText(activity, "注册成功！", Toast.LENGTH_SHORT).show();
                                        activity.finish();
                                    } else {
                                        Toast.makeText(activity, "该号码已经注册过，请找回密码或换别的手机号码注册吧", Toast.LENGTH_SHORT).show();
                                    }


                                }

                            });

                }


            }
        });


    }

    @Override
    public void doGetShowDialog(Activity activity, DialogAdapater dialogAdapater, LinearLayout linearLayout, RadioButton rb, String request) {
        // Drop-down of minute periods under the radio button. The popup is 415 px high and as wide
        // as the button, so it follows the button's text.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_minutes_dialog, null);
        ListView lv = view.findViewById(R.id.dialog_listview);
        lv.setAdapter(dialogAdapater);
        int width = rb.getWidth();//与文字随动
        // The layout passed here is replaced by setContentView below; the constructor just needs a
        // view.
        PopupWindow popupWindow = new PopupWindow(linearLayout, width, 415);//请设置宽

        //初始化数据集合
        datas = new ArrayList<>();
        // The label is shown on the button. The value, such as "15Min", is what subscribers
        // receive.
        datas.add(new DialogEntity("1分", "1MinK"));
        datas.add(new DialogEntity("5分", "5Min"));
        datas.add(new DialogEntity("15分", "15Min"));
        datas.add(new DialogEntity("30分", "30Min"));
        datas.add(new DialogEntity("60分", "60Min"));
        datas.add(new DialogEntity("120分", "120Min"));


        dialogAdapater.setDatas(datas);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String minute = datas.get(position).getMinute();
                rb.setText(minute);
                // Two keys carry the same value. "minutesurl" is for whoever reloads the data, and
                // "line" is turned into a tab title by this class's getEventData, so "15Min"
                // becomes "15分信号".
                EventBus.getDefault().post(new EventData("minutesurl", datas.get(position).getValue()));
                EventBus.getDefault().post(new EventData("line", datas.get(position).getValue()));
                popupWindow.dismiss();
            }
        });


        // The window is dimmed while the popup is open, and the dismiss listener sets alpha back
        // to 1.
        backgroundAlpha(activity, 0.7f);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {//恢复背景
            @Override
            public void onDismiss() {
                backgroundAlpha(activity, 1f);
            }
        });

        popupWindow.showAsDropDown(rb);
    }


    @Override
    public void doGetShow(Activity activity, DialogAdapater dialogAdapater, LinearLayout linearLayout, TabLayout tab) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_minutes_dialog, null);
        ListView lv = view.findViewById(R.id.dialog_listview);
        lv.setAdapter(dialogAdapater);
        int width = tab.getWidth() / 6;
        PopupWindow popupWindow = new PopupWindow(linearLayout, width, 415);//请设置宽


        //初始化数据集合
        datas = new ArrayList<>();
        datas.add(new DialogEntity("15分", "15Min"));
        datas.add(new DialogEntity("30分", "30Min"));
        datas.add(new DialogEntity("60分", "60Min"));
        dialogAdapater.setDatas(datas);


        backgroundAlpha(activity, 0.7f);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {//恢复背景
            @Override
            public void onDismiss() {
                backgroundAlpha(activity, 1f);
            }
        });

        // Gravity value 5 is Gravity.RIGHT, so the popup is aligned to the right edge of the tab
        // layout.
        popupWindow.showAsDropDown(tab, 0, 0, 5);
    }

    /**
     * Fetches a larger batch of bars each time, because stockcount grows by 100 on every call. The
     * request runs asynchronously, so the returned list is still empty when the method returns and
     * is filled later by the callback.
     */
    private List<MyEntry> insertEntries(String url, String code) {
        List<MyEntry> entries = new ArrayList<>();
        stockcount += 100;
        // The URL is formatted with the stock code first and the bar count second.
        OkGo.get(String.format(url, code, stockcount))
                .tag(this)
                .cacheKey("kline")//设置当前请求的缓存key
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        KlineEntity klineEntity = gson.fromJson(s, KlineEntity.class);
                        List<KlineEntity.DataBean> data = klineEntity.getData();
                        for (int i = 0; i < data.size(); i++) {
                            KlineEntity.DataBean dataBean = data.get(i);
                            // The x label is the first ten characters of the trade date, its
                            // yyyy-MM-dd part; the full string is kept as the bar's time.
                            MyEntry myEntry = new MyEntry(dataBean.getFirstPx(), dataBean.getHighPx(),
                                    dataBean.getLowPx(), dataBean.getLastPx(), dataBean.getPrevClsPx(),
                                    dataBean.getTrdVol(), dataBean.getTrdAmt(), data.get(i).getTrdDt().
                                    substring(0, 10), data.get(i).getTrdDt());
                            entries.add(myEntry);
                        }
                    }
                });

        return entries;
    }


    @Override
    public void dogetLineData(Context context, String code, String kLineType, String url, String urlByKLine, String liveUrl, MyInteractiveKLineLayout kLineLayout, String order, String position, String period) {

        // These three fields let getEventData and updateKlineData apply later quotes to this
        // chart.
        this.kLineLayout = kLineLayout;
        this.kLineStockCode = code;
        this.kLineType = kLineType;
        // Only mainland listings get the period in the first tab's title, and only after
        // doShowTablayout has stored the adapter.
        if (myViewPagerAdapter != null && "HS".equals(SharedUtil.getString("stocktype_market"))) {
            String indexName = "5分信号";
            // An unrecognised type keeps the "5分信号" default.
            switch (kLineType) {
                case "fiveline":
                    indexName = "5分信号";
                    break;
                case "minutesline":
                    indexName = "1分信号";
                    break;
                case "fifteenline":
                    indexName = "15分信号";
                    break;
                case "thirtyline":
                    indexName = "30分信号";
                    break;
                case "sixtyline":
                    indexName = "60分信号";
                    break;
                case "twohourline":
                    indexName = "120分信号";
                    break;
                case "dayline":
                    indexName = "日K信号";
                    break;
                case "weekline":
                    indexName = "周K信号";
                    break;
                case "monthline":
                    indexName = "月K信号";
                    break;
            }
            myViewPagerAdapter.setTitle(0, indexName);
        }

        // 去掉最后一个参数
        urlByKLine = urlByKLine.substring(0, urlByKLine.lastIndexOf("&"));
        Log.d("print", "dogetLineData: " + urlByKLine);
        // urlByKLine has lost everything from its last "&" by this point, so "a?x=1&n=5" is
        // requested as "a?x=1". A URL without "&" makes lastIndexOf return -1 and substring throw.
        OkGo.get(urlByKLine)
                .tag(this)
                .cacheKey("kline")//设置当前请求的缓存key
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        KlineEntity klineEntity = gson.fromJson(s, KlineEntity.class);
                        List<KlineEntity.DataBean> data = klineEntity.getData();
                        //请求实时数据

                        entrySet = null;
                        // An empty reply leaves entrySet null, so quote events are ignored until a
                        // later load succeeds.
                        if (data == null || data.size() == 0) {
                            Log.d("print", "dogetLineData-->onSuccess: klineEntiry.getData is no data");
                            return;
                        }
                        // The bars are built only when the live quote also arrives; if that
                        // request fails, the chart keeps what it showed before.
                        OkGo.get(liveUrl)
                                .tag(this)
                                .cacheKey("market")
                                .cacheMode(CacheMode.DEFAULT)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String indexNew, Call call, Response response) {
                                        Log.d("print", "onSuccess: 获取最新行情");

                                        Gson gson = new Gson();
                                        {
                                            NewMarketDetaiEntity marketDetaiEntity = gson.fromJson(indexNew, NewMarketDetaiEntity.class);
                                            // reverse works in place on the reply list. After it,
                                            // the last element is the bar whose time is compared
                                            // with the live quote.
                                            Collections.reverse(data);
                                            // The ID of the first bar names the set and is handed
                                            // to the landscape screen on a double tap.
                                            String summaryId = data.get(0).getID();
                                            MyEntrySet myEntrySet = new MyEntrySet(period, summaryId);
                                            for (int i = 0; i < data.size(); i++) {
                                                KlineEntity.DataBean dataBean = data.get(i);
                                                MyEntry myEntry = new MyEntry(dataBean.getFirstPx(), dataBean.getHighPx(),
                                                        dataBean.getLowPx(), dataBean.getLastPx(), dataBean.getPrevClsPx(),
                                                        dataBean.getTrdVol(), dataBean.getTrdAmt(), dataBean.getTrdDt().
                                                        substring(0, 10), dataBean.getTrdDt());
                                                myEntrySet.addEntry(myEntry, summaryId);
                                            }

                                            List<MyEntry> entryList = myEntrySet.getEntryList();
                                            // Last bar of the set, used as the base when the quote
                                            // is merged.
                                            MyEntry myEntry = entryList.get(entryList.size() - 1);
                                            if (marketDetaiEntity.getData() != null) {
                                                // Mode 1 parses the bar time with hours, minutes and
                                                // seconds.
                                                int needAddData = isNeedAddData(kLineType, data.get(data.size() - 1).getTrdDt(), marketDetaiEntity.getData().getTrdTm(),1);
                                                MyEntry last = getKlineEntry(myEntry, marketDetaiEntity.getData());
                                                // 1 appends the quote as a new bar, -1 replaces the
                                                // last bar, and 0 leaves the set as built.
                                                if (1 == needAddData) {
                                                    myEntrySet.addEntry(last, summaryId);
                                                } else if (-1 == needAddData) {
                                                    myEntrySet.updateLast(last, summaryId);
                                                }
                                            }
                                            entrySet = myEntrySet;
                                            // Indicators are computed after the merge so they
                                            // include the live bar.
                                            myEntrySet.computeStockIndex();
                                            kLineLayout.getKLineView().setEntrySet(myEntrySet);
                                            kLineLayout.getKLineView().notifyDataSetChanged();
                                            kLineLayout.getKLineView().setKLineHandler(new MyKLineHandler() {

                                                @Override
                                                public void onSingleTap(MotionEvent e, float x, float y) {

                                                }

                                                @Override
                                                public void onDoubleTap(MotionEvent e, float x, float y) {
                                                    //传递股票代码到横屏
                                                    if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                                                        Intent intent =
                                                                new Intent(context, LandscapeActivity.class);
                                                        intent.putExtra("stockcode", summaryId);
                                                        intent.putExtra("position", position);
                                                        context.startActivity(intent);
                                                    } else {
                                                        //在横屏状态，执行双击的事件
                                                        MyKLineRender render = (MyKLineRender) kLineLayout.getKLineView().getRender();
                                                        if (render.getKLineRect().contains(x, y)) {
                                                            render.zoomIn(x, y);
                                                        }

                                                    }
                                                }

                                                @Override
                                                public void onLeftRefresh() {
                                                }

                                                @Override
                                                public void onRightRefresh() {
                                                }

                                                @Override
                                                public void onHighlight(MyEntry entry, int highlightIndex, float x, float y) {

                                                }

                                                @Override
                                                public void onCancelHighlight() {

                                                }
                                            });
                                        }
                                    }
                                });
                    }


                });
    }

    /**
     * Runs on the main thread. Nothing is handled before a K-line load sets kLineType, so
     * "ExitMarket" and "line" events are also ignored until then.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventData(EventData eventData) {

        String key = eventData.getKey();
        if (kLineType == null) {
            return;
        }
        // Only day, week and month charts take live quotes through this path.
        if ((kLineType.equals("dayline") || kLineType.equals("monthline")
                || kLineType.equals("weekline"))
                && key.equals("marketdetaildata")) {
            NewMarketDetaiEntity.DataBean dataBean = (NewMarketDetaiEntity.DataBean) eventData.getData();
            updateKlineData(dataBean);
        }
        //退出时清空数据
        if (key.equals("ExitMarket")) {
            // Clearing these stops later quote events from touching a closed screen, and the next
            // minute chart request starts with no cache.
            kLineLayout = null;
            entrySet = null;
            kLineStockCode = null;
            kLineType = null;
            stockMinutesData = null;
        }

        if (key.equals("line")) {
            // Hong Kong listings and a missing page adapter keep the title unchanged.
            if (myViewPagerAdapter == null || "HK".equals(SharedUtil.getString("stocktype_market"))) {
                Log.d("print", "getEventData: myViewPageAdapter is null");
                return;
            }
            String value = (String) eventData.getData();
            String indexName = "分时信号";
            // An unknown value leaves the "分时信号" title.
            switch (value) {
                case "5Day":
                    indexName = "5日信号";
                    break;
                case "1MinK":
                    indexName = "1分信号";
                    break;
                case "5Min":
                    indexName = "5分信号";
                    break;
                case "15Min":
                    indexName = "15分信号";
                    break;
                case "30Min":
                    indexName = "30分信号";
                    break;
                case "60Min":
                    indexName = "60分信号";
                    break;
                case "120Min":
                    indexName = "120分信号";
                    break;
                case "Day":
                    indexName = "日K信号";
                    break;
                case "Week":
                    indexName = "周K信号";
                    break;
                case "Month":
                    indexName = "月K信号";
                    break;
            }
            myViewPagerAdapter.setTitle(0, indexName);
        }
    }

    /**
     * 用于判断最后一个点是否要进行重塑
     *
     * @param kLineType     K线类型
     * @param stockEndTime  K线最后一条数据的时间
     * @param liveDataTime  实时行情时间
     * @param newKLineType  为1时K线时间按"yyyy-MM-dd HH:mm:ss"解析，否则按"yyyy-MM-dd"
     * @return 1 新增，-1 更新最后一条，0 不处理
     */
    private int isNeedAddData(String kLineType, String stockEndTime, String liveDataTime, int newKLineType) {
        // Period keys are read from a calendar set to GMT+08:00.
        Calendar calendar = Calendar.getInstance();
        TimeZone tz = TimeZone.getTimeZone("GMT+08:00");
        calendar.setTimeZone(tz);
        SimpleDateFormat simpleDateFormatLive = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat simpleDateFormatStock = null;
        // Mode 1 expects the bar time with seconds. Any other mode expects a bare date, which is
        // what updateKlineData passes.
        if (newKLineType == 1) {
            simpleDateFormatStock = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        } else {
            simpleDateFormatStock = new SimpleDateFormat("yyyy-MM-dd");
        }
        Date liveTime = null;
        Date stockTime = null;
        try {
            // A string that does not parse leaves its date null, and the method then returns 0.
            stockTime = simpleDateFormatStock.parse(stockEndTime);
            liveTime = simpleDateFormatLive.parse(liveDataTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (liveTime == null || stockTime == null) {
            Log.d("print", "isNeedAddData: 日期格式转化异常");
            return 0;
        }
        // clear() drops fields left over from the previous setTime.
        calendar.clear();
        calendar.setTime(stockTime);
        int stockWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        int stockMon = calendar.get(Calendar.MONTH);
        int stockDay = calendar.get(Calendar.DAY_OF_YEAR);
        int stockMinute = calendar.get(Calendar.MINUTE);
        // Seconds since the epoch, used when both times fall in the same period.
        long stockTimeLong = calendar.getTimeInMillis() / 1000;
        // The bar's year, month and day are used again below to build that day's close time.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Period numbers are combined with their year so that periods across a new year compare in order.
        stockWeek += 100 * (stockWeek == 1 && month == Calendar.DECEMBER ? year + 1 : (stockWeek > 50 && month == Calendar.JANUARY ? year - 1 : year));
        // Months and days get year-based keys too: month key is 12 × year + month and day key is
        // 1000 × year + day of year. Day of year never exceeds 366, so keys from different years
        // cannot overlap. For weeks, a late-December day already in week 1 gets 100 × (year + 1) +
        // 1.
        stockMon += 12 * year;
        stockDay += 1000 * year;

        calendar.clear();
        calendar.setTime(liveTime);
        // The live time gets the same keys, so the comparisons below are plain integer
        // comparisons.
        int liveWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        int liveMon = calendar.get(Calendar.MONTH);
        int liveDay = calendar.get(Calendar.DAY_OF_YEAR);
        int liveYear = calendar.get(Calendar.YEAR);
        liveWeek += 100 * (liveWeek == 1 && liveMon == Calendar.DECEMBER ? liveYear + 1 : (liveWeek > 50 && liveMon == Calendar.JANUARY ? liveYear - 1 : liveYear));
        liveMon += 12 * liveYear;
        liveDay += 1000 * liveYear;
        long liveTimeLong = calendar.getTimeInMillis() / 1000;
        // A later day starts a new bar. The same day with a newer time replaces the last bar, and
        // anything else is left alone. Week and month follow the same pattern with their own keys.
        if (kLineType.equals("dayline")) {
            if (stockDay < liveDay) {
                return 1;
            } else if (stockDay == liveDay && liveTimeLong > stockTimeLong) {
                return -1;
            } else {
                return 0;
            }

        } else if (kLineType.equals("weekline")) {
            if (stockWeek < liveWeek) {
                return 1;
            } else if (stockWeek == liveWeek && liveTimeLong > stockTimeLong) {
                return -1;
            } else {
                return 0;
            }

        } else if (kLineType.equals("monthline")) {
            if (stockMon < liveMon) {
                return 1;
            } else if (stockMon == liveMon && liveTimeLong > stockTimeLong) {
                return -1;
            } else {
                return 0;
            }

        } else if (kLineType.equals("1Min")
                || kLineType.equals("5Day")) {
            // The close time is built on the bar's own date: 15:00 for mainland listings and 16:00
            // otherwise.
            calendar.clear();
            // 收盘时间：沪深15点，其他16点
            if ("HS".equals(SharedUtil.getString("stocktype_market"))) {
                calendar.set(year, month, day, 15, 0, 0);
            } else {
                calendar.set(year, month, day, 16, 0, 0);
            }

            // A bar at or after the close gets no new points.
            if (stockTimeLong >= (calendar.getTimeInMillis() / 1000)) {
                return 0;
            }
            long liveTimeLong1 = liveTimeLong;
            long stockTimeLong1 = stockTimeLong;
            // Both times become whole minutes. A bar at 10:30:00 with a live time of 10:31:20
            // differs by one minute and returns 1, one point to append. A live time of 10:35
            // returns -1, a gap that showStockMinutes fills with a request. The same minute
            // returns 0.
            liveTimeLong1 = liveTimeLong1 / 60;
            stockTimeLong1 = stockTimeLong1 / 60;
            if (liveTimeLong1 - 1 == stockTimeLong1) {
                return 1;
            } else if (liveTimeLong1 - 1 > stockTimeLong1) {
                return -1;
            } else {
                return 0;
            }

        }
        // Other types, including the intraday K periods, return 0.
        return 0;


    }

    /**
     * 将行情时间转换为时分字符串
     * @param liveTime
     * @return
     */
    private String getLastStockMinutesTime(String liveTime) {
        // Returns the time as four digits, "HHmm", so 9:05 gives "0905". Both branches pad hour
        // and minute to two digits, and an unparseable string gives "".
        Calendar calendar = Calendar.getInstance();
        TimeZone tz = TimeZone.getTimeZone("GMT+08:00");
        calendar.setTimeZone(tz);
        String re = "";
        SimpleDateFormat simpleDateFormatLive = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date liveMinuteTime = null;
        try {
            liveMinuteTime = simpleDateFormatLive.parse(liveTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (liveMinuteTime == null) {
            return re;
        }
        calendar.clear();
        calendar.setTime(liveMinuteTime);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        if (hour == 0) {
            re += "00";


        } else {
            re += (hour < 10 ? "0" : "") + hour;

        }
        if (minute == 0) {
            re += "00";

        } else {
            re += (minute < 10 ? "0" : "") + minute;

        }


        return re;


    }

    private void updateKlineData(NewMarketDetaiEntity.DataBean data) {
        // Nothing to update until dogetLineData has built a set.
        if (entrySet == null || kLineLayout == null || kLineType == null)
            return;
        String newTime = data.getTrdTm();
        List<MyEntry> entrys = entrySet.getEntryList();
        // Only the last bar's date label is compared with the quote.
        MyEntry entry = entrys.get(entrys.size() - 1);
        String oldTime = entry.getXLabel();
        // only the last entry is updated, and only when isNeedAddData reports -1
        int i = isNeedAddData(kLineType, oldTime, newTime, 0);
        if (-1 != i) {
            return;
        }
        // getKlineEntry returns a new object, and updateLast swaps it in under the quote's ID.
        entry = getKlineEntry(entry, data);
        entrySet.updateLast(entry, data.getID());
        // Indicators are recomputed so they reflect the changed last bar.
        entrySet.computeStockIndex();
        kLineLayout.getKLineView().setEntrySet(entrySet);
        kLineLayout.getKLineView().notifyDataSetChanged();

    }

    /**
     * Builds a replacement bar from a quote and returns a new MyEntry rather than changing the one
     * passed in. For "dayline" the quote's own open, high and low are used. For any other period
     * (or a null type) the open is kept from the existing bar, the high only rises and the low only
     * falls.
     */
    private MyEntry getKlineEntry(MyEntry entry, NewMarketDetaiEntity.DataBean data) {
        float open = data.getFirstPx();
        float high = data.getHighPx();
        float low = data.getLowPx();
        float close = data.getLastPx();
        long vol = data.getTrdVol();
        // A quote without a time gets the literal label "newTime".
        String dateLabel = data.getTrdTm() != null ? data.getTrdTm().substring(0, 10) : "newTime";
        // Take a week bar with open 10.0, high 10.5 and low 9.8, and a quote with open 10.3, high
        // 10.2 and low 9.6. The result keeps open 10.0 and high 10.5, and takes low 9.6 and the
        // quote's close.
        if (kLineType != null && !kLineType.equals("dayline")) {
            open = entry.getOpen();
            if (entry.getHigh() > high) {
                high = entry.getHigh();
            }
            if (entry.getLow() < low) {
                low = entry.getLow();
            }

        }
        // Volume and amount come from the quote as they are; they are not added to the old bar's
        // values.
        entry = new MyEntry(open, high, low, close, data.getPrevClsPx(), vol, data.getTrdAmt()
                , dateLabel, data.getTrdTm());
        return entry;
    }

    /**
     * Draws a K-line chart from a single request, with no live quote merge. The set is named after
     * the first bar's ID.
     */
    @Override
    public void dogetViewData(final Context context, final String url, final MyInteractiveKLineLayoutNo kLineLayout, final String period) {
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
                        // OrderData.getPastToNowData puts the bars in past-to-now order before
                        // they are added.
                        List<KlineEntity.DataBean> dataBeans = OrderData.getPastToNowData(klineEntity.getData());
                        MyEntrySet entrySet = null;
                        for (int i = 0; i < dataBeans.size(); i++) {
                            KlineEntity.DataBean data = dataBeans.get(i);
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
                        // An empty reply leaves the chart as it was.
                        if (entrySet == null) {
                            return;
                        }
                        entrySet.computeStockIndex();
                        kLineLayout.getKLineView().setEntrySet(entrySet);
                        kLineLayout.getKLineView().notifyDataSetChanged();
                        kLineLayout.getKLineView().setKLineHandler(
                                new MyKLineHandler() {
                                    @Override
                                    public void onSingleTap(MotionEvent e,
                                                            float x, float y) {


                                    }

                                    @Override
                                    public void onDoubleTap(MotionEvent e,
                                                            float x, float y) {
                                        // A double tap here only zooms; this chart has no
                                        // landscape switch.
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

    /**
     * Fills the quote header. The parsed quote is also posted as "marketdetaildata" so
     * getEventData can update a day, week or month chart.
     */
    @Override
    public void doGetMarket(final Context context, final String url, TextView code_txt
            , final TextView text_lastPx, final TextView text_firstPx, final TextView text_prevclsPx, final TextView text_up
            , final TextView text_uppercent, final TextView text_trdVol, final TextView text_trdVolPercent) {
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
                        // The event is posted before any field of the quote is read.
                        EventBus.getDefault().post(new EventData("marketdetaildata", data));
                        float lastPx = data.getLastPx();
                        float firstPx = data.getFirstPx();
                        float prevClsPx = data.getPrevClsPx();
                        float p_share = data.getP_share();
                        // Change and percent are measured against the previous close: last 10.50
                        // and previous close 10.00 give 0.50 and 5.00%.
                        float up = lastPx - prevClsPx;
                        float upPercent = up / prevClsPx * 100.0F;
                        float trdVol = data.getTrdVol();
                        float trdAmt = data.getTrdAmt();
                        String noData = "--";
                        // A zero volume shows "--".
                        String trdVolText = trdVol == 0.0F ? "--" : MyUtils.getVolUnit(trdVol);
                        data.getSecTyp();
                        // turnover rate
                        float trdVolPercent;
                        // Turnover rate is volume over p_share times 100, so 2,000,000 over
                        // 100,000,000 gives 2.00%. A zero p_share gives 0, which is shown as "--".
                        if (p_share == 0.0F) {
                            trdVolPercent = 0.0F;
                        } else {
                            trdVolPercent = trdVol / p_share * 100.0F;
                        }
                        // Rising prices use KlineRed, falling ones KlineGreen, and unchanged ones
                        // colorDeep.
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
                        // A suspended security overrides the texts and colours set above.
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
                        // A zero previous close shows "--".
                        text_prevclsPx.setText(prevClsPx == 0.0F ? "--" : MyUtils.getNumberFormat2(prevClsPx));
                        text_trdVol.setText(trdVolText);
                        // Hong Kong shows the traded amount in the last field instead of the
                        // turnover rate. Other markets show turnover with 2 decimals when
                        // getAvgPxPrcsn is 10 and with 3 otherwise.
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
        // Up to five pages on each side stay alive, so switching tabs does not rebuild nearby
        // fragments.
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
                        // The page set depends on the stored market and on the security type in
                        // this quote.
                        String secTyp = marketData.getData().getSecTyp();
                        // Set before the init methods run, because they pass it to every fragment.
                        dialogCode = marketData.getData().getID();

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
                        // Stored only after the pages exist, which is when title updates start
                        // taking effect.
                        myViewPagerAdapter = adapter;

                    }
                });

    }

    @Override
    public void doGetFiveDetailData(final Context context, String url, final RecyclerView recyclerView_sell, final RecyclerView recyclerView_buy) {
        // New adapters on every call, and each list gets its own linear layout manager.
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
                        // The sell list is reversed in place before display, so it is shown in the
                        // opposite of the reply's order. Both lists are coloured against the
                        // previous close.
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

        // FullyLinearLayoutManager and disabled nested scrolling let the list sit inside another
        // scrolling view.
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(context));

        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Asking the parent not to intercept keeps the gesture with this list. Returning
                // false lets the list handle the touch as usual.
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
                        // Both flag values set the same data.
                        if (flag == 0) {
                            adapter.setDatas(dataBeanList);
                        } else if (flag == 1) {
                            adapter.setDatas(dataBeanList);
                        }

                        // The progress bar is hidden and the list shown only when the request
                        // succeeds.
                        detail_progress.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        txt_no_data.setVisibility(View.GONE);
                    }
                });


    }

    @Override
    public void doGetStockFiveDayMinutes(Context context, String url, MyCombinedChartX chart_price, MyCombinedChartX chart_volume,
                                         String marketURL, String marketType, List<StockMinutesEntity.DataBean> dataBeans) {
        // The first call adopts the caller's list itself, so later appends and removals act on
        // that list. Later calls copy the rows into the existing list.
        if (stockMinutesData == null) {
            stockMinutesData = dataBeans;
        } else {
            stockMinutesData.clear();
            stockMinutesData.addAll(dataBeans);
        }
        // The new rows count as cache, so the minute chart may draw them without another request.
        doGetStockMinutes(context, url, chart_price, chart_volume, marketURL, marketType);

    }

    @Override
    public void doGetStockMinutes(final Context context, final String dataURL, final MyCombinedChartX chart_price, final MyCombinedChartX chart_volume,
                                  final String marketURL, final String marketType) {

        // The quote is fetched first because the chart needs its time and price to decide whether
        // to add a point.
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
                        // A quote reply with no data draws nothing.
                        if (marketData.getData() == null)
                            return;
                        NowStockInfoForChart nowStockInfo = new NowStockInfoForChart(marketData.getData());

                        showStockMinutes(context, dataURL, chart_price, chart_volume, nowStockInfo, marketType);
                    }
                });
    }


    private void showStockMinutes(Context context, String url, final MyCombinedChartX mChartPrice,
                                  final MyCombinedChartX mChartVolume, final NowStockInfoForChart nowStockInfo, final String type) {
        // The init methods below work on these fields, so they are set first.
        this.mChartPrice = mChartPrice;
        this.mChartVolume = mChartVolume;
        // minutesType decides the label set, the slot count and the parse mode for everything
        // below.
        if (minutesType == null || !minutesType.equals(type)) {
            minutesType = type;
        }
        // Mainland listings retitle the first tab for the 1Min and 5Day views.
        if (myViewPagerAdapter != null && "HS".equals(SharedUtil.getString("stocktype_market"))) {
            if (type.equals("1Min")) {
                myViewPagerAdapter.setTitle(0, "分时信号");
            } else if (type.equals("5Day")) {
                myViewPagerAdapter.setTitle(0, "5日信号");
            }
        }
        // Labels must exist before initChartPriceData and initChartVolumeData read
        // stringSparseArray.
        stringSparseArray = setXLabels();
        mData = new MyDataParse();
        initChartPrice();
        initChartVolume();
        initChartListener();
        setShowLabels(stringSparseArray);

        int needAddData = 0;
        // The cache is compared with the live quote only when both exist.
        if (stockMinutesData != null && stockMinutesData.size() != 0 && nowStockInfo != null
                && nowStockInfo.getData() != null) {
            needAddData = isNeedAddData(type, stockMinutesData.get(stockMinutesData.size() - 1).getTrdTm(),
                    nowStockInfo.getData().getTrdTm(), 1);
            if (needAddData == -1) {
                // cached data is behind: request only what follows the last cached minute
                url = url + getLastStockMinutesTime(stockMinutesData.get(stockMinutesData.size() - 1).getTrdTm());
            }
        }

        // With a current cache, no request is made.
        if (stockMinutesData != null && stockMinutesData.size() != 0 && needAddData != -1) {
            int added = 0;
            if (nowStockInfo != null && nowStockInfo.getData() != null) {
                added = isNeedAddData(type, stockMinutesData.get(stockMinutesData.size() - 1).getTrdTm(),
                        nowStockInfo.getData().getTrdTm(), 1);
                // A quote one minute past the last row is added as a point for parsing.
                if (added == 1) {
                    stockMinutesData.add(nowStockInfo.getData());
                }
            }
            // In Hong Kong five-day mode the previous close comes from the first cached row, the
            // start of the five days.
            if (SharedUtil.getString("stocktype_market").equals("HK") && minutesType.equals("5Day")
                    && nowStockInfo != null) {
                nowStockInfo.setPrevClsPx(stockMinutesData.get(0).getPrevClsPx());
            }
            mData.parseData(stockMinutesData, nowStockInfo, minutesType);
            // the current quote is only appended temporarily for parsing
            if (added == 1) {
                stockMinutesData.remove(stockMinutesData.size() - 1);
            }
            // More parsed points than the axis has slots (242 or 332 per day, five times that for
            // 5Day) marks the cache as inconsistent. It is cleared and nothing is drawn, so the
            // next call fetches fresh rows.
            if (mData.getDatas().size() > getMinutesCount(minutesType).length) {
                Log.e("error", "MainPressenterCompl-->onSuccess: stockMinuresData.size = " + stockMinutesData.size()
                        + "\nmData.getDatas.size = " + mData.getDatas().size());
                stockMinutesData.clear();
            } else {
                initChartPriceData(mChartPrice, mData);
                initChartVolumeData(mChartVolume, mData);
            }
        } else {
            // Without a usable cache, or when it lags, the rows are requested. If the URL was
            // extended above, the reply is only the tail after the last cached minute.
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
                                // New rows are appended to an existing cache; otherwise they
                                // become the cache.
                                if (stockMinutesData != null && stockMinutesData.size() != 0) {
                                    stockMinutesData.addAll(data);
                                } else {
                                    stockMinutesData = data;
                                }
                            } else if (stockMinutesData == null) {
                                stockMinutesData = new ArrayList<>();
                            }
                            int added = 0;
                            if (market.equals("HK") && type.equals("5Day") && nowStockInfo != null
                                    && stockMinutesData.size() != 0) {
                                nowStockInfo.setPrevClsPx(stockMinutesData.get(0).getPrevClsPx());
                            }
                            if (nowStockInfo != null && nowStockInfo.getData() != null) {
                                if (stockMinutesData != null && stockMinutesData.size() != 0) {
                                    added = isNeedAddData(type, stockMinutesData.get(stockMinutesData.size() - 1).getTrdTm(),
                                            nowStockInfo.getData().getTrdTm(), 1);
                                } else {
                                    // With no rows at all, the live quote becomes the only point.
                                    added = 1;
                                }
                                if (added == 1) {
                                    stockMinutesData.add(nowStockInfo.getData());
                                }
                            } else if (stockMinutesData == null || stockMinutesData.size() == 0) {
                                // No rows and no quote: nothing to draw.
                                return;
                            }
                            // Same parse, trim and size check as the cached path above.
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


        // Same colour rules as doGetMarket, but read from MarketEntity and with no suspension
        // handling.
        OkGo.<String>get(marketUrl)
                .tag(this)
                .cacheKey("market")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        MarketEntity marketEntity = gson.fromJson(s, MarketEntity.class);
                        if (marketEntity!=null && marketEntity.getData() != null){
                            String desc = marketEntity.getData().getDesc();
                            text_name.setText(marketEntity.getData().getDesc());
                            float lastPx = marketEntity.getData().getLastPx();      //现价
                            float firstPx = marketEntity.getData().getFirstPx();    //今开
                            float prevClsPx = marketEntity.getData().getPrevClsPx();//昨日闭盘收
                            marketEntity.getData().getFloat_share();
                            float up = lastPx - prevClsPx;          //涨跌
                            // The change percent is the change over the previous close, times 100.
                            float upPercent = up / prevClsPx *100;  //涨跌幅
                            String volUnit = MyUtils.getVolUnit(marketEntity.getData().getTrdVol());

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

                            // An open equal to the previous close keeps the view's current colour.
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

        // A new adapter on each call, and the click handler is set on that new adapter.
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

        reportAdapter.setDoSetItemClick(new ReportAdapter.doSetItemClick() {
            @Override
            public void itemClick(View view, String url) {
                // Each click opens a dialog with a WebView that loads the item's path on a fixed
                // host; the back icon closes it.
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
                webView.loadUrl("https://api.example"+url);

                dialog.setContentView(v);
                dialog.show();
            }
        });

    }

    @Override
    public void doGetSignalData(final Context context, String signalUrl, RecyclerView signalRecyclerView) {

        // Replaces the adapter each time, and the reply fills it once.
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

        // Popup of signal types shown at the bottom of the layout, as wide as the layout and two
        // fifths of its height.
        dialogAdapater = new SignalDialogAdapater(context);

        final List<JsonTypeEntity.DescBean> types = signaltype.getDesc();
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.layout_minutes_dialog, null);
        ListView listView = contentView.findViewById(R.id.dialog_listview);
        listView.setAdapter(dialogAdapater);

        // The integer division runs first, so a 1000 px layout gives 400 and a 999 px one gives
        // 199 × 2 = 398.
        int height = linearLayout.getHeight()/5 *2;

        final PopupWindow pop = new PopupWindow(linearLayout, linearLayout.getWidth(), height);

        
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // A choice counts only for a logged-in user whose "isvip" value equals the member
                // value. Anyone else gets a toast and nothing is posted, but the popup still
                // closes.
                if (SharedUtil.getBoolean("logined")){
                    final String isvip = SharedUtil.getString("isvip");
                    if (isvip.equals("会员")){    //是会员
                        img_cion.setImageResource(R.mipmap.stock_san);
                        // flag goes back to 0, the statistics list's server-order state, and the
                        // icon that was passed in shows the unsorted state.
                        flag = 0;
                        signalTypeText.setText(types.get(position).getName());
                        // Subscribers get the type key, not the name shown to the user.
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
     * Same popup for plain label and value choices. type selects the event key and how the label
     * is written.
     */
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

                // For statistics and signal types the label is shown as it is. For a market change
                // it is wrapped as "市场(...)". Any other type posts nothing, though the popup still
                // closes.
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

    @Override
    public void doShowPopupwindowOptional(final Activity context, String url, final LinearLayout linearLayout, JsonTypeEntity signaltype, TextView signalTypeText) {
        // Popup for self-selected signal types. There is no login or member check here, and the
        // choice is posted as "signaleselftype".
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

    @Override
    public void doGetAllSignalData(final Activity activity,
                                   final XRecyclerView xRecyclerView, final String URL,
                                   final String signalType, final String timeTitle,
                                   final SwipeRefreshLayout srl_home1) {
        // The first page is requested with index 0. The counter is set to 0 and incremented before
        // each load-more request, so later requests ask for 1, 2 and so on.
        count = 0;
        // The URL is formatted with page, signal type and time title, in that order.
        final String format = String.format(URL, 0, signalType, timeTitle);

        // The adapter, its layout and its item clicks are set up only once; later calls reuse
        // them.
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

        // The load-more listener is replaced on each call, so it always uses the latest type and
        // title.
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

                        // An empty page shows a toast, but count has already advanced.
                        if (data == null || data.size() == 0) {
                            Toast.makeText(activity, "没有更多数据了", Toast.LENGTH_SHORT).show();

                        } else {
                            allSignalAdapter.addDatas(data);
                        }
                    }

                    // onAfter runs after success and after failure, so the load-more indicator
                    // always stops.
                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        xRecyclerView.loadMoreComplete();
                        xRecyclerView.refreshComplete();
                    }
                });

            }
        });

        // The old rows are cleared before the first page is requested, so the list stays empty
        // until the page arrives.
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
                        // A null data field leaves the cleared list empty.
                        if (data != null) {
                            allSignalAdapter.setDatas(data);
                        }
                        if (data == null || data.size() == 0) {
                            Toast.makeText(activity, "暂时没有数据", Toast.LENGTH_SHORT).show();
                        }
                        // The refresh indicator stops only on success.
                        srl_home1.setRefreshing(false);
                    }
                });
    }

    @Override
    public void doGetSignalsstats(final Context context, String url,
                                  final SwipeRefreshLayout srl_home2, final SignaSstatslAdapter signaSstatslAdapter,
                                  RecyclerView recyclerView2, final String signalType, LinearLayout layout30W, final ImageView image1, final JsonTypeEntity jsonTypeEntity) {


        // The adapter comes from the caller, and the URL is formatted with the signal type only.
        recyclerView2.setLayoutManager(new LinearLayoutManager(context));
        recyclerView2.setAdapter(signaSstatslAdapter);
        OkGo.get(String.format(url, signalType)).tag(this)
                .cacheKey("Signalsstats")
                .cacheMode(CacheMode.DEFAULT).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                SignalSsatsEntity signalSsatsEntity = new Gson().fromJson(s, SignalSsatsEntity.class);
                // A new reply replaces both lists, so the third sort click restores this reply's
                // order.
                ssatsdata = signalSsatsEntity.getData();
                stayData = new ArrayList<>();
                if (ssatsdata != null) {
                    stayData.addAll(ssatsdata);
                    signaSstatslAdapter.setDatas(ssatsdata);
                    // The indicator stops one second later. The sort icon and flag go back to
                    // server order, because the new list is unsorted.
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
                List<JsonTypeEntity.OrderDescBean> orderDesc = jsonTypeEntity.getOrderDesc();

                // Every orderDesc entry whose name equals signalType starts SignalActivity with
                // that entry's type.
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
                // Each click moves flag one step, and the icon shows the order now on screen. The
                // signal popups and each new reply also set flag to 0.
                if (flag == 0) {
                    if (ssatsdata != null) {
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

        // Three columns.
        recyclerview3.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerview3.setAdapter(homeThreeAdapter);
        OkGo.get(url).tag(this).cacheKey("three")
                .cacheMode(CacheMode.DEFAULT).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                StockEntity stockEntity = new Gson().fromJson(s, StockEntity.class);
                List<StockEntity.DataBean> data = stockEntity.getData();
                // Non-empty data also draws the rise and fall bar; empty data shows a toast.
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
                // Items open the index screen with their code and name.
                Intent intent = new Intent(context, MarketIndexActivity.class);
                intent.putExtra("stockcode", stockCode);
                intent.putExtra("stockname", stockName);
                context.startActivity(intent);
            }
        });
    }

    private void setStocksUpAndDown(List<StockEntity.DataBean> data, LinearLayout ll_daiding) {
        // Sums the counts of the first two rows, so the list must hold at least two.
        int wins = data.get(0).getWins() + data.get(1).getWins();
        int loses = data.get(0).getLoses() + data.get(1).getLoses();
        int draws = data.get(0).getDraws() + data.get(1).getDraws();
        int sun = wins + loses + draws;

        LinearLayout ll1 = (LinearLayout) ll_daiding.findViewById(R.id.show_image);
        // measure(0, 0) measures with unspecified size.
        ll1.measure(0, 0);

        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // The bar widths share the screen width minus 60 px in proportion to the counts. A 1080 px
        // screen gives 1020, and with 30 wins, 10 losses and 10 draws the rise bar is 612 px and
        // the fall bar 204 px. The integer arithmetic needs a non-zero total, since a total of
        // zero throws ArithmeticException.
        int screenWidth = dm.widthPixels - 60;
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
        // The string resources take the count as their format argument.
        String stockUpt = context.getResources().getString(
                R.string.stockup, wins);
        String stockdownt = context.getResources().getString(
                R.string.stockdown, loses);

        riseCount.setText(stockUpt);
        fallCount.setText(stockdownt);

    }

    @Override
    public void doGetShowWebview(Context context, String weburl, String viewtitle) {
        // Opens a web page screen; a title bar is requested only when a title is given.
        Intent intent = new Intent(context, OtherWebPageActivity.class);
        intent.putExtra("url", weburl);

        if (!TextUtils.isEmpty(viewtitle)) {
            intent.putExtra("show_title", true);
            intent.putExtra("bar_title", viewtitle);
        }

        // FLAG_ACTIVITY_NEW_TASK allows starting the screen from a context that is not an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void doGetStock(final Context context, final Button button, final String addurl, final String name) {
        String id = SharedUtil.getString("id");
        if (id == "") {
            return;
        }
        // Requests the user's stock lists, with the user id formatted into addurl.
        OkGo.get(String.format(SharedUtil.getString("host") + addurl, id)).tag(this).cacheKey("sync")
                .cacheMode(CacheMode.DEFAULT).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                AddStockEntity stockEntity = new Gson().fromJson(s, AddStockEntity.class);

                List<AddStockEntity.DataBean> data = stockEntity.getData();
                if (data.size() != 0) {
                    // The first list's stocks come as one "|"-separated string of codes.
                    String get_stocks = data.get(0).get_stocks();
                    String[] split = get_stocks.split("\\|");
                    // Take codes "A|B|C", name "B" and a button reading "加入自选". A sets btnflag to
                    // 1, B switches the button to removal and sets 0, and C changes nothing
                    // because the button text no longer matches.
                    for (String stockcode : split) {
                        if (name.equals(stockcode)) {
                            button.setText("删除自选");
                            btnflag = 0;

                        } else if (button.getText().toString().equals("加入自选")) {
                            btnflag = 1;
                        }
                    }

                    // Each click sends its request and flips the text and btnflag at once, without
                    // waiting for the reply.
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (btnflag == 0) {

                                String id = SharedUtil.getString("id");
                                if (id == "") {
                                    Toast.makeText(context, "请登录后操作", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // Removal passes the code as _pull; adding, below, passes it as
                                // _stocks with _pull=PULL.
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
                } else {
                    // With no stored list the same toggle is attached, starting from whatever
                    // btnflag value earlier calls left.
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

        // The caller's adapter is filled, and count is reset so load-more starts from page 1.
        xRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        xRecyclerView.setPullRefreshEnabled(false);
        count = 0;

        // Page, stocks, signal name and signal type fill the URL, in that order.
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

        // Item clicks open the market screen, and the technology link opens doShowTechForm.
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
                // The counter continues from the value set when this list was loaded.
                count++;
                OkGo.get(String.format(URL, count, stocks, signalName, signalType)).tag(this)
                        .cacheKey("allsignal").
                        cacheMode(CacheMode.DEFAULT).execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        SignalEntity signalEntity = new Gson().fromJson(s, SignalEntity.class);
                        List<SignalEntity.DataBean> data = signalEntity.getData();

                        // Null data adds nothing, but the indicator still stops in onAfter.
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
     * Shows the stock's technical description in a dialog sized to 70% of the display width and
     * 50% of its height, so 756 × 960 on a 1080 × 1920 display. The text arrives after the dialog
     * is already showing.
     */
    private void doShowTechForm(Activity activity, String stockName, String stockCode) {
        final String techURL = SharedUtil.getString("host") + "/oxapi2/info/signinfo?Type=%s&Sign=1&app_name=ztlApps";
        // The stock code fills the Type parameter.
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
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.CENTER);

        attributes.width = (int) (defaultDisplay.getWidth() * 0.7);
        attributes.height = (int) (defaultDisplay.getHeight() * 0.5);
        window.setAttributes(attributes);
        dialog.show();

        OkGo.get(format).tag(this).cacheKey("form")
                .cacheMode(CacheMode.DEFAULT).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                TechFormEntity entity = new Gson().fromJson(s, TechFormEntity.class);
                // A missing data field shows the no-data text.
                if (entity.getData() != null) {
                    String desc = entity.getData().getDesc();
                    text_desc.setText(desc);

                } else {
                    text_desc.setText("暂无数据");
                }
            }

        });
    }
    @Override
    public void doGetBible(final Context context, final BibleAdapter bibleAdapter, XRecyclerView bibleReclyerview, String url)
    {
        // Pull refresh is disabled, and only the first page is loaded.
        bibleReclyerview.setLayoutManager(new LinearLayoutManager(context));
        bibleReclyerview.setPullRefreshEnabled(false);
        OkGo.get(url).tag(this).cacheKey("baodian").cacheMode(CacheMode.DEFAULT).execute(new StringCallback()
        {
            @Override
            public void onSuccess(String s, Call call, Response response)
            {
                BaodianEntity baodianEntity= new Gson().fromJson(s,BaodianEntity.class);
                List<BaodianEntity.DataBean> data = baodianEntity.getData();
                // An empty list leaves the adapter as it was.
                if (data.size()>0){ bibleAdapter.setDatas(data); }
            }
        });

        bibleAdapter.setDoSetItemClick(new BibleAdapter.doSetItemClick()
        {
            @Override
            public void itemClick(View view, String id,String title)
            {
                // Items open BibleActivity with their id and title.
                Intent intent=new Intent(context, BibleActivity.class);
                intent.putExtra("bibletype",id);
                intent.putExtra("biblename",title);
                context.startActivity(intent);
            }
        });

    }
    @Override
    public void doGetBibleList(final Context context, final BibleListAdapter bibleListAdapter, RecyclerView bibleListReclyerview, String url)
    {
        bibleListReclyerview.setLayoutManager(new LinearLayoutManager(context));
        OkGo.get(url).tag(this).cacheKey("biblelist").cacheMode(CacheMode.DEFAULT).execute(new StringCallback()
        {
            @Override
            public void onSuccess(String s, Call call, Response response)
            {
                BaodianDetailEntity biblelistEntity=new Gson().fromJson(s,BaodianDetailEntity.class);
                bibleListAdapter.setDatas(biblelistEntity.getData());
            }
        });
        bibleListAdapter.setDoSetItemClick(new BibleListAdapter.doSetItemClick()
        {
            @Override
            public void itemClick(View view, String link)
            {
                // Each link opens in a dialog WebView adapted by WebviewSelfAdaption. The progress
                // bar shows the load and is hidden once it reaches 100.
                final Dialog dialog = new Dialog(context, R.style.MyAlertDialogStyle);
                View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_bible_layout, null);

                final WebView webView=(WebView)inflate.findViewById(R.id.webView);
                final ProgressBar progressBar=(ProgressBar)inflate.findViewById(R.id.progressBar);
                new  WebviewSelfAdaption(context).getWebviewAdaption(webView);
                webView.loadUrl(link);
                webView.setWebChromeClient(new WebChromeClient()
                {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress)
                    {
                        super.onProgressChanged(view, newProgress);
                        if(newProgress==100)
                        {
                            progressBar.setVisibility(View.GONE);
                        }else
                        {
                            progressBar.setVisibility(View.VISIBLE);
                            progressBar.setProgress(newProgress);
                        }
                    }

                });

                ((ImageView)inflate.findViewById(R.id.img_back)).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        dialog.dismiss();;
                    }
                });

                dialog.setContentView(inflate);
                dialog.show();

            }
        });



    }
    @Override
    public void doSpecialShowWindow(final Activity activity, LinearLayout parentView, final OptionalAdapter optionalAdapter, RecyclerView optionalReclyerview, final TextView zonggubenTypeTv, List<ZonggubenEntity> data, final LinearLayout optionalRelativeLayout, final ImageView optionalImg, final LinearLayout optionalRelativeLayout2, final ImageView optionalImg2)
    {
           // Popup listing share-size ranges. Picking one requests the IDs in that range, then
           // their quotes, and rebinds both sort headers to this result.
           zonggubenAdapter = new ZonggubenAdapter(activity);
           final List<ZonggubenEntity> datas=data;
            View contentView1 = LayoutInflater.from(activity).inflate(R.layout.layout_minutes_dialog,null);
            ListView listView=(ListView) contentView1.findViewById(R.id.dialog_listview);
           listView.setAdapter(zonggubenAdapter);
            // Two fifths of the parent's height, with the integer division done first.
            int   h = parentView.getHeight()/5*2;
            int   w = parentView.getWidth();
            final PopupWindow popWindow = new PopupWindow(parentView,w,h);
          listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l)
                {
                    // The title changes at once; the list changes when the quote reply arrives.
                    zonggubenTypeTv.setText(datas.get(i).getTitle());
                    String min = datas.get(i).getMin();
                    String max = datas.get(i).getMax();
                    // The range's min and max become the request's bounds.
                    OkGo.get(String.format(SharedUtil.getString("host") + "/oxapi2/stock/total_share_list?min_share=%s&max_share=%s&app_name=ztlApps", min, max)).tag(this).cacheKey("zong").cacheMode(CacheMode.DEFAULT).execute(new StringCallback()
                    {
                        @Override
                        public void onSuccess(String s, Call call, Response response)
                        {
                            ZonggubengIdEntity  zonggubengEntity= new Gson().fromJson(s, ZonggubengIdEntity.class);

                            List<ZonggubengIdEntity.DataBean> data = zonggubengEntity.getData();

                            allid = new ArrayList<>();
                            for (int i = 0; i < data.size(); i++)
                            {
                                // IDs are collected in reply order and joined with "|" for the
                                // quote request.
                                allid.add(data.get(i).getID());
                            }
                            String s1 = parseArray(allid);
                            OkGo.get(String.format(SharedUtil.getString("host") + "/oxapi2/quote/v2/quote/list?IDs=%s", s1)).tag(this).cacheKey("stock").cacheMode(CacheMode.DEFAULT).execute(new StringCallback()
                            {
                                @Override
                                public void onSuccess(String s2, Call call1, Response response1)
                                {
                                    // Replaces the list the sort headers work on, so later header
                                    // clicks sort this result.
                                    stockSpecialEntity = new Gson().fromJson(s2, StockEntity.class);  //获取网络数据源

                                    speciallData = stockSpecialEntity.getData();

                                    speciallStayData = new ArrayList<>();

                                   // The adapter gets the reply list itself; the copy saved below
                                   // is what restores the original order.
                                   optionalAdapter.setDatas(speciallData);

                                   speciallStayData.addAll(speciallData);//所有的股票数据

                                }
                            });
                        }
                    });

                    // Header handlers are set here, so they sort whatever list the last range
                    // produced.
                    optionalRelativeLayout.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            // Each click first resets the other header and shows the original
                            // order, then applies the next state. State 0 sorts high to low with
                            // the up icon, 1 gives the other order with the down icon, and 2
                            // returns to the original. A "Reject" reply changes only icons and
                            // flags.
                            if (stockSpecialEntity == null) { return; }
                            optionalImg2.setImageResource(R.mipmap.stock_san);
                            optionalFlag2=0;
                            if (!stockSpecialEntity.getMsgType().equals("Reject"))
                            {
                                optionalAdapter.setDatas(speciallStayData);
                            }
                            switch (optionalFlag)
                            {
                                case 0:
                                    //把数据按要求从高到低排序
                                    optionalImg.setImageResource(R.mipmap.stock_up);
                                    if (!stockSpecialEntity.getMsgType().equals("Reject"))
                                    {
                                        List<StockEntity.DataBean> heighToLowData = OrderOptionalData.getHeighToLowData(speciallData);
                                        optionalAdapter.setDatas(heighToLowData);
                                    }
                                    optionalFlag=1;
                                    break;
                                case 1:
                                    //把数据按要求从低到高排序
                                    optionalImg.setImageResource(R.mipmap.stock_down);
                                    if (!stockSpecialEntity.getMsgType().equals("Reject"))
                                    {
                                        List<StockEntity.DataBean> pastToNowData = OrderOptionalData.getPastToNowData(speciallData);
                                        optionalAdapter.setDatas(pastToNowData);
                                    }
                                    optionalFlag=2;
                                    break;
                                case 2:
                                    optionalImg.setImageResource(R.mipmap.stock_san);
                                    if (!stockSpecialEntity.getMsgType().equals("Reject"))
                                    {
                                        optionalAdapter.setDatas(speciallStayData);
                                    }
                                    optionalFlag=0;
                                    break;
                                default: break;
                            }
                        }
                    });

                    // Same cycle, using the range-based orderings from OrderOptionalData.
                    optionalRelativeLayout2.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            if (stockSpecialEntity == null) { return; }
                            optionalImg.setImageResource(R.mipmap.stock_san);
                            optionalFlag=0;
                            if (!stockSpecialEntity.getMsgType().equals("Reject"))
                            {
                                optionalAdapter.setDatas(speciallStayData);
                            }
                            switch (optionalFlag2)
                            {
                                case 0:
                                    //把数据按要求从高到低排序
                                    optionalImg2.setImageResource(R.mipmap.stock_up);
                                    if (! stockSpecialEntity.getMsgType().equals("Reject"))
                                    {
                                        List<StockEntity.DataBean> heighToLowData = OrderOptionalData.getHeighToLowRange(speciallData);
                                        optionalAdapter.setDatas(heighToLowData);
                                    }
                                    optionalFlag2=1;
                                    break;
                                case 1:
                                    //把数据按要求从低到高排序
                                    optionalImg2.setImageResource(R.mipmap.stock_down);
                                    if (! stockSpecialEntity.getMsgType().equals("Reject"))
                                    {
                                        List<StockEntity.DataBean> pastToNowData = OrderOptionalData.getALowToHeighRange(speciallData);
                                        optionalAdapter.setDatas(pastToNowData);
                                    }
                                    optionalFlag2=2;
                                    break;
                                case 2:
                                    optionalImg2.setImageResource(R.mipmap.stock_san);
                                    if (! stockSpecialEntity.getMsgType().equals("Reject"))
                                    {
                                        optionalAdapter.setDatas(speciallStayData);
                                    }
                                    optionalFlag2=0;
                                    break;
                                default: break;
                            }
                        }
                    });
                   popWindow.dismiss();
                }
            });
            zonggubenAdapter.setDatas(data);
            backgroundAlpha(activity,0.7f);
            popWindow.setFocusable(true);
            popWindow.setContentView(contentView1);
            popWindow.setOutsideTouchable(true);
            popWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
            {
                @Override
                public void onDismiss()
                {
                    backgroundAlpha(activity,1f);
                }
            });
            popWindow.setAnimationStyle(R.style.take_photo_anim);
            popWindow.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    /**
     * Same two-step request chain as the popup, for the default range URL, plus item clicks and
     * the two sort headers.
     */
    @Override
    public void doGetZonggubenData(final Context context, String url, final OptionalAdapter optionalAdapter, RecyclerView defaultReclyerview,
                                   LinearLayout defaultRelativeLayout,final ImageView defaultImg,LinearLayout defaultRelativeLayout2,final ImageView defaultImg2)
    {

        OkGo.get(url).tag(this).cacheKey("zong").cacheMode(CacheMode.DEFAULT).execute(new StringCallback()
        {
            @Override
            public void onSuccess(String s, Call call, Response response)
            {
                ZonggubengIdEntity zonggubenData = new Gson().fromJson(s,ZonggubengIdEntity.class);  //总股本资金的所有股票id

                List<ZonggubengIdEntity.DataBean> data = zonggubenData.getData();

                allid=new ArrayList<>();
                for (int i=0;i<data.size();i++)
                {
                    allid.add(data.get(i).getID());
                }
                String s1 = parseArray(allid);

                OkGo.get(String.format(SharedUtil.getString("host")+"/oxapi2/quote/v2/quote/list?IDs=%s", s1)).tag(this).cacheKey("stock").cacheMode(CacheMode.DEFAULT).execute(new StringCallback()
                {
                    @Override
                    public void onSuccess(String s, Call call, Response response)
                    {
                        stockSpecialEntity = new Gson().fromJson(s,StockEntity.class);

                        speciallData = stockSpecialEntity.getData();

                        speciallStayData = new ArrayList<>();

                        optionalAdapter.setDatas(speciallData);

                        speciallStayData.addAll(speciallData);
                    }
                });

            }
        });

        optionalAdapter.setDoSetItemClick(new OptionalAdapter.doSetItemClick()
        {
            @Override
            public void itemClick(View view, String stockcode, String stockname,String qfId)
            {
                // A qfId of "I" opens the index screen; anything else, including null, opens the
                // market screen.
                if (qfId!=null&&qfId.equals("I"))
                {
                    Intent intent=new Intent(context,MarketIndexActivity.class);
                    intent.putExtra("stockcode",stockcode);
                    intent.putExtra("stockname",stockname);
                    context.startActivity(intent);
                }else { MyUtils.startMarketActivity(context,stockcode,stockname); }
            }

            @Override
            public void longClick(View view, int position, String optionalables, StockEntity.DataBean stockItem, int isSelected)
            {

            }
        });

        defaultRelativeLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                // Same cycle as in doSpecialShowWindow: reset the other header, restore the
                // original order, then apply the next state.
                if (stockSpecialEntity == null) { return; }
                defaultImg2.setImageResource(R.mipmap.stock_san);
                optionalFlag2=0;
                if (!stockSpecialEntity.getMsgType().equals("Reject"))
                {
                    optionalAdapter.setDatas(speciallStayData);
                }
                switch (optionalFlag)
                {
                    case 0:
                        //把数据按要求从高到低排序
                        defaultImg.setImageResource(R.mipmap.stock_up);
                        if (!stockSpecialEntity.getMsgType().equals("Reject"))
                        {
                            List<StockEntity.DataBean> heighToLowData = OrderOptionalData.getHeighToLowData(speciallData);
                            optionalAdapter.setDatas(heighToLowData);
                        }
                        optionalFlag=1;
                        break;
                    case 1:
                        //把数据按要求从低到高排序
                        defaultImg.setImageResource(R.mipmap.stock_down);
                        if (!stockSpecialEntity.getMsgType().equals("Reject"))
                        {
                            List<StockEntity.DataBean> pastToNowData = OrderOptionalData.getPastToNowData(speciallData);
                            optionalAdapter.setDatas(pastToNowData);
                        }
                        optionalFlag=2;
                        break;
                    case 2:
                        defaultImg.setImageResource(R.mipmap.stock_san);
                        if (!stockSpecialEntity.getMsgType().equals("Reject"))
                        {
                            optionalAdapter.setDatas(speciallStayData);
                        }
                        optionalFlag=0;
                        break;
                }
            }
        });



    defaultRelativeLayout2.setOnClickListener(new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
            {
                // Same cycle on the range-based ordering; the first header is reset.
                if (stockSpecialEntity == null) { return; }
                defaultImg.setImageResource(R.mipmap.stock_san);
                optionalFlag=0;
                if (!stockSpecialEntity.getMsgType().equals("Reject"))
                {
                    optionalAdapter.setDatas(speciallStayData);
                }
                switch (optionalFlag2)
                {
                    case 0:
                        //把数据按要求从高到低排序
                        defaultImg2.setImageResource(R.mipmap.stock_up);
                        if (!stockSpecialEntity.getMsgType().equals("Reject"))
                        {
                            List<StockEntity.DataBean> heighToLowData = OrderOptionalData.getHeighToLowRange(speciallData);
                            optionalAdapter.setDatas(heighToLowData);
                        }
                        optionalFlag2=1;
                        break;
                    case 1:
                        //把数据按要求从低到高排序
                        defaultImg2.setImageResource(R.mipmap.stock_down);
                        if (!stockSpecialEntity.getMsgType().equals("Reject"))
                        {
                            List<StockEntity.DataBean> pastToNowData = OrderOptionalData.getALowToHeighRange(speciallData);
                            optionalAdapter.setDatas(pastToNowData);
                        }
                        optionalFlag2=2;
                        break;
                    case 2:
                        defaultImg2.setImageResource(R.mipmap.stock_san);
                        if (!stockSpecialEntity.getMsgType().equals("Reject"))
                        {
                            optionalAdapter.setDatas(speciallStayData);
                        }
                        optionalFlag2=0;
                        break;
                }
            }
        });


    }

    @Override
    public void doGetHotData(final Context context, String url, final List<FactorEntity.DataBean> fatoryData, final HotAdapter hotAdapter,   AutoScrollRecyclerView hotReclyerview)
    {
        OkGo.get(url).tag(this).cacheKey("hot").cacheMode(CacheMode.DEFAULT).execute(new StringCallback()
        {
            @Override
            public void onSuccess(String s, Call call, Response response)
            {
                HotEntity hotEntity = new Gson().fromJson(s, HotEntity.class);
                // The hot IDs come as one comma-separated string.
                String    hot       = hotEntity.getData().getHot();
                String[]  hots      = hot.split(",");
                hotid = new ArrayList<>();
                Collections.addAll(hotid, hots);
                // keep only the factors whose id is listed as hot
                dataHot = new ArrayList<>();
                // The nested loops keep fatoryData's order, so hot "7,3" with factors 1 to 9 gives
                // factor 3, then 7. An ID listed twice is added twice.
                for (int i = 0; i < fatoryData.size(); i++)
                {
                    for (int j = 0; j < hotid.size(); j++)
                    {
                        if (fatoryData.get(i).getId().equals(hotid.get(j)))
                        {
                            dataHot.add(fatoryData.get(i));
                        }
                    }
                }
                hotAdapter.setDatas(dataHot);
            }
        });
    }

    //显示因子阈值调整对话框
    @Override
    public void doShowAdjustDialog(Activity context, FactorEntity.DataBean itemsBean, final DialogueListener listener) {

        // Stored in the field so the button handlers dismiss this dialog.
        this.dialog = new Dialog(context);
        //设置Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_adjust, null);
        TextView text_title = (TextView) view.findViewById(R.id.text_title);
        Button btn_cancel = (Button) view.findViewById(R.id.cancle);

        btn_sure = (Button) view.findViewById(R.id.sure);
        checkBox_more = (CheckBox) view.findViewById(R.id.checkbox_more);
        checkBox_less = (CheckBox) view.findViewById(R.id.checkbox_less);
        checkBox_between = (CheckBox) view.findViewById(R.id.checkbox_between);

        editText_more = (EditText) view.findViewById(R.id.edit_more);
        editText_less = (EditText) view.findViewById(R.id.edit_less);
        editText_front = (EditText) view.findViewById(R.id.edit_front);
        editText_end = (EditText) view.findViewById(R.id.edit_end);
        TextView text_threshold=(TextView) view.findViewById(R.id.text_threshold);


        // q1 is the lower bound and q3 the upper bound; which of them is null decides the mode
        // shown.
        String factor_q1 = itemsBean.getFactor_q1();
        String factor_q3 = itemsBean.getFactor_q3();
        String value_unit = itemsBean.getValue_unit();
        String name_cn = itemsBean.getName_cn();

        //根据用户设置（或系统选股参数）设置界面显示。
        if(factor_q1==null&&factor_q3!=null){
            // Only an upper bound gives the "less than" mode, with maxEditText set and minEditText
            // cleared.
            text_threshold.setText("小于"+factor_q3);
            checkBox_less.setChecked(true);
            editText_less.setText(factor_q3);
            editText_less.setSelection(factor_q3.length());
            editText_less.requestFocus();
            minEditText = null;
            maxEditText = editText_less;
        }
        // Only a lower bound gives the "more than" mode.
        if(factor_q1!=null&&factor_q3==null){
            text_threshold.setText("大于"+factor_q1);
            checkBox_more.setChecked(true);
            editText_more.setText(factor_q1);
            editText_more.setSelection(factor_q1.length());
            editText_more.requestFocus();
            maxEditText = null;
            minEditText = editText_more;
        }
        // Both bounds give the "between" mode, with both fields set.
        if(factor_q1!=null&&factor_q3!=null){
            text_threshold.setText("大于"+factor_q1+"且小于"+factor_q3);
            editText_front.setText(factor_q1);
            editText_end.setText(factor_q3);
            checkBox_between.setChecked(true);
            editText_front.setSelection(factor_q1.length());
            editText_front.requestFocus();
            maxEditText = editText_end;
            minEditText = editText_front;
        }
        //补全各输入框的默认值
        if (factor_q1!=null){
            // Every field gets the stored values, so switching mode shows the current bound.
            editText_front.setText(factor_q1);
            editText_more.setText(factor_q1);

        }
        if (factor_q3!=null){
            editText_end.setText(factor_q3);
            editText_less.setText(factor_q3);
        }

        TextView text_unit = (TextView) view.findViewById(R.id.text_uint);
        text_unit.setText(value_unit + ")");

        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On confirm, between mode with 5 and 20 sets q1 to "5" and q3 to "20"; in "more
                // than" mode q3 becomes null.
                if (minEditText != null) {
                    String edit_more_text = minEditText.getText().toString();
                    itemsBean.setFactor_q1(edit_more_text);
                } else {
                    itemsBean.setFactor_q1(null);
                }

                if (maxEditText != null) {
                    String edit_less_text = maxEditText.getText().toString();
                    itemsBean.setFactor_q3(edit_less_text);
                } else {
                    itemsBean.setFactor_q3(null);
                }
                // The listener only gets SURE; the new bounds have already been written into
                // itemsBean.
                listener.actions(DialogueListener.Action.SURE, null);
                dialog.dismiss();
            }
        });
        /*************************** 绑定点击监听器 *****************************/
        checkBox_more.setOnCheckedChangeListener(this);
        // The listeners are attached after the initial setChecked calls above, so those calls do
        // not run onCheckedChanged and clear the fields.
        checkBox_less.setOnCheckedChangeListener(this);
        checkBox_between.setOnCheckedChangeListener(this);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.actions(DialogueListener.Action.CANCEL, null);
                dialog.dismiss();
            }
        });
        text_title.setText(name_cn);
        dialog.setContentView(view);
        // Only the two buttons close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    //选股点击事件
    @Override
    public void doGetSelect(Context context, List<FactorEntity.DataBean> datas, List<FactorEntity.DataBean> industrylist) {
        // s2 is the selection text passed as "select"; s1 is the form used in the request.
        String  s2 = FactorUtil.getReqFactors();
        String s1 = FactorUtil.getReqFactorsForRequest();
        // %S upper-cases the factor string in the URL.
        String stock_url = String.format(SharedUtil.getString("host")+"/oxapi2/picking/pick_result?factors=%S", s1);

        // At least one factor must be selected; otherwise only a toast is shown.
        if (s1.length() == 0) {
            Toast.makeText(context, "最少要一个已选中的因子。", Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(context, StockpickerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("stock_url", stock_url);
            bundle.putString("select", s2);
            intent.putExtra("bundle", bundle);
            context.startActivity(intent);
        }

    }

    //获取行业数据
    @Override
    public void doGetIndustry(Context mContext, List<FactorEntity.DataBean> datas, IndustryAdapter industryAdapter, GridView gridView, String parent_id, int position) {
        gridView.setAdapter(industryAdapter);
        //获取所有父类数据，进行遍历，获取对应的子类数据
        SortIndustryUtil sortIndustryutil = new SortIndustryUtil();
        // Factors are grouped by SortIndustryUtil. The group at position is filtered to the
        // children of parent_id and stored in the field.
        Map<Integer, List<FactorEntity.DataBean>> sortIndustry = sortIndustryutil.getSortData(datas);
        List<FactorEntity.DataBean> industrylist = sortIndustry.get(position);
        this.industrylist = new ArrayList<>();
        for (int j = 0; j < industrylist.size(); j++) {
            if (parent_id.equals(industrylist.get(j).getParent_id())) {
                this.industrylist.add(industrylist.get(j));
            }
        }
        industryAdapter.setDatas(this.industrylist);

    }

    //弹出分类选择窗口，点击某个分类后将该分类的数据交给适配器显示
    @Override
    public void doGetTypePerData(final Activity context, LinearLayout mSearchDropdown, LinearLayout selectmeaning, final List<String> strTypes, TypeDialogAdapater typeAdapter, ModleAdapter modleAdapter,   final List<FactorEntity.DataBean> datass, final TextView text_header_title) {
        // Popup of factor types under selectmeaning, as wide as it and 700 px high.
        final View vPop = LayoutInflater.from(context).inflate(R.layout.layout_type_dialog, null);
        ListView dialog_listview = (ListView) vPop.findViewById(R.id.dialog_listview);
        dialog_listview.setAdapter(typeAdapter);
        int pop_width = selectmeaning.getWidth();
        final PopupWindow popupWindow = new PopupWindow(mSearchDropdown, pop_width, 700);
        dialog_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SortTypeUtil sortType = new SortTypeUtil();
                List<FactorEntity.DataBean> datas;
                // The grouping is recomputed on each click. The list at position goes to
                // modleAdapter, and the header shows the strTypes entry at the same position when
                // there are types.
                SparseArray<List<FactorEntity.DataBean>> data_By_classIfy = sortType.getSortData(datass);//先获取总的分类
                datas = data_By_classIfy.get(position);//获取对应分类的列表
                Log.d("print", "onItemClick: 已选择的数据"+datas);
                modleAdapter.setDatas(datas);//根据点击的位置传递列表的分类数据
                if (strTypes.size() > 0) text_header_title.setText(strTypes.get(position));
                popupWindow.dismiss();
                // Alpha is restored here and again by the dismiss listener.
                backgroundAlpha(context,1f);
            }
        });
        typeAdapter.setDatas(strTypes);
        //背景变暗
       backgroundAlpha(context,0.7f);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(vPop);
        popupWindow.setOutsideTouchable(true);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置背景颜色变亮
                backgroundAlpha(context,1f);
            }
        });
        popupWindow.showAsDropDown(selectmeaning);

       }

    //语音分析列表：首次加载、下拉刷新与上拉加载更多
    @Override
    public void doGetVoiceMore(Context context, SwipeRefreshLayout swipeRefreshLayout, VoiceAdapter mAdapter, XRecyclerView xRecyclerView, ImageView generate, String url) {
        // These fields let mHandler and addVoice reach the adapter, spinner, URL and list.
        this.voiceAdapter=mAdapter;
        this.swipeRefreshLayoutVoice=swipeRefreshLayout;
        this.url=url;
        this.xRecyclerView=xRecyclerView;
        xRecyclerView.setPullRefreshEnabled(false);//禁用下拉刷新
        voiceAdapter.setOnItemClickListener(new VoiceAdapter.ItemClickListener() {
            @Override
            public void onItemClick( RecyclerView.ViewHolder viewholder, String str) {
                // Reading uses the first voice name.
                startRead(str, voiceName[0]);
            }

            @Override
            public void onStopClick( RecyclerView.ViewHolder viewholder, String str) {

            }
        });
        // Posted so the spinner shows after layout. Without a network the spinner stops and a
        // toast is shown, and the request is still made.
        swipeRefreshLayoutVoice.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayoutVoice.setRefreshing(true);
                if(!Network.isNetworkAvailable(context.getApplicationContext())){
                    Toast.makeText(context.getApplicationContext(), "当前没有网络，请连接网络。", Toast.LENGTH_LONG).show();
                    swipeRefreshLayoutVoice.setRefreshing(false);

                }
                getVoice(url);
            }
        });
        generate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs the last page.
                Log.d("print", "onClick: "+voicedata.toString());

            }
        });
        swipeRefreshLayoutVoice.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh waits one second, then mHandler reloads the first page.
                mHandler.sendEmptyMessageDelayed(REFRESH_COMPLETEVOICE, 1000);
            }
        });

//        上拉加载更多
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }
            @Override
            public void onLoadMore() {
                // The page number is count before the increment. count starts at 1 but is shared
                // with the signal lists, which reset it.
                Log.d("print", "onLoadMore: " + count);
                // Fixed URL with 20 items per page.
                String url = String.format("https://api.stocknews.example/oxapi2/news/v2/dialysis_news_new?page=%d&count=20", count);
                addVoice(url);
                count ++;
            }
        });
    }

    @Override
    public void doStartRead(final String content) {
        // Uses the first voice name.
        startRead(content, voiceName[0]);
    }

    //根据保存的登录类型进行自动登录
    @Override
    public void doLoginAuto(String isLogin) {
        // Saved credentials. The type picks the sign-in form, and types other than wechat and
        // email do nothing.
        String  id = SharedUtil.getString("id");
        String  type = SharedUtil.getString("type");
        String  password = SharedUtil.getString("pass");
        String  password1 = SharedUtil.getString("pass1");
        String  LoginTime = SharedUtil.getString("logintime");
        Log.d("print", "onCreate: " + type + id + LoginTime);
        if (id != "") {
            String host = SharedUtil.getString("host");
            switch (type) {
                case "wechat":
                    // WeChat sign-in needs only the id and type.
                    sign_in = String.format(host + "/oxapi2/user/sign_in?_id=%s&app_name=ztlApps&type=%s",
                            id, type);
                    OkgoWechat(sign_in,isLogin);
                    break;
                case "email":
                    // Email sign-in also sends both password forms and the saved login time.
                    sign_in = String.format(host + "/oxapi2/user/sign_in?_id=%s&app_name=ztlApps&type=%s&password=%s&password1=%s&LoginTime=%s",
                            id, type, password, password1, LoginTime);
                    OkgoEmail(sign_in,isLogin);
                    break;

            }
        }
    }

    //获取交易的数据信息
    @Override
    public void doGetTrading(Context mainActivity, String s) {
        OkGo.<String>get(s)
                .tag(this)
                .cacheKey("trad")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {

                    @Override
                        public void onSuccess(String msg, Call call, Response response) {

                        }

                });
    }

    //微信账号自动登录
    private void OkgoWechat(String sign_in,final String isLogin) {
        // A 100,000 ms connection timeout, with a keep-alive header and a fixed parameter sent
        // along.
        OkGo.<String>get(sign_in)
                .tag(this)
                .connTimeOut(100000)
                .cacheKey("wx")//缓存键
                .cacheMode(CacheMode.DEFAULT)//缓存模式
                .headers("Connection", "keep-alive")
                .params("param1", "paramValue1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String responseData, Call call, Response response) {
                        Gson gson = new Gson();
                        WechatEntity wechat = gson.fromJson(responseData, WechatEntity.class);
                        Log.d("print", "onSuccess: " + wechat.toString());
                        // Any message type other than "Reject" counts as success.
                        if (!wechat.getMsgType().equals("Reject")) {
                            WechatEntity.DataBean dataBean = wechat.getData();
                            WechatEntity.DataBean.VipBean vip = dataBean.getVip();
                            String value = vip.getValue();
                            // For a member, "register" stores the end time; otherwise it stores
                            // the membership value itself.
                            if (value.equals("会员")) {
                                SharedUtil.putString("isvip", value);
                                SharedUtil.putString("register", vip.getEndTime());
                            } else {
                                SharedUtil.putString("isvip", value);
                                SharedUtil.putString("register", value);
                            }
                            String nickname = dataBean.getNickname();
                            String headurl = dataBean.getHeadimgurl();
                            String id = dataBean.get_id();
                            String phone = dataBean.getPhone();

                            SharedUtil.putString("nickname", nickname);
                            SharedUtil.putString("headurl", headurl);
                            SharedUtil.putString("id", id);
                            SharedUtil.putString("phone", phone);
                            // "isAuto" shows a toast; any other caller gets an EventBus message to
                            // refresh its user view.
                            if(isLogin.equals("isAuto")){
                                Toast.makeText(context,"微信登录成功",Toast.LENGTH_SHORT).show();
                            }else {
                                EventBus.getDefault().post(new EventData("update_usermsg_ui", "update"));
                            }
                            SharedUtil.putBoolean("logined", true);

                            //统一用户对象类
                            UserInfo.set_id(dataBean.get_id());
                            // UserInfo is filled through static setters, so its values are shared
                            // rather than kept in this presenter.
                            UserInfo.setNickname(dataBean.getNickname());
                            UserInfo.setType(dataBean.getType());
                            UserInfo.setCreateTime(dataBean.getVip().getCreateTime());
                            UserInfo.setEndTime(dataBean.getVip().getEndTime());
                            UserInfo.setLoginTime(dataBean.getLoginTime());
                            UserInfo.setPhone(dataBean.getPhone());
                            UserInfo.setRegisterTime(dataBean.getRegisterTime());
                            UserInfo.setVip(dataBean.getVip().getValue());
                            UserInfo.setHeadimgurl(dataBean.getHeadimgurl());


                        }else {
                            // A rejection shows a toast only for automatic login, and always
                            // clears the login flag.
                            if(isLogin.equals("isAuto")){
                                Toast.makeText(context,"微信登录失败",Toast.LENGTH_SHORT).show();
                            }
                            SharedUtil.putBoolean("logined", false);
                        }
                    }
                });
    }

    //邮箱账号自动登录
    public void OkgoEmail(String sign_in,final String isLogin) {

        OkGo.<String>get(sign_in)
                .tag(this)
                .connTimeOut(100000)
                .cacheKey("email")//缓存键
                .cacheMode(CacheMode.DEFAULT)//缓存模式
                .headers("Connection", "keep-alive")
                .params("param1", "paramValue1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String responseData, Call call, Response response) {
                        Gson gson = new Gson();
                        YouEntity youEntity = gson.fromJson(responseData, YouEntity.class);
                        // A rejection clears the login flag and stops.
                        if (youEntity.getMsgType().equals("Reject")) {
                            SharedUtil.putBoolean("logined", false);
                            return;
                        }
                        // The success toast appears before the user data is read.
                        if(isLogin.equals("isAuto")){
                            Toast.makeText(context,"登录成功",Toast.LENGTH_SHORT).show();
                        }
                        YouEntity.DataBean data = youEntity.getData();
                        Log.d("print", "onSuccess: 邮箱" + data.toString());
                        String nickname = data.getNickname();
                        YouEntity.DataBean.VipBean vip = data.getVip();
                        String id = data.get_id();
                        SharedUtil.putString("nickname", nickname);
                        SharedUtil.putString("id", id);

                        String value = vip.getValue();
                        // Same member rule as the WeChat path.
                        if (value.equals("会员")) {
                            SharedUtil.putString("register", data.getVip().getEndTime());
                            SharedUtil.putString("isvip", value);
                        } else {
                            SharedUtil.putString("isvip", value);
                            SharedUtil.putString("register", value);

                        }
                        SharedUtil.putBoolean("logined", true);
                        SharedUtil.putString("phone", data.getPhone());
                        //统一用户对象类
                        UserInfo.set_id(data.get_id());
                        UserInfo.setNickname(data.getNickname());
                        UserInfo.setType(data.getType());
                        UserInfo.setCreateTime(data.getVip().getCreateTime());
                        UserInfo.setEndTime(data.getVip().getEndTime());
                        UserInfo.setLoginTime(data.getLoginTime());
                        UserInfo.setPhone(data.getPhone());
                        UserInfo.setRegisterTime(data.getRegisterTime());
                        UserInfo.setVip(data.getVip().getValue());


                    }
                });

    }

    /**
     * Replaces the list with the reply and stops the spinner one second later. A null data field
     * keeps the old rows.
     */
    private void getVoice( String url) {
        OkGo.<String>get(url)
                .tag(this)
                .cacheKey("news")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, Response response1) {
                        Gson gson = new Gson();
                        NewsEntity entity = gson.fromJson(response, NewsEntity.class);
                        voicedata = entity.getData();
                        if (voicedata != null) voiceAdapter.setDatas(voicedata);
                        swipeRefreshLayoutVoice.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayoutVoice.setRefreshing(false);

                            }
                        }, 1000);
                    }
                });
    }

    /**
     * Appends a non-empty page. onAfter stops the load-more indicator whether or not the request
     * succeeded.
     */
    private void addVoice(String url) {
        OkGo.<String>get(url)
                .tag(this)
                .cacheKey("news")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, Response response1) {
                        Gson gson = new Gson();
                        NewsEntity entity = gson.fromJson(response, NewsEntity.class);
                        List<NewsEntity.DataBean> datas = entity.getData();
                        if (datas.size() > 0) voiceAdapter.addDatas(datas);
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        xRecyclerView.loadMoreComplete();
                        xRecyclerView.refreshComplete();
                    }
                });
    }

    //将列表转换为以"|"分隔的字符串
    private String parseArray(List<String> list) {
        // List.toString gives "[a, b, c]". Replacing ", " with "|" and removing the brackets gives
        // "a|b|c", and an empty list gives "[]", then "".
        String str = list.toString().replace(", ", "|");
        int len = str.length();
        if (len > 1) {
            return str.substring(1, len - 1);
        } else {
            return "";
        }
    }
    //初始化图像Price


    private void initChartPrice() {
        // Horizontal drag only, with no scaling.
        mChartPrice.setScaleEnabled(false);
        mChartPrice.setDrawBorders(true);
        mChartPrice.setBorderWidth(1f);
        // The later width, 0.3, is the one in effect.
        mChartPrice.setBorderWidth(0.3f);
        mChartPrice.setDragEnabled(true);
        mChartPrice.setScaleYEnabled(false);
        mChartPrice.setBorderColor(ContextCompat.getColor(context, R.color.colorDeep));
        //没有描述
        mChartPrice.setDescription("");
        mChartPrice.setHardwareAccelerationEnabled(true);

        // Minimal offsets let the plot fill the view.
        mChartPrice.setMinOffset(2f);
        mChartPrice.setMinOffsetLR(0);

        mChartPrice.setExtraOffsets(0, 0, 0, 0);
        mChartPrice.getLegend().setEnabled(false);
        xAxisPrice = mChartPrice.getXAxis();
        xAxisPrice.setEnabled(true);
        xAxisPrice.setGridColor(ContextCompat.getColor(context, R.color.coloGrey));
        xAxisPrice.setDrawLabels(true);
        xAxisPrice.setDrawAxisLine(false);
        xAxisPrice.setDrawGridLines(true);
        xAxisPrice.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxisPrice.enableGridDashedLine(10f, 10f, 0f);
        xAxisPrice.setYOffset(7);
        axisLeftPrice = mChartPrice.getAxisLeft();
        axisLeftPrice.setEnabled(true);
        // Five label slots are set, but setShowOnlyMinMax shows just the extremes.
        axisLeftPrice.setLabelCount(5, false);
        axisLeftPrice.setDrawLabels(true);
        axisLeftPrice.setDrawGridLines(true);
        axisLeftPrice.setDrawAxisLine(false);
        axisLeftPrice.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        axisLeftPrice.setShowOnlyMinMax(true);
        axisLeftPrice.enableGridDashedLine(10f, 10f, 0f);

        axisRightPrice = mChartPrice.getAxisRight();
        axisRightPrice.setEnabled(true);
        axisRightPrice.setLabelCount(5, false);
        axisRightPrice.setDrawLabels(true);
        axisRightPrice.setDrawGridLines(true);
        axisRightPrice.setDrawAxisLine(false);
        axisRightPrice.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        axisRightPrice.setShowOnlyMinMax(true);
        // The right axis shows percent, so 0.0123 becomes "1.23%".
        axisRightPrice.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                DecimalFormat decimalFormat = new DecimalFormat("#.##%");
                return decimalFormat.format(value);
            }
        });

        // The left axis shows prices with two decimals, so 9.5 becomes "9.50".
        axisLeftPrice.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                return decimalFormat.format(value);
            }
        });

    }

    //初始化图像Volume

    private void initChartVolume() {
        mChartVolume.setScaleEnabled(false);
        mChartVolume.setDrawBorders(true);
        mChartVolume.setBorderWidth(0.3f);
        mChartVolume.setDragEnabled(true);
        mChartVolume.setScaleYEnabled(false);
        mChartVolume.setBorderColor(ContextCompat.getColor(context, R.color.coloGrey));
        // The description text is drawn at 0,0 in grey.
        mChartVolume.setDescription("交易量");
        mChartVolume.setHardwareAccelerationEnabled(true);

        mChartVolume.setMinOffset(2f);
        mChartVolume.setMinOffsetLR(0);

        mChartVolume.setExtraOffsets(0, 0, 0, 0);
        mChartVolume.setDescriptionPosition(0, 0);
        mChartVolume.setDescriptionColor(ContextCompat.getColor(context, R.color.colorGrey888));
        mChartVolume.getLegend().setEnabled(false);
        xAxisVolume = mChartVolume.getXAxis();
        xAxisVolume.setEnabled(true);
        xAxisVolume.setDrawLabels(false);
        xAxisVolume.setDrawAxisLine(false);
        xAxisVolume.setDrawGridLines(true);
        xAxisVolume.setGridColor(ContextCompat.getColor(context, R.color.coloGrey));

        xAxisVolume.enableGridDashedLine(10f, 10f, 0f);

        axisLeftVolume = mChartVolume.getAxisLeft();
        // Both volume axes start at zero.
        axisLeftVolume.setAxisMinValue(0);
        axisLeftVolume.setShowOnlyMinMax(true);
        axisLeftVolume.setDrawLabels(false);
        axisLeftVolume.setDrawGridLines(true);
        axisLeftVolume.setDrawAxisLine(true);

        axisRightVolume = mChartVolume.getAxisRight();
        axisRightVolume.setAxisMinValue(0);
        axisRightVolume.setShowOnlyMinMax(true);
        axisRightVolume.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        axisRightVolume.setDrawLabels(true);
        axisRightVolume.setDrawGridLines(true);
        axisRightVolume.enableGridDashedLine(10f, 10f, 0f);
        axisRightVolume.setDrawAxisLine(false);
        axisRightVolume.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                return decimalFormat.format(value);
            }
        });

    }

    //计算数据量

    public String[] getMinutesCount(String type) {
        // Minutes per trading day: 332 slots in Hong Kong and 242 elsewhere, and 5Day multiplies
        // by five to 1660 or 1210. The returned array holds no values; only its length matters,
        // because it sets the chart's x range.
        int minutscount;
        if (SharedUtil.getString("stocktype_market").equals("HK")) {
            minutscount = 332;
        } else {
            minutscount = 242;
        }
        String[] minutescount;
        if (type.equals("5Day")) {
            minutescount = new String[minutscount * 5];
        } else {
            minutescount = new String[minutscount];
        }

        return minutescount;
    }


    private void initChartListener() {
        mChartPrice.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                // A price-chart selection is mirrored on the volume chart. The touch Y is moved up
                // by the price chart's height into the volume chart's coordinates, so a touch at
                // 500 on a 600 px price chart becomes -100.
                Highlight highlightLeft = new Highlight(h.getXIndex(), h.getValue(), h.getDataIndex(), h.getDataSetIndex());

                float touchYValue = h.getTouchY() - mChartPrice.getHeight();

                Highlight highlightRight = mChartVolume.getHighlightByTouchPoint(h.getXIndex(), touchYValue);

                highlightLeft.setTouchY(touchYValue);

                // With no volume point at that spot, the mirrored value is 0.
                if (highlightRight == null) {
                    highlightLeft.setTouchYValue(0.0f);
                } else {
                    highlightLeft.setTouchYValue(highlightRight.getTouchYValue());
                }

                mChartVolume.highlightValues(new Highlight[]{highlightLeft});
            }

            @Override
            public void onNothingSelected() {
                // Clearing one chart's selection clears the other's.
                mChartVolume.highlightValue(null);
            }
        });
        mChartVolume.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                Highlight highlightLeft = new Highlight(h.getXIndex(), h.getValue(), h.getDataIndex(), h.getDataSetIndex());

                // A volume selection is mirrored back by adding the price chart's height.
                float touchYValue = h.getTouchY() + mChartPrice.getHeight();

                Highlight highlightRight = mChartPrice.getHighlightByTouchPoint(h.getXIndex(), touchYValue);

                highlightLeft.setTouchY(touchYValue);

                if (highlightRight == null) {
                    highlightLeft.setTouchYValue(0.0f);
                } else {
                    highlightLeft.setTouchYValue(highlightRight.getTouchYValue());
                }

                mChartPrice.highlightValues(new Highlight[]{highlightLeft});
            }

            @Override
            public void onNothingSelected() {
                mChartPrice.highlightValue(null);
            }
        });
    }

    //设置X轴

    private SparseArray<String> setXLabels() {
        // Keys are x indices. Views other than 1Min and 5Day get an empty map.
        SparseArray<String> xlabels = new SparseArray<>();
        String marketTyep = SharedUtil.getString("stocktype_market");
        if (minutesType.equals("1Min")) {
            if (marketTyep.equals("HK")) {
                // A Hong Kong day has 332 slots, from index 0 to 331; index 151 joins the morning
                // and afternoon sessions.
                xlabels.put(0, "09:30");
                xlabels.put(30, "");
                xlabels.put(90, "11:00");
                xlabels.put(151, "12:00/13:00");
                xlabels.put(212, "14:00");
                xlabels.put(272, "15:00");
                xlabels.put(331, "16:00");
            } else {
                // A mainland day has 242 slots, from 0 to 241. Index 121 joins the morning and
                // afternoon sessions, and the data loops skip it.
                xlabels.put(0, "09:30");
                xlabels.put(60, "10:30");
                xlabels.put(121, "11:30/13:00");
                xlabels.put(182, "14:00");
                xlabels.put(241, "15:00");
            }

        } else if (minutesType.equals("5Day")) {
            if (marketTyep.equals("HK")) {
                // The five-day labels mark where each day starts.
                xlabels.put(0, "第一天");
                xlabels.put(333, "第二天");
                xlabels.put(665, "第三天");
                xlabels.put(997, "第四天");
                xlabels.put(1329, "第五天");
                xlabels.put(1659, "");
            } else {
                xlabels.put(0, "第一天");
                xlabels.put(243, "第二天");
                xlabels.put(485, "第三天");
                xlabels.put(727, "第四天");
                xlabels.put(969, "第五天");
                xlabels.put(1209, "");
            }
        }
        return xlabels;

    }

    public void setShowLabels(SparseArray<String> labels) {
        // Both charts share the same labels, so their grid lines line up.
        this.xAxisPrice.setXLabels(labels);
        this.xAxisVolume.setXLabels(labels);
    }

    private void initChartPriceData(MyCombinedChartX mChartPrice, MyDataParse parse) {
        // Markers are set even when there is no data.
        setMarkerViewButtom(parse, mChartPrice);

        Log.e("###", parse.getDatas().size() + "ee");
        if (parse.getDatas().size() == 0) {
            mChartPrice.setNoDataText("暂无数据");
            return;
        }
        // The left axis holds prices and the right axis percentages, both from the same parse.
        mChartPrice.getAxisLeft().setAxisMinValue(parse.getMin());
        mChartPrice.getAxisLeft().setAxisMaxValue(parse.getMax());
        mChartPrice.getAxisRight().setAxisMinValue(parse.getPercentMin());
        mChartPrice.getAxisRight().setAxisMaxValue(parse.getPercentMax());

        List<LimitLine> limitLines = mChartPrice.getAxisLeft().getLimitLines();


        // Three limit lines are drawn: the base value and base ± half of pxmax, so base 10.00 and
        // pxmax 1.00 give 10.50 and 9.50. Existing lines are replaced in place at indices 0 to 2,
        // so repeated draws do not pile up.
        LimitLine ll = new LimitLine(parse.getBaseValue());
        ll.setLineWidth(1f);
        ll.setLineColor(ContextCompat.getColor(context, R.color.colorGrey888));
        ll.enableDashedLine(10f, 10f, 0f);
        ll.setTextColor(ContextCompat.getColor(context, R.color.colorDeep));
        ll.setTextSize(10f);
        ll.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
        ll.setLabel(parse.getBaseValue() + "");
        if (limitLines != null && limitLines.size() > 0 && limitLines.get(0) != null) {
            limitLines.set(0, ll);
        } else {
            mChartPrice.getAxisLeft().addLimitLine(ll);
        }


        LimitLine ll1 = new LimitLine(parse.getBaseValue() + parse.getPxmax() / 2);
        ll1.setLineWidth(1f);
        ll1.setLineColor(ContextCompat.getColor(context, R.color.coloGrey));
        ll1.enableDashedLine(10f, 10f, 0f);
        if (limitLines != null && limitLines.size() > 1 && limitLines.get(1) != null) {
            limitLines.set(1, ll1);
        } else {
            mChartPrice.getAxisLeft().addLimitLine(ll1);
        }

        LimitLine ll2 = new LimitLine(parse.getBaseValue() - parse.getPxmax() / 2);
        ll2.setLineWidth(1f);
        ll2.setLineColor(ContextCompat.getColor(context, R.color.coloGrey));
        ll2.enableDashedLine(10f, 10f, 0f);
        if (limitLines != null && limitLines.size() > 2 && limitLines.get(2) != null) {
            limitLines.set(2, ll2);
        } else {
            mChartPrice.getAxisLeft().addLimitLine(ll2);
        }


        mChartPrice.getAxisLeft().setBaseValue(parse.getBaseValue());


        ArrayList<Entry> list = new ArrayList<>();
        ArrayList<Entry> ma120 = new ArrayList<>();
        List<BarEntry> BarList = new ArrayList<>();
        int j = 0;
        int i = 0;
        // j is the x position and i the source index. When the label at j contains "/", j skips
        // one slot so the points line up with the axis after the break.
        while (j < parse.getDatas().size()) {
            MinutesBean minutesBean = parse.getDatas().get(i);
            if (minutesBean == null) {

                // Null rows become NaN points, which leave gaps in the line.
                list.add(new Entry(Float.NaN, j));
                ma120.add(new Entry(Float.NaN, j));

            } else {
                // skip the index of a combined "xx:xx/xx:xx" break label
                if (!TextUtils.isEmpty(stringSparseArray.get(j))) {
                    if (stringSparseArray.get(j).contains("/")) {
                        j++;
                    }

                }
                // The skip can move j past the end, which ends the loop.
                if (j >= parse.getDatas().size()) {
                    break;
                }
                float Price = parse.getDatas().get(j).cjprice;
                float Price2 = parse.getDatas().get(j).avprice;
                // Prices are pulled 0.1% toward the base value: with base 10, 11 becomes 10.989
                // and 9 becomes 9.009. A price equal to the base stays as it is.
                if (Price > parse.getBaseValue()) {
                    Price = Price * 0.999f;

                } else if (Price < parse.getBaseValue()) {
                    Price = Price * 1.001f;
                }
                if (Price2 > parse.getBaseValue()) {
                    Price2 = Price2 * 0.999f;

                } else if (Price2 < parse.getBaseValue()) {
                    Price2 = Price2 * 1.001f;
                }
                list.add(new Entry(Price, j));
                ma120.add(new Entry(Price2, j));

                // The transparent bars carry the price so the chart has entries to select, since
                // both line sets have highlighting turned off.
                BarList.add(new BarEntry(Price, j));

            }
            j++;
            i++;
        }

        ArrayList<ILineDataSet> sets = new ArrayList<>();
        // Set 0 is the price and set 1 the average price.
        LineDataSet dataSet = setLine(0, getMinutesCount(minutesType), list);
        sets.add(dataSet);
        LineDataSet dataSet3 = setLine(1, getMinutesCount(minutesType), ma120);
        sets.add(dataSet3);

        // Every data object gets the slot array, so the x range covers the full session even when
        // only part of it has data.
        LineData ld = new LineData(getMinutesCount(minutesType), sets);
        ld.setHighlightEnabled(false);


        BarDataSet dataSet2 = new BarDataSet(BarList, "");
        dataSet2.setHighlightEnabled(true);
        dataSet2.setHighLightAlpha(255);
        dataSet2.setHighLightColor(ContextCompat.getColor(context, R.color.colorBlack));
        dataSet2.setDrawValues(false);

        // The bars are transparent; they exist only for highlighting.
        dataSet2.setColor(ContextCompat.getColor(context, R.color.transparent));
        BarData barData = new BarData(getMinutesCount(minutesType), dataSet2);
        barData.setHighlightEnabled(true);
        CombinedData cd = new CombinedData(getMinutesCount(minutesType));
        cd.setData(barData);
        cd.setData(ld);

        mChartPrice.setData(cd);

        mChartPrice.invalidate();
    }

    private LineDataSet setLine(int i, String[] minutescount, ArrayList<Entry> list) {
        // Set 0 is blue with a fill, set 1 yellow, and any other index transparent.
        LineDataSet dataSet = new LineDataSet(list, "ma" + i);
        dataSet.setHighlightEnabled(false);
        dataSet.setDrawValues(false);
        if (i == 0) {
            dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            dataSet.setColor(ContextCompat.getColor(context, R.color.colorBlue));
            dataSet.setColor(ContextCompat.getColor(context, R.color.colorBlue));
            dataSet.setDrawFilled(true);
            dataSet.setFillColor(ContextCompat.getColor(context, R.color.colorTintBlue));
        } else if (i == 1) {
            dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            dataSet.setColor(ContextCompat.getColor(context, R.color.minute_yellow));
        } else {
            dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            dataSet.setColor(ContextCompat.getColor(context, R.color.transparent));
        }

        // These calls after the branches put every set on the left axis, whatever the branch
        // chose.
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataSet.setLineWidth(1f);
        dataSet.setDrawCircles(false);
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        return dataSet;

    }


    private void initChartVolumeData(MyCombinedChartX mChartVolume, MyDataParse parse) {

        setMarkerView(parse, mChartVolume);

        // Both axes share the maximum volume.
        mChartVolume.getAxisLeft().setAxisMaxValue(parse.getVolmax());
        mChartVolume.getAxisRight().setAxisMaxValue(parse.getVolmax());
        List<LimitLine> limitLines = mChartVolume.getAxisLeft().getLimitLines();


        // A half-maximum line labelled with its value, replaced at index 0 like the price lines.
        LimitLine ll1 = new LimitLine(parse.getVolmax() / 2);
        ll1.setLineWidth(1f);
        ll1.setLineColor(ContextCompat.getColor(context, R.color.coloGrey));
        ll1.enableDashedLine(10f, 10f, 0f);
        ll1.setTextColor(ContextCompat.getColor(context, R.color.colorDeep));
        ll1.setTextSize(10f);
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        ll1.setLabel(parse.getVolmax() / 2 + "");
        if (limitLines != null && limitLines.size() > 0 && limitLines.get(0) != null) {
            limitLines.set(0, ll1);
        } else {
            mChartVolume.getAxisLeft().addLimitLine(ll1);
        }


        ArrayList<Entry> list = new ArrayList<>();
        ArrayList<BarEntry> BarList = new ArrayList<>();
        int j = 0;
        int i = 0;
        while (j < parse.getDatas().size()) {
            MinutesBean minutesBean = parse.getDatas().get(i);
            if (minutesBean == null) {
                BarList.add(new BarEntry(Float.NaN, j));
            } else {
                if (!TextUtils.isEmpty(stringSparseArray.get(j))) {
                    if (stringSparseArray.get(j).contains("/")) {
                        j++;
                    }

                }
                // Bars are 0.2% shorter than the volume. Open and close carry the previous and
                // current price, for the two colours set below.
                BarEntry entry = new BarEntry(minutesBean.cjnum * 0.998f, j);
                entry.setOpen(minutesBean.preLastPx);
                entry.setClose(minutesBean.cjprice);
                // A zero line in a transparent set gives the combined chart its line layer.
                list.add(new Entry(0, j));
                BarList.add(entry);
            }
            j++;
            i++;
        }
        BarDataSet dataSet2 = new BarDataSet(BarList, "成交量");
        dataSet2.setHighLightColor(ContextCompat.getColor(context, R.color.colorBlack));
        dataSet2.setHighLightAlpha(255);
        dataSet2.setDrawValues(false);
        dataSet2.setHighlightEnabled(true);
        dataSet2.setColor(ContextCompat.getColor(context, R.color.colorBlue));
        List<Integer> colors = new ArrayList<>();
        colors.add(ContextCompat.getColor(context, R.color.KlineRed));
        colors.add(ContextCompat.getColor(context, R.color.KlineGreen));
        dataSet2.setColors(colors);
        // Volume bars use the right axis.
        dataSet2.setAxisDependency(YAxis.AxisDependency.RIGHT);
        BarData barData = new BarData(getMinutesCount(minutesType), dataSet2);

        ArrayList<ILineDataSet> sets = new ArrayList<>();
        LineDataSet dataSet = setLine(2, getMinutesCount(minutesType), list);
        sets.add(dataSet);

        LineData ld = new LineData(getMinutesCount(minutesType), sets);
        ld.setHighlightEnabled(false);

        CombinedData cd = new CombinedData(getMinutesCount(minutesType));
        cd.setData(barData);
        cd.setData(ld);
        mChartVolume.setData(cd);


        mChartVolume.invalidate();


    }

    private void setMarkerViewButtom(MyDataParse parse, MyCombinedChartX barChart) {
        // The price chart gets left, bottom and horizontal markers; the volume chart, below, gets
        // only the left and horizontal ones.
        MyLeftMarkerView mv = new MyLeftMarkerView(context, R.layout.mymarkerview);
        MyHMarkerView xMarkerView = new MyHMarkerView(context, R.layout.mymarkerview_line);
        MyBottomMarkerView myBottomMarkerView = new MyBottomMarkerView(context, R.layout.mymarkerview);
        barChart.setMarker(mv, myBottomMarkerView, xMarkerView, parse);
    }

    private void setMarkerView(MyDataParse parse, MyCombinedChartX combinedChart) {
        MyLeftMarkerView mv = new MyLeftMarkerView(context, R.layout.mymarkerview);
        MyHMarkerView xMarkerView = new MyHMarkerView(context, R.layout.mymarkerview_line);
        combinedChart.setMarker(mv, xMarkerView, parse);
    }


    private void initViewPager(ViewPager pager, MyViewPagerAdapter adapter) {
        // Nine pages in tabTitles order, each given the security ID under "stockcode".
        adapter.addFragment(new SignalFragment(), tabTitles[0], "stockcode", dialogCode);
        adapter.addFragment(new DiagnosisFragment(), tabTitles[1], "stockcode", dialogCode);
        adapter.addFragment(new TimeEffectFragment(), tabTitles[2], "stockcode", dialogCode);
        adapter.addFragment(new MarketLikeFragment(), tabTitles[3], "stockcode", dialogCode);
        adapter.addFragment(new MarketChoumaFragment(), tabTitles[4], "stockcode", dialogCode);
        adapter.addFragment(new ResearchReportFragment(), tabTitles[5], "stockcode", dialogCode);
        adapter.addFragment(new ReportFragment(), tabTitles[6], "stockcode", dialogCode);
        adapter.addFragment(new MarketReportFragment(), tabTitles[7], "stockcode", dialogCode);
        adapter.addFragment(new AskedSecretaryFragment(), tabTitles[8], "stockcode", dialogCode);
        pager.setAdapter(adapter);
    }

    private void initViewPagerForHK(ViewPager pager, MyViewPagerAdapter adapter) {
        // Three Hong Kong pages, in tabTitlesForHK order.
        adapter.addFragment(new ReportFragment(), tabTitlesForHK[0], "stockcode", dialogCode);
        adapter.addFragment(new MarketReportFragment(), tabTitlesForHK[1], "stockcode", dialogCode);
        adapter.addFragment(new SummaryFragment(), tabTitlesForHK[2], "stockcode", dialogCode);
        pager.setAdapter(adapter);
    }

    private void initViewPager2(ViewPager pager, MyViewPagerAdapter adapter) {
        // A single signal page.
        adapter.addFragment(new SignalFragment(), "信号", "stockcode", dialogCode);
        pager.setAdapter(adapter);
    }


    public void backgroundAlpha(Activity activity, float bgAlpha) {
        // Changing the window's alpha dims the whole activity: 0.7 while a popup is open, and 1 to
        // restore it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }


    @Override
    public void onClick(View view) {
        // Handles the views wired with setOnClickListener(this), telling them apart by id.
        switch (view.getId()) {
            case R.id.img_clean:
                // The clear icon empties the account field, and the field's watcher then hides the
                // icon.
                edit_account.setText("");
                break;
            case R.id.back:
                dialog_login.dismiss();
                break;
            case R.id.login_btn_login:
                // The request map sends the account, both password forms, the type and the app
                // name.
                final Map<String, String> request = new HashMap<>();
                String accountUser = edit_account.getText().toString();
                String passwordUser = edit_pass.getText().toString();
                Account account = new Account();
                account.setId(accountUser);
                account.setPwd(passwordUser);
                request.put("_id", accountUser);

                String emailurl = "_id=" + URLEncoder.encode(accountUser) + "&password=" + passwordUser + "&type=email";

                request.put("password", account.getPassword());
                request.put("password1", account.getPassword1());
                request.put("type", "email");
                request.put("app_name", "ztlApps");
                // The checks run in order: network, empty fields, then the agreement checkbox.
                // Each failure shows a toast and stops.
                if (!Network.isNetworkAvailable(context)) {
                    Toast.makeText(context, "当前没有网络，请连接网络。", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(accountUser) || TextUtils.isEmpty(passwordUser)) {
                    Toast.makeText(context, "请输入账号密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                //判断协议是否同意
                Object tag = view.getTag();
                // The button's tag holds the id of the agreement checkbox. A tag of another type
                // is caught, and the login continues.
                if (tag != null) {
                    try {
                        int ischecked = (int) tag;
                        CheckBox checkBox = (CheckBox) activity.findViewById(ischecked);
                        if (checkBox != null && !checkBox.isChecked()) {
                            Toast.makeText(context, "请先阅读并同意协议", Toast.LENGTH_LONG).show();
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The progress dialog opens before the worker thread starts, and the branches
                // below dismiss it.
                showDialogProgress(activity);
                // The post runs on its own thread, and messages reach the user through
                // showToastOnUiThread.
                new Thread(new Runnable() {
                    // Stays null unless the user is a member, so non-members store and return a
                    // null end time.
                    private String endtime;

                    @Override
                    public void run() {
                        String url = SharedUtil.getString("host") + "/oxapi2/user/AccountLogin";
                        String response = new MyOkhttpPostUtil(context).getPostjson(url, request);
                        YouEntity youEntity = new Gson().fromJson(response, YouEntity.class);
                        if (youEntity != null) {
                            switch (youEntity.getMsgType()) {
                                // "AccountLogin" means success: the preferences, UserInfo and the
                                // result intent all get the same values.
                                case "AccountLogin":
                                    YouEntity.DataBean dataBean = youEntity.getData();
                                    String nickName = dataBean.getNickname();
                                    String vip = dataBean.getVip().getValue();
                                    if (vip.equals("会员")) {
                                        //获取会员到期日期
                                        endtime = dataBean.getVip().getEndTime();
                                        SharedUtil.putString("isvip", vip);
                                    } else {
                                        //存入isvip 试用
                                        SharedUtil.putString("isvip", vip);
                                    }

                                    String acc_login = dataBean.getLoginTime();
                                    String acc_id = dataBean.get_id();

                                    String acc_type = dataBean.getType();
                                    //获取手机号
                                    String phone = dataBean.getPhone();
                                    //要返回的数据
                                    Intent intent = new Intent();
                                    intent.putExtra("nickname", nickName);
                                    intent.putExtra("register", endtime);
                                    intent.putExtra("logintime", acc_login);
                                    intent.putExtra("id", acc_id);
                                    intent.putExtra("pass", account.getPassword());
                                    intent.putExtra("pass1", account.getPassword1());
                                    intent.putExtra("type", acc_type);
                                    intent.putExtra("isvip", vip);
                                    intent.putExtra("phone", phone);
                                    //存入微信和邮箱返回的数据
                                    SharedUtil.putString("nickname", nickName);
                                    SharedUtil.putString("register", endtime);
                                    SharedUtil.putString("logintime", acc_login);
                                    SharedUtil.putString("id", acc_id);
                                    SharedUtil.putString("pass", account.getPassword());
                                    SharedUtil.putString("pass1", account.getPassword1());
                                    SharedUtil.putString("type", acc_type);
                                    SharedUtil.putString("isvip", vip);
                                    SharedUtil.putString("phone", phone);
                                    //将数据填充实体类
                                    UserInfo.set_id(youEntity.getData().get_id());
                                    UserInfo.setNickname(youEntity.getData().getNickname());
                                    UserInfo.setType(youEntity.getData().getType());
                                    UserInfo.setCreateTime(youEntity.getData().getVip().getCreateTime());
                                    UserInfo.setEndTime(youEntity.getData().getVip().getEndTime());
                                    UserInfo.setLoginTime(youEntity.getData().getLoginTime());
                                    UserInfo.setPhone(youEntity.getData().getPhone());
                                    UserInfo.setRegisterTime(youEntity.getData().getRegisterTime());
                                    UserInfo.setVip(youEntity.getData().getVip().getValue());
                                    progressDialog.dismiss();
                                    // Result code 2 hands the intent back to the caller.
                                    activity.setResult(2, intent);
                                    activity.finish();
                                    break;
                                // "Reject" means a wrong account or password.
                                case "Reject":
                                    //错误信息
                                    progressDialog.dismiss();
                                    showToastOnUiThread(activity, "账号密码错误，请重新输入");
                                    break;
                            }
                        } else if (!TextUtils.isEmpty(accountUser) && !IsPhoneOrMail.checkEmail(accountUser)){
                            progressDialog.dismiss();
                            showToastOnUiThread(activity, "请输入正确的邮箱号");
                        } else if (youEntity == null){
                            progressDialog.dismiss();
                            showToastOnUiThread(activity, "服务器出小差了");
                        }
                    }
                }).start();
                break;
        }

    }


    /**
     * Toasts must be shown from the main thread, so worker threads call this.
     */
    private void showToastOnUiThread(final Activity activity, final String text) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showDialogProgress(Activity activity) {
        // Replaces the field, so callbacks dismiss the latest dialog.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("正在发送请求 。...");
        progressDialog.show();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Works like a radio group: checking a box unchecks the others, which calls back with
        // false and is ignored. Both fields are cleared first; then "more" sets only the
        // lower-bound field, "less" only the upper, and "between" both. Unchecking a box on its
        // own leaves the fields as they were.
        if (isChecked) {
            maxEditText = null;
            minEditText = null;
            switch (compoundButton.getId()) {
                case R.id.checkbox_more:
                    // 获取当前更多单选按钮
                    checkBox_between.setChecked(false);
                    checkBox_less.setChecked(false);
                    minEditText = editText_more;
                    editText_more.setSelection(editText_more.getText().length());
                    editText_more.requestFocus();
                    break;
                case R.id.checkbox_less:
                    // 获取当前小于单选按钮
                    checkBox_more.setChecked(false);
                    checkBox_between.setChecked(false);
                    maxEditText = editText_less;
                    editText_less.setSelection(editText_less.getText().length());
                    editText_less.requestFocus();
                    break;
                case R.id.checkbox_between:
                    // 获取当前介于单选按钮
                    checkBox_more.setChecked(false);
                    checkBox_less.setChecked(false);
                    minEditText = editText_front;
                    maxEditText = editText_end;
                    editText_front.setSelection(editText_front.getText().length());
                    editText_front.requestFocus();
                    break;
            }
        }
    }

    @Override
    public void getWechaPay(String pro_id, String body, int total_fees) {
        // Signs in again with the stored credentials, then requests a payment order and hands it
        // to okGoPay.
        String userId = SharedUtil.getString("id");
        SharedUtil.getString("nickname");
        String loginType = SharedUtil.getString("type");
        String password = SharedUtil.getString("pass");
        String password1 = SharedUtil.getString("pass1");
        String host = SharedUtil.getString("host");
        // The "app_evn" value goes into the env parameter.
        String product = SharedUtil.getString("app_evn");
        switch (loginType) {
            case "wechat"://微信登录
                sign_in = String.format(host + "/oxapi2/user/sign_in?_id=%s&app_name=ztlApps&type=%s", userId, loginType);
                OkGo.<String>get(sign_in)
                        .tag(this)
                        .cacheKey("cachevip")
                        .cacheMode(CacheMode.DEFAULT)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                WechatEntity wechatEntity = new Gson().fromJson(s, WechatEntity.class);
                                // An order is requested only when the sign-in reply has a user id.
                                if (wechatEntity.getData().get_id() != null) {
                                    String pay = host + "/oxapi2/user/payment?body=%s&total_fee=%d&app_name=ztlApps&pro_id=%s&env=%s";
                                    Log.d("print", "downSucc: 重新登录之后的接口"+pay);
                                    Log.d("print", "downSucc: 重新登录之后的接口"+body);
                                    Log.d("print", "downSucc: 重新登录之后的接口"+total_fees);
                                    Log.d("print", "downSucc: 重新登录之后的接口"+pro_id);
                                    Log.d("print", "downSucc: 重新登录之后的接口"+product);
                                    // Body, amount as an integer, product id and env fill the URL,
                                    // in that order.
                                    String payUrl = String.format(pay, body, total_fees, pro_id, product);
                                    //调取微信支付
                                    okGoPay(payUrl);
                                }
                            }
                        });
                break;
            case "email"://邮箱登录
                String logintime = SharedUtil.getString("logintime");
                sign_in = String.format(host + "/oxapi2/user/sign_in?_id=%s&app_name=ztlApps&type=%s&password=%s&password1=%s&LoginTime=%s", userId, loginType, password, password1, logintime);
                OkGo.<String>get(sign_in)
                        .tag(this)
                        .cacheKey("cacheemail")
                        .cacheMode(CacheMode.DEFAULT)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                EmailUserEntity reLoginBeanEntity = new Gson().fromJson(s, EmailUserEntity.class);
                                // A rejected email sign-in requests no order.
                                if (reLoginBeanEntity.getMsgType().equals("Reject")) {
                                    return;
                                } else if (reLoginBeanEntity.getData().get_id() != null) {
                                    String payUrl = String.format(host + "/oxapi2/user/payment?body=%s&total_fee=%d&app_name=ztlApps&pro_id=%s&env=%s", body, total_fees, pro_id, product);
                                    //调取微信支付
                                    okGoPay(payUrl);
                                }
                            }
                        });
                break;
        }
    }

    public void okGoPay(String url) {
        OkGo.<String>get(url)
                .tag(this)
                .cacheKey("email")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Only a "payment" reply opens the pay request.
                        WechatPayEntity wechatPayEntity = new Gson().fromJson(s, WechatPayEntity.class);
                        String msgType = wechatPayEntity.getMsgType();
                        if (msgType.equals("payment")) {
                            String prepay_id = wechatPayEntity.getData().getPrepay_id();
                            String mch_id = wechatPayEntity.getData().getMch_id();
                            String nonce = wechatPayEntity.getData().getNonce();
                            int timestamp = wechatPayEntity.getData().getTimestamp();
                            String sign = wechatPayEntity.getData().getSign();
                            IWXAPI api = WXAPIFactory.createWXAPI(context, null);
                            // The app is registered with the WeChat SDK before the request is
                            // sent.
                            api.registerApp("YOUR_WECHAT_APP_ID");
                            PayReq req = new PayReq();
                            req.appId = "YOUR_WECHAT_APP_ID";
                            req.partnerId = mch_id;
                            req.prepayId = prepay_id;
                            // The package value is the fixed "Sign=WXPay" string; the other fields
                            // come from the server's order and its signature.
                            req.packageValue = "Sign=WXPay";
                            req.nonceStr = nonce;
                            // The SDK takes the timestamp as a string.
                            req.timeStamp = timestamp + "";
                            req.sign = sign;
                            api.sendReq(req);
                        }
                    }
                });
    }

    /**
     * Bridge object for a page shown in a WebView dialog. The page calls callJLCH with a command
     * id, a message and a callback name, and the work is handed to a main-thread handler.
     */
    private class JLCHFORH5 {

        private Handler mHandler;
        private String cbk;
        private Dialog dialog;
        private String id;
        private WebView webView;

        public JLCHFORH5(Dialog dialog, WebView webView) {
            // Built in the constructor, so it runs on the constructing thread's looper; each
            // command code maps to one action.
            mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // msg.obj carries the page's message as a string.
                    String json = msg.obj == null ? null : (String) msg.obj;
                    switch (msg.what) {
                        case TO_PAY:
                            toPay(json);
                            break;
                        case TO_LOGIN:
                            toLogin();
                            break;
                        case TO_BIND_PHONE_NUM:
                            toBindPhoneNum();
                            break;
                        case SEND_USER_INFO:
                            sendUserInfo(json);
                            break;
                    }
                }
            };
            this.dialog = dialog;
            this.webView = webView;
            // Registered so a "wechatrefresh" event closes the dialog.
            EventBus.getDefault().register(this);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void getEventData(EventData eventData) {
            if (eventData.getKey().equals("wechatrefresh")) {
                dialog.dismiss();
            }
        }

        @JavascriptInterface
        public void callJLCH(String id, String msg, String cbk) {
            // cbk is kept for sendUserInfo, which calls back into the page.
            this.id = id;
            this.cbk = cbk;
            // An id that is null, empty, "null" or "undefined" is dropped.
            if (checkForJsMsg(id)) {
                Log.d("Test", "MainPresenterCompal-->callJLCH: fid error");
                return;
            }
            Message message = new Message();
            message.obj = msg;
            // JL0100 is pay, JL0300 bind phone, JL0400 send user info and JL0200 login. The bind
            // and login commands close the dialog at once, and an unknown id sends what 0, which
            // the handler ignores.
            if (id.equals("JL0100")) {
                message.what = TO_PAY;
            } else if (id.equals("JL0300")) {
                message.what = TO_BIND_PHONE_NUM;
                dialog.dismiss();
            } else if (id.equals("JL0400")) {
                message.what = SEND_USER_INFO;
            } else if (id.equals("JL0200")) {
                message.what = TO_LOGIN;
                dialog.dismiss();
            }
            // Pending commands are dropped, and this one runs after 500 ms, so rapid calls leave
            // only the last.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.sendMessageDelayed(message, 500l);
        }

        private void sendUserInfo(String json) {
            // UserInfo turns the request into a message, which is passed to the page function
            // named by cbk.
            String msg = UserInfo.getJsonMsg(json);
            webView.loadUrl("javascript:" + cbk + "('" + msg + "')");
        }

        private void toLogin() {
            context.startActivity(new Intent(context, LoginActivity.class));
        }

        private boolean checkForJsMsg(String msg) {
            // Treats the usual JavaScript empty values as no message.
            if (msg == null || msg.length() == 0 || msg.equals("null") || msg.equals("undefined")) {
                return true;
            }
            return false;
        }

        private void toPay(String json) {
            if (checkForJsMsg(json)) {
                Log.d("Test", "MainPresenterCompl-->callJLCH:  msg error");
                return;
            }
            // The page's JSON names the product, body and fee. The fee is multiplied by 100 before
            // the order, so 30 becomes 3000.
            GoodsEntity goodsEntity = new Gson().fromJson(json, GoodsEntity.class);
            getWechaPay(goodsEntity.getPro_id(), goodsEntity.getBody(), goodsEntity.getTotal_fee() * 100);
        }

        private void toBindPhoneNum() {
            context.startActivity(new Intent(context, PhoneNumActivity.class));
        }
    }

    /******************************************** 语音 ****************************************/
    /**
     * 开始合成
     */
    private void startRead(String text, String voice) {
        // A new synthesizer is created for each read, using the cloud engine and the given voice.
        final SpeechSynthesizer mSynthesizer = SpeechSynthesizer.createSynthesizer(context, null);
        mSynthesizer.setParameter("params", null);
        mSynthesizer.setParameter("engine_type", "cloud");
        mSynthesizer.setParameter("voice_name", voice);
        //设置合成语速
        mSynthesizer.setParameter("speed", "50");
        //设置合成音调
        mSynthesizer.setParameter("pitch", "50");
        //设置合成音量
        mSynthesizer.setParameter("volume", "80");
        // Stream type 3 is AudioManager.STREAM_MUSIC.
        mSynthesizer.setParameter("stream_type", "3");

        // 设置播放合成音频打断音乐播放
        mSynthesizer.setParameter("request_audio_focus", "true");

        // A non-zero return means speaking did not start, and the user gets a toast with the code.
        int code = mSynthesizer.startSpeaking(text, mSynListener);
        if (code != 0) {
            // 21001: 语音组件未安装
            if (code == 21001) {
                Toast.makeText(context, "语音组件未安装", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, "语音合成失败,错误码: " + code, Toast.LENGTH_LONG).show();
            }
        }
    }

}
