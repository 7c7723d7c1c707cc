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
import android.os.Looper;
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

/**
 * Presenter behind the main screens. It also acts as the click and checked-change listener, so
 * views wired with setOnClickListener(this) are handled by this class's onClick.
 */
public class MainPresenterCompl implements MainPresenter ,View.OnClickListener,CompoundButton.OnCheckedChangeListener {
    private Context context;
    private Activity activity;
    private Handler handler ;
    private List<SearchEntity.ResultsBean> historyEntities, getHistoryEntities;
    private SQLiteDatabase dbWrite;
    private SQLiteDatabase dbRead;
    private VoiceAdapter voiceAdapter;
    private ZonggubenAdapter zonggubenAdapter;
    private String url;
    private static final int UPDATE = -1;
    private static final int ADD = 1;
    private static final int NOTHING = 0;
    private static final int REFRESH_COMPLETEVOICE = 273;
    private static final int EDITTEXT_CHANGED = 274;
    private static final int SEND_USER_INFO = 66560;
    private static final int TO_BIND_PHONE_NUM = 66304;
    private static final int TO_LOGIN = 66048;
    private static final int TO_PAY = 65792;
    private static final int UPDATEKLINEDATA = 1;
    private int    time ;
    private Button btnsend;
    private static final int UNCOMPLETEDATE = 0;
    private static final int COMPLETEDATE = 1;
    private EditorAdapter editorAdapter;
    private List<DialogEntity> datas;
    private SignalAdapter signalAdapter;
    private SwipeRefreshLayout swipeRefreshLayoutVoice;
    private List<ModelIdEntity> editorIDList,editorSelect;
    private DialogAdapater dialogAdapater2;
    private SignalTypeDialogAdapater signalTypeDialogAdapater;
    private List<StockEntity.DataBean> stockData;
    private List<StockEntity.DataBean> stayStockData;
    private List<StockEntity.DataBean> stockDataTop;
    List<StockEntity.DataBean> speciallData;
    List<StockEntity.DataBean> speciallStayData;
    StockEntity stockSpecialEntity;
    List<NewsEntity.DataBean> voicedata;
    private ItemTouchHelper mItemTouchHelper;
    private static MyViewPagerAdapter myViewPagerAdapter;
    private String sign_in;
    private Dialog dialog_load;
    private Dialog dialog_login;
    private Dialog dialog;
    private SignaSstatslAdapter   signaSstatslAdapter;
    private List<SignalSsatsEntity.DataBean> stayData,ssatsdata;
    private ProgressDialog progressDialog;
    private SignalDialogAdapater dialogAdapater;
    private SignalDialogDescAdapater dialogAdapater3;
    private ReportAdapter reportAdapter;
    private EditText edit_account, edit_pass;
    private String getAdjustID,dialogCode;
    private List<String> hotid;
    private int count=1;
    private AllSignalAdapter allSignalAdapter,optionalAdapter;
    private Button btn_sure;
    private int flag=0;
    private int optionalFlag=0;
    private int optionalFlag2=0;
    private List<String> allid;
    private int btnflag=0;
    private List<String> typeList;
    private  CheckBox checkBox_more=null;
    private   CheckBox checkBox_less=null;
    private CheckBox checkBox_between=null;
    private String getStr =null;
    private    EditText minEditText=null;
    private   EditText maxEditText=null;
    private    EditText editText_more=null;
    private  EditText   editText_less=null;
    private String Signalperiod;
    List<FactorEntity.DataBean> industrylist;
    private  EditText editText_front=null;
    private EditText editText_end=null;
    private String   factor_id;
    private String factor_q1;
    private String  factor_q3;
    private List<FactorEntity.DataBean> dataHot;
    private List<FactorEntity.DataBean> dataBeanAlready;
    protected MyDataParse mData;
    /**
     * K线图界面组合
     */
    private MyInteractiveKLineLayout kLineLayout;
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
    private List<StockMinutesEntity.DataBean> stockMinutesData;
    private List<StockMinutesEntity.DataBean> fiveDayDataList;
    private AddStockEntity addStockEntity;
    private XRecyclerView xRecyclerView;

    /**
     * Every construction registers a separate EventBus subscriber.
     */
    public MainPresenterCompl(Context context) {

        this.context = context;
        EventBus.getDefault().register(this);

    }


    protected SparseArray<String> stringSparseArray;

