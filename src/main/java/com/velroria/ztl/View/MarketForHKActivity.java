/*
 * Shows live quote details for one stock code taken from the intent, with a period selector that
 * swaps chart fragments into R.id.main_zbj and a pager of market fragments. init reads the refresh
 * interval and host from SharedUtil and builds quote URLs from host, code and the current time.
 * Results reach the views through MainPresenter, or through EventBus for order-book data. Periodic
 * refresh runs on mhandler: each message fetches one quote and re-posts itself after range_int ms
 * unless the setting is "nofresh". onResume restarts that loop, onStop cancels it, and onDestroy
 * broadcasts an exit event.
 */
package com.velroria.ztl.View;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.velroria.ztl.Base.BaseActivity;
import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.Base.DialogAdapater;
import com.velroria.ztl.Base.MyBannerAdapter;
import com.velroria.ztl.Base.MyViewPagerAdapter;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Fragments.DayLineFragment;
import com.velroria.ztl.Fragments.FiveDayFragment;
import com.velroria.ztl.Fragments.MarketLeftFragmentForHK;
import com.velroria.ztl.Fragments.MarketReportFragment;
import com.velroria.ztl.Fragments.MarketRightFragmentForHK;
import com.velroria.ztl.Fragments.MinFragment;
import com.velroria.ztl.Fragments.MinutesFiveLineFragment;
import com.velroria.ztl.Fragments.MinutesFragment;
import com.velroria.ztl.Fragments.MonthLineFragment;
import com.velroria.ztl.Fragments.ReportFragment;
import com.velroria.ztl.Fragments.WeekLineFragment;
import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.Model.NewMarketDetaiEntity;
import com.velroria.ztl.Presenter.MainPresenter;
import com.velroria.ztl.Presenter.MainPresenterCompl;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.page.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity is its own click listener, so one onClick serves the back, search, notice,
 * add-stock and 15-minute taps registered in init.
 */
public class MarketForHKActivity extends BaseActivity implements View.OnClickListener{

    // 视图由 MarketForHKActivity$$ViewBinder 绑定
    ImageView img_search;
    ImageView img_back;
    TextView text_name;
    TextView text_time;
    TextView text_lastPx;
    TextView text_firstPx;
    TextView text_prevclsPx;
    TextView text_up;
    TextView text_uppercent;
    TextView text_trdVol;
    TextView stock_TrdAmt;
    private TabLayout tablayout;
    RadioGroup radio_gp;
    ImageView img_noise;
    LinearLayout layout;
    RadioButton radiobutton;
    Button btn_add;
    ScrollView scrollView;
    private MainPresenter mainPresenter;
    private DialogAdapater dialogAdapater;
    private ViewPager viewPager, viewpager_market;
    private final String[] tabTitles = {"信号", "公告", "诊股", "相似K线", "时间效应"};
    // 加载Fragment
    private BaseFragment minutesFragment = null;
    private BaseFragment fiveDayFragment = null;
    /**
     * Read once in init from the stockcode extra; it goes into every quote URL and every chart
     * fragment.
     */
    private String code;
    private String name;
    private String host;
    /**
     * Raw checkrange setting, compared with "nofresh" before every reschedule.
     */
    private String range;
    private String url_market;
    /**
     * Delay in ms between refreshes: 5000 from the first branch in init, parsed from range in the
     * last, and left at 0 for "nofresh", where no reschedule happens.
     */
    private int range_int;

    @Override
    protected int getContentId() {
        return R.layout.activity_market_hk;
    }

    @Override
    public boolean isOpenStatus() {
        return false;
    }

    @Override
    protected void init() {
        super.init();
        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);
        // Focus goes to the ScrollView itself so it holds the initial focus.
        scrollView.requestFocus();
        this.range = SharedUtil.getString("checkrange");
        // Stored before any request or fragment below is started.
        SharedUtil.putString("stocktype_market", "HK");
        if (range == "") {
            range_int = 5000;
        } else if (range.equals("nofresh")) {
            // 不自动刷新
        } else {
            // Any other value must be a decimal integer, or parseInt throws NumberFormatException
            // and init fails; "3000" gives a three-second refresh.
            range_int = Integer.parseInt(range);
        }
        // 初始化viewpager
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        tablayout = (TabLayout)findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);//个股viewpager
        viewpager_market = (ViewPager) findViewById(R.id.market_viewpager);//大盘viewpager
        // Needs viewpager_market, so the findViewById calls above must run first.
        initMarketViewPager(viewpager_market);
        img_back.setOnClickListener(this);
        img_search.setOnClickListener(this);
        img_noise.setOnClickListener(this);
        btn_add.setOnClickListener(this);
        mainPresenter = new MainPresenterCompl(this);
        dialogAdapater = new DialogAdapater(this);
        Intent intent = getIntent();
        // If the extra is missing, code is null and String.format writes the text "null" into
        // every URL.
        code = intent.getStringExtra("stockcode");
        name = intent.getStringExtra("stockname");
        host = SharedUtil.getString("host");
        long nowtime = MyUtils.getNowTime();
        // With code X and time t this gives host +
        // /oxapi2/quote/v2/quote/info?ID=X&time=t&delay=1; the time is captured once here and not
        // updated.
        url_market = String.format(host+"/oxapi2/quote/v2/quote/info?ID=%s&time=%s&delay=1",code,nowtime);//time采集当前时间
        //添加自选股
        mainPresenter.doGetStock(this,btn_add,"/oxapi2/user/get_stock?_id=%s&_name=default0",code);
        String url_zx = String.format(host+"/oxapi2/quote/v2/quote/list?IDs=%s&delay=1",code);
        // The callback of this first request only sets the time label and starts the refresh loop;
        // the price fields come from doGetMarket below.
        OkGo.<String>get(url_market)     // 请求方式和请求url
                .tag(this)                       // 请求的 tag, 主要用于取消对应的请求
                .cacheKey("trad")          // 设置当前请求的缓存key,建议每个不同功能的请求设置一个
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        NewMarketDetaiEntity newMarketDetaiEntity = gson.fromJson(s, NewMarketDetaiEntity.class);
                        NewMarketDetaiEntity.DataBean dataBeans = newMarketDetaiEntity.getData();

                        String data1 = dataBeans.getTrdTm();
                        // A JSON null and the literal text "null" both become empty, so the label
                        // never shows "null".
                        if (data1 == null || data1.equals("null")) {
                            data1 = "";
                        }
                        String data2 = dataBeans.getTP();
                        if (data2 == null || data2.equals("null")) {
                            data2 = "";
                        }
                        // Clearing pending messages first leaves a single refresh chain, even if
                        // onResume has already started one.
                        mhandler.removeCallbacksAndMessages(null);
                        if (!"nofresh".equals(range)) {
                            // No chain starts here for "nofresh", where range_int would be 0.
                            mhandler.sendMessageDelayed(mhandler.obtainMessage(), range_int);
                        }
                        // TP and TrdTm are joined with no separator.
                        text_time.setText(data2 + data1);
                    }
                });
        mainPresenter.doGetMarket(this, url_market, text_time, text_lastPx, text_firstPx, text_prevclsPx, text_up, text_uppercent, text_trdVol, stock_TrdAmt);//时间，现价，今开，昨收,涨跌额,涨跌幅,成交量,成交额
        mainPresenter.doShowTablayout(this,url_market,viewPager,tablayout,myViewPagerAdapter);
        text_name.setText(name+"("+code+")");
        getMarketData(code);
        radiobutton.setOnClickListener(this);
        // This click runs before the checked-change listener is registered below, so it checks the
        // first child without swapping fragments; the MinutesFragment shown next provides the
        // default chart.
        radio_gp.getChildAt(0).performClick();//默认分时线
        //分时图
        showFragment(R.id.main_zbj, new MinutesFragment(), "stockcode", code);
        getMarketData(code);
        //切换K线周期
        radio_gp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.market_rb_15minutes:           //分钟线
                        showFragment(R.id.main_zbj, new MinFragment(), "stockcode", code);
                        break;
                    case R.id.market_rb_day:            //日线
                        showFragment(R.id.main_zbj, new DayLineFragment(), "stockcode", code);
                        EventBus.getDefault().post(new EventData("line", "Day"));
                        break;
                    case R.id.market_rb_5day:              //5日线
                        showFragment(R.id.main_zbj, new FiveDayFragment(), "stockcode", code);
                        EventBus.getDefault().post(new EventData("line", "5Day"));
                        break;
                    case R.id.market_rb_month:          //月线
                        showFragment(R.id.main_zbj, new MonthLineFragment(), "stockcode", code);
                        EventBus.getDefault().post(new EventData("line", "Month"));
                        break;
                    case R.id.market_rb_minutes:            //1分时
                        showFragment(R.id.main_zbj, new MinutesFragment(), "stockcode", code);
                        EventBus.getDefault().post(new EventData("line", "1Min"));
                        break;
                    case R.id.market_rb_5minutes:           //5分时
                        showFragment(R.id.main_zbj, new MinutesFiveLineFragment(), "stockcode", code);
                        EventBus.getDefault().post(new EventData("line", "5Min"));
                        break;
                    case R.id.market_rb_week:           //周线
                        showFragment(R.id.main_zbj, new WeekLineFragment(), "stockcode", code);
                        EventBus.getDefault().post(new EventData("line", "Week"));
                        break;
                }
            }
        });
    }

    /**
     * Created as a field on the thread that builds the activity, so messages run on that thread's
     * looper. Each message triggers one quote fetch and, unless refresh is off, schedules the
     * next message range_int ms later.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Unlike url_market this asks for grade=5, and it takes a new time on every message.
            String hosturl = host + "/oxapi2/quote/v2/quote/info?ID=%s&grade=5&time=%s&delay=1";
            long nowtime = MyUtils.getNowTime();
            String url = String.format(hosturl, code, nowtime);//time采集当前时间
            // Fills the same eight views as the first doGetMarket call in init.
            mainPresenter.doGetMarket(getApplicationContext(), url, text_time, text_lastPx, text_firstPx, text_prevclsPx, text_up, text_uppercent, text_trdVol, stock_TrdAmt);//时间，现价，今开，昨收
            if (!"nofresh".equals(range)) {
                // Each run posts one new delayed message; removeCallbacksAndMessages on this
                // handler breaks the chain.
                sendMessageDelayed(obtainMessage(), range_int);
            }
        }
    };

    //按刷新间隔循环发送行情刷新消息
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Sends one refresh message every range_int ms with no exit; an interrupt is swallowed
            // and the loop goes on.
            while (true) {
                try {
                    Thread.sleep(range_int);
                } catch (InterruptedException e) {
                }
                mhandler.sendMessage(mhandler.obtainMessage());//发消息

            }
        }
    };
    private void getMarketData(String code) {
        //五档盘口
        final String url = String.format(host+"/oxapi2/quote/v2/quote/info?ID=%s&grade=5&time=%s&delay=1",code,MyUtils.getNowTime());
        OkGo.<String>get(url)     // 请求方式和请求url
                .tag(this)                       // 请求的 tag, 主要用于取消对应的请求
                .cacheKey("detail")          // 设置当前请求的缓存key,建议每个不同功能的请求设置一个
                .cacheMode(CacheMode.DEFAULT)    // 缓存模式，详细请看缓存介绍
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        NewMarketDetaiEntity newMarketDetaiEntity = gson.fromJson(s, NewMarketDetaiEntity.class);
                        NewMarketDetaiEntity.DataBean dataBean = newMarketDetaiEntity.getData();
                        // The data is not shown here; it goes out on EventBus under
                        // marketdetaildata for any subscriber.
                        EventBus.getDefault().post(new EventData("marketdetaildata", dataBean));//股票信息，key表头，五档，买卖盘口.etc
                    }
                });
    }
    /**
     * Builds a news and announcements adapter for the given pager, each fragment receiving code
     * under stockcode, so code must already be set.
     */
    private void initViewPager(ViewPager viewPager) {
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new ReportFragment(), "新闻", "stockcode", code);
        adapter.addFragment(new MarketReportFragment(), "公告","stockcode",code);
        viewPager.setAdapter(adapter);
    }

    private void initMarketViewPager(ViewPager viewPager) {
        MyBannerAdapter adapter = new MyBannerAdapter(getSupportFragmentManager());
        // Both market fragments get no stock-code argument, unlike the chart fragments.
        adapter.addFragment(new MarketLeftFragmentForHK(), null);//上证大盘
        adapter.addFragment(new MarketRightFragmentForHK(), null);//自选大盘
        viewPager.setAdapter(adapter);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_search:
                Intent intent2 = new Intent(this, SearchStockActivity.class);
                startActivity(intent2);
                // The search screen replaces this one, so going back from search does not return
                // here.
                finish();
                break;
            case R.id.btn_addstock:
                // Only the not-logged-in notice is handled here; a logged-in tap does nothing in
                // this method.
                if (SharedUtil.getString("id") == "") {//未登录
                    Toast.makeText(this, "请登录后操作", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.market_rb_15minutes:
                // Passes layout, radiobutton and code to the presenter's dialog.
                mainPresenter.doGetShowDialog(this, dialogAdapater, layout, radiobutton, code);
                break;
            case R.id.img_noise:
                // The icon changes before the notice screen opens with this stock's name and code.
                img_noise.setImageResource(R.drawable.ic_notifications_white_24dp);
                Intent intent3 = new Intent(this, NoticeActivity.class);
                intent3.putExtra("stockname",name);
                intent3.putExtra("stockcode",code);
                startActivity(intent3);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted after super.onDestroy so subscribers learn that the quote screen has closed.
        EventBus.getDefault().post(new EventData("ExitMarket",null));//通知退出行情页
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the refresh chain while the screen is not visible.
        mhandler.removeCallbacksAndMessages(null);//停止行情定时
    }


    @Override
    protected void onResume() {
        super.onResume();
        mhandler.removeCallbacksAndMessages(null);//停止行情定时
        // Sends one immediate message, so a refresh runs on each resume even with "nofresh"; it
        // reschedules only when refresh is on.
        mhandler.sendMessage(mhandler.obtainMessage());//发消息
    }
}