    private String[] voiceName = {"xiaoyan","xiaoyu","catherine","henry","vimary","vixy","xiaoqi","vixf","xiaomei","xiaolin","xiaorong","xiaoqian","xiaokun","xiaoqiang","vixying","xiaoxin","nannan","vils"};

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the presenter. Build
     * the presenter on the main thread so these callbacks can touch views. Only EDITTEXT_CHANGED
     * and REFRESH_COMPLETEVOICE do anything; every other "what" is only logged.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.d("print", "handleMessage: what = " + msg.what);
            int what = msg.what;
            if (what != REFRESH_COMPLETEVOICE) {
                if (what == EDITTEXT_CHANGED) {
                    // The search URL travels in the Bundle under "format" and the target adapter
                    // in msg.obj, as filled in by the search text watcher.
                    String format = msg.getData().getString("format");
                    Log.e("input", "handleMessage" + format);
                    final SearchAdapter adapter = (SearchAdapter) msg.obj;
                    // Inside this anonymous Handler, "this" is the Handler, not the presenter. Any
                    // cancel by tag must use the same object.
                    OkGo.get(format)
                            .tag(this)
                            .cacheKey("search")
                            .cacheMode(CacheMode.DEFAULT)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    SearchEntity searchEntity = new Gson().fromJson(s, SearchEntity.class);
                                    // setDatas replaces the list shown, so the latest finished
                                    // request decides what the user sees.
                                    adapter.setDatas(searchEntity.getResults());
                                }
                            });
                }
            } else {
                // Reads the url field, which must be set before REFRESH_COMPLETEVOICE is sent. The
                // spinner is stopped only after getVoice has been started.
                getVoice(url);
                swipeRefreshLayoutVoice.setRefreshing(false);
            }
        }
    };

    private final String[] tabTitles = {"分时信号", "诊股", "时间效应", "相似K线", "筹码分布", "研报", "新闻", "公告", "问董秘"};
    private final String[] tabTitlesForHK = {"新闻", "公告", "简况", "相似K线"};

    /**
     * 验证码倒计时
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            btnsend.setText(time + "s再发送");
            btnsend.setEnabled(false);
            time--;
            // The next tick is posted before the time check, so the removeCallbacks below must
            // come after this line. If the order is reversed, the countdown never stops.
            handler.postDelayed(this, 1000);
            if (time < 0) {
                handler.removeCallbacks(runnable);
                btnsend.setEnabled(true);
                btnsend.setText(R.string.sendcode);
            }
        }
    };

    /**
     * Only speaking progress is logged; every other synthesis event is ignored.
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
        // Builds the search screen. It loads saved history from the "search" table, shows it under
        // a "clear" footer, and sends typed keywords to the server after a 0.5 s pause. A chosen
        // row is saved to history and its market page is opened.
        MyDatabase databaseHelper = new MyDatabase(activity);
        dbRead = databaseHelper.getReadableDatabase();
        dbWrite = databaseHelper.getWritableDatabase();
        View footerView = LayoutInflater.from(activity).inflate(R.layout.history_lv_foot, null);
        final LinearLayout layout_clean = footerView.findViewById(R.id.layout_clean);
        // The footer is added before setAdapter below, which ListView requires on older Android
        // versions. It also makes ListView wrap the adapter in a HeaderViewListAdapter, which the
        // click handler unwraps.
        searchListView.addFooterView(footerView);
        layout_clean.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Deletes every history row. The field is then pointed at a new empty list, so the
                // text watcher, which reads the field, also shows nothing when the box is cleared.
                dbWrite.execSQL("DELETE FROM search");
                getHistoryEntities = new ArrayList<>();
                mSearchAdapter.setDatas(getHistoryEntities);
                layout_clean.setVisibility(View.GONE);
            }});



        // No selection or ordering is given, so rows come back in the table's own order. Each pick
        // below inserts a new row, and nothing here checks for an existing entry.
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
        // With no history the clear footer stays hidden.
        if (getHistoryEntities.size() == 0) {
            layout_clean.setVisibility(View.GONE);
        } else {
            // addDatas appends to whatever the adapter already holds.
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
                // Clearing the box brings back the saved history instead of search results. The
                // footer is shown only when that history is non-empty.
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
                    // %S upper-cases the keyword, so "pa" is sent as "PA". The host is read from
                    // SharedUtil on every keystroke.
                    String format = String.format(SharedUtil.getString("host")+"/quote/stocks/search?keyword=%S", searchText);
                    Message msg = mHandler.obtainMessage();
                    msg.what = EDITTEXT_CHANGED;
                    // The adapter rides in the message so the delayed request knows which list to
                    // fill.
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
                // Once a footer is added, getAdapter returns the wrapper. No headers are added, so
                // the list position equals the index in the wrapped adapter.
                if (searchListView.getAdapter() instanceof HeaderViewListAdapter) {
                    HeaderViewListAdapter wrappedAdapter = (HeaderViewListAdapter) searchListView.getAdapter();
                    adapter = (SearchAdapter) wrappedAdapter.getWrappedAdapter();
                    itemAtPosition = adapter.getItem(position);
                } else {
                    adapter = (SearchAdapter) searchListView.getAdapter();
                    itemAtPosition = adapter.getItem(position);
                }

                if (null != itemAtPosition) {
                    SearchEntity.ResultsBean searchEntity = (SearchEntity.ResultsBean) itemAtPosition;
                    // Only the chosen stock is written. The insert runs on a background thread and
                    // reads the field when it runs, after the screen may already have finished.
                    historyEntities = new ArrayList<SearchEntity.ResultsBean>();
                    historyEntities.add(searchEntity);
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
                    // Opens the stock page and closes the search screen, so returning from the
                    // stock page skips search.
                    MyUtils.startMarketActivity(activity, searchEntity.getStock_code(), searchEntity.getStock_name());
                    activity.finish();

                }

            }
        });
    }

    @Override
    public void doGetClean(EditText editText) {
        editText.setText("");
    }

    /**
     * 登录界面
     */
    @Override
    public void doLoginActivity (Activity activity, EditText edit_account, EditText edit_pass, Button btn_ensure, final ImageView img_clean){
        this.edit_account = edit_account;
        this.edit_pass = edit_pass;
        this.activity = activity;
        btn_ensure.setOnClickListener(this);
        img_clean.setOnClickListener(this);
        edit_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear icon shows only while the account field has text.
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
        // Needed by the countdown runnable, which updates this button.
        this.  btnsend=btnSend;
        /**
         * 发送
         */
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a network connection nothing is sent and the countdown does not start.
                if (!Network.isNetworkAvailable(activity)) {
                    Toast.makeText(activity, "当前没有网络，请连接网络。", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    String phone = String.valueOf(editAcount.getText());
                    if (TextUtils.isEmpty(phone)) {
                        Toast.makeText(activity, "请输入邮箱号", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (!TextUtils.isEmpty(phone) && IsPhoneOrMail.checkEmail(phone)) {
                        // The progress dialog is dismissed only inside onSuccess.
                        showDialogProgress(activity);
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
                                // A fresh Handler is created on each successful send, and the
                                // countdown posts to it.
                                handler = new Handler();
                                // Length of the resend wait in seconds; see the runnable for how
                                // many ticks this gives.
                                time = 30;
                                handler.postDelayed(runnable, 1000);//延迟1秒发送，执行runnable中的任务；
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

                final Map<String, String> params = new HashMap<>();
                final String account = String.valueOf(editAcount.getText());
                String password = String.valueOf(editPass.getText());
                String random_code = String.valueOf(editCode.getText());
                final String key1 = "password";
                final String key2 = "password1";
                final Account myAccount = new Account();
                myAccount.setPwd(password);
                myAccount.setId(account);
                params.put("_id", account);
                params.put("_id", account);
                // Both password forms come from Account after setPwd, so the server and the
                // returned Intent get the same values.
                params.put(key1, myAccount.getPassword());
                params.put(key2, myAccount.getPassword1());
                params.put("type", "email");
                params.put("app_name", "ztlApps");
                params.put("random_code", random_code);
                // Only account and password are checked here. An empty verification code is still
                // sent and left to the server.
                if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
                    // getPostjson returns the response body directly, so the call runs off the
                    // main thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            String url = SharedUtil.getString("host")+"/oxapi2/user/ModifyPWD";
                            MyOkhttpPostUtil postUtil = new MyOkhttpPostUtil(activity);
                            String jsonres = postUtil.getPostjson(url, params);
                            Object loginentity = new Gson().fromJson(jsonres, FindpassEntity.class);
                            // Gson returns null for a null or empty body, and then nothing is
                            // shown at all.
                            if (loginentity != null) {
                                FindpassEntity entity = (FindpassEntity) loginentity;
                                entity.getText();
                                int code = entity.getCode();
                                // Code 0 means the password was changed. Any other code is shown
                                // to the user as a wrong verification code.
                                if (code == 0) {
                                    // A worker thread needs a Looper before it can show a Toast.
                                    // Looper.loop() does not return until the looper quits, so
                                    // nothing after it in this thread runs.
                                    Looper.prepare();
                                    Toast.makeText(activity, "修改成功！", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent();
                                    intent.putExtra("email", account);
                                    intent.putExtra("pass", myAccount.getPassword());
                                    intent.putExtra("pass1", myAccount.getPassword1());
                                    // Returns the email and both password forms under Api.FINDBACK
                                    // so the calling screen can use them.
                                    activity.setResult(Api.FINDBACK, intent);
                                    activity.finish();
                                    Looper.loop();
                                } else {
                                    Looper.prepare();
                                    Toast.makeText(activity, "请输入正确的验证码！！", Toast.LENGTH_SHORT).show();
                                    Looper.loop();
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



}
