/*
 * Shows the quote screen for one index code taken from the launching Intent. init reads the
 * refresh setting and server host from SharedUtil, wires the click handlers, and starts requests
 * through the presenter and OkGo for the live quote, the list status and the detail statistics. A
 * chart fragment in container main_zbj is replaced whenever the RadioGroup selection changes, and
 * an EventBus post names the new line type. While the status is not closed or suspended, a
 * background thread wakes every range_int milliseconds and posts to mhandler, which re-fetches the
 * quote. init dereferences the bound view fields at once, so the generated binder must have filled
 * them first.
 */
package com.velroria.ztl.View;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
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
import com.velroria.ztl.Base.DialogAdapater;
import com.velroria.ztl.Base.MyBannerAdapter;
import com.velroria.ztl.Base.MyViewPagerAdapter;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Fragments.DayLineFragment;
import com.velroria.ztl.Fragments.MarketLeftFragment;
import com.velroria.ztl.Fragments.MarketReportFragment;
import com.velroria.ztl.Fragments.MarketRightFragment;
import com.velroria.ztl.Fragments.MinFragment;
import com.velroria.ztl.Fragments.MinutesFiveLineFragment;
import com.velroria.ztl.Fragments.MinutesFragment;
import com.velroria.ztl.Fragments.MonthLineFragment;
import com.velroria.ztl.Fragments.ReportFragment;
import com.velroria.ztl.Fragments.WeekLineFragment;
import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.Model.MarketDetaiEntity;
import com.velroria.ztl.Model.TradingEntity;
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
 * 沪深股指数
 */

public class MarketIndexActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = MarketIndexActivity.class.getSimpleName();
    private MainPresenter mainPresenter;
    /**
     * These fields are package-visible rather than private so that the generated binder in the
     * same package can assign and clear them.
     */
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
    RadioGroup radio_gp;
    ImageView img_noise;
    LinearLayout layout;
    RadioButton radiobutton;
    Button btn_add;
    ScrollView scrollView;
    TextView text_zuidi;
    TextView text_zhangjiashu;
    TextView text_chengjiaoe;
    TextView text_diejiashu;
    TextView text_zuigao;
    TextView text_zhenfu;
    TextView text_pingjiashu;

    private TabLayout tablayout;
    private ViewPager viewPager;
    /**
     * code and name come from the Intent extras; url_market is built once in init and reused by
     * every refresh from mhandler.
     */
    private String code, name, url_market;
    /**
     * range is the raw "checkrange" setting, and range_int is the refresh interval in milliseconds
     * passed to Thread.sleep.
     */
    private String range;
    private int range_int;
    private DialogAdapater dialogAdapater;

    @Override
    protected int getContentId() {
        return R.layout.activity_marketindex;
    }

    @Override
    protected void init() {
        super.init();
        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);
        scrollView.requestFocus();
        // With an empty setting the interval is 5000 ms. With "nofresh" range_int is left
        // unchanged and the polling thread is not started later. Any other value is parsed as
        // milliseconds, so "3000" gives a 3-second refresh, and a non-numeric value throws
        // NumberFormatException.
        range = SharedUtil.getString("checkrange");
        if (range == "") {
            range_int = 5000;
        } else if (range.equals("nofresh")) {
        } else {
            range_int = Integer.parseInt(range);
        }
        // This adapter is filled and attached by the presenter in doShowTablayout.
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        tablayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tablayout.setTabGravity(TabLayout.GRAVITY_FILL);
        img_back.setOnClickListener(this);
        img_search.setOnClickListener(this);
        img_noise.setOnClickListener(this);
        btn_add.setOnClickListener(this);
        mainPresenter = new MainPresenterCompl(this);
        dialogAdapater = new DialogAdapater(this);
        Intent intent = getIntent();
        // code must have at least six characters, because the title label takes substring(0, 6).
        code = intent.getStringExtra("stockcode");
        name = intent.getStringExtra("stockname");
        String host = SharedUtil.getString("host");
        long time = MyUtils.getNowTime();
        // The time parameter is fixed when the URL is built, so every later refresh repeats the
        // same time value.
        url_market = String.format(host + "/oxapi2/quote/v2/quote/info?ID=%s&time=%s&delay=1", code, time);
        // The presenter receives btn_add together with a path template containing %s and the code.
        mainPresenter.doGetStock(this, btn_add, "/oxapi2/user/get_stock?_id=%s&_name=default0", code);
        String format = String.format(host + "/oxapi2/quote/v2/quote/list?IDs=%s&delay=1", code);
        // The request is tagged with this activity and cached under the key "trad" in OkGo's
        // DEFAULT cache mode.
        OkGo.<String>get(format)
                .tag(this)
                .cacheKey("trad")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        Gson gson = new Gson();
                        TradingEntity tradingEntity = gson.fromJson(body, TradingEntity.class);
                        // An empty data list is logged with the request URL, and the time label
                        // keeps its previous text.
                        if (tradingEntity.getData().size() == 0) {
                            Log.w(TAG, "onSuccess: " + format);
                            return;
                        } else {
                            TradingEntity.DataBean dataBean = tradingEntity.getData().get(0);
                            String time = dataBean.getTrdTm();
                            String tp = dataBean.getTP();
                            // The refresh thread starts only when the status text contains neither
                            // 收盘 nor 休市 and the setting is not "nofresh"; a null status counts as
                            // open.
                            if ((tp != null && (tp.indexOf("收盘") > -1 || tp.indexOf("休市") > -1)) || range.equals("nofresh")) {
                            } else {
                                new Thread(mRunnable).start();
                            }
                            // A status beginning with "E" or equal to 收盘 is shown as 收盘 plus
                            // characters 5–18 of the trade time. Any other non-null status is used
                            // as the prefix for the same 14 characters. A null status shows only
                            // characters 5–15.
                            if(tp != null){
                                if(tp.startsWith("E") || tp.equals("收盘")){
                                    text_time.setText("收盘  " + time.substring(5, 19));
                                }else{
                                    text_time.setText(tp + time.substring(5, 19));
                                }
                            }else {
                                text_time.setText(time.substring(5, 16));
                            }
                        }
                    }
                });

        // The presenter fills the header price, change and volume labels from url_market.
        mainPresenter.doGetMarket(this, url_market, text_time, text_lastPx, text_firstPx, text_prevclsPx, text_up, text_uppercent, text_trdVol, null);
        mainPresenter.doShowTablayout(this, url_market, viewPager, tablayout, adapter);
        text_name.setText(name + "(" + code.substring(0, 6) + ")");
        getMarketData(code);
        radiobutton.setOnClickListener(this);
        // The first button is clicked before the listener is set at 254, so no change callback
        // fires; the minute chart is therefore shown explicitly on the next line.
        radio_gp.getChildAt(0).performClick();
        showFragment(R.id.main_zbj, new MinutesFragment(), "stockcode", code);
        getMarketData(code);
        // Each selection replaces main_zbj with a new fragment instance carrying the code under
        // "stockcode", and posts an EventData with key "line" naming the period. The 15-minute
        // case passes no argument and posts no event.
        radio_gp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.market_rb_5minutes:
                        showFragment(R.id.main_zbj, new MinutesFiveLineFragment(), "stockcode", code);
                        EventBus.getDefault().post(new EventData("line", "5Min"));
                        break;
                    case R.id.market_rb_minutes:
                        showFragment(R.id.main_zbj, new MinutesFragment(), "stockcode", code);
                        EventBus.getDefault().post(new EventData("line", "1Min"));
                        break;
                    case R.id.market_rb_day:
                        showFragment(R.id.main_zbj, new DayLineFragment(), "stockcode", code);
                        EventBus.getDefault().post(new EventData("line", "Day"));
                        break;
                    case R.id.market_rb_month:
                        showFragment(R.id.main_zbj, new MonthLineFragment(), "stockcode", code);
                        EventBus.getDefault().post(new EventData("line", "Month"));
                        break;
                    case R.id.market_rb_week:
                        showFragment(R.id.main_zbj, new WeekLineFragment(), "stockcode", code);
                        EventBus.getDefault().post(new EventData("line", "Week"));
                        break;
                    case R.id.market_rb_15minutes:
                        showFragment(R.id.main_zbj, new MinFragment(), null, null);
                        break;
                }
            }
        });
    }

    /**
     * Fetches the detail quote for code and fills the high, low, turnover, amplitude and
     * rise/flat/fall count labels. The response is cached under the key "detail".
     */
    private void getMarketData(String code) {
        String host = SharedUtil.getString("host");
        String format = String.format(host + "/oxapi2/quote/v2/quote/info?ID=%s&delay=1", code);
        OkGo.<String>get(format)
                .tag(this)
                .cacheKey("detail")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        Gson gson = new Gson();
                        MarketDetaiEntity marketDetaiEntity = gson.fromJson(body, MarketDetaiEntity.class);
                        MarketDetaiEntity.DataBean marketData = marketDetaiEntity.getData();
                        text_zuidi.setText("" + MyUtils.getNumberFormat2(marketData.getLowPx()));
                        text_zuigao.setText("" + MyUtils.getNumberFormat2(marketData.getHighPx()));
                        // The high and low are each coloured against the previous close, using
                        // getKlineColor from the base class.
                        text_zuigao.setTextColor(getKlineColor(marketData.getHighPx(), marketData.getPrevClsPx()));
                        text_zuidi.setTextColor(getKlineColor(marketData.getLowPx(), marketData.getPrevClsPx()));
                        String volUnit = MyUtils.getVolUnit(marketData.getTrdAmt());//成交额
                        text_chengjiaoe.setText(volUnit);
                        // The two ±10 % bounds come from the previous close; for example, a close
                        // of 10.00 gives 11.00 and 9.00.
                        float zhangjiaxiane = marketData.getPrevClsPx() * (1 + 0.1f);
                        String zhangjia = MyUtils.getNumberFormat2(zhangjiaxiane);
                        float dijiaxiane = marketData.getPrevClsPx() * (1 - 0.1f);
                        String dijia = MyUtils.getNumberFormat2(dijiaxiane);
                        // The amplitude is multiplied by 100 before formatting, so a ratio of
                        // 0.0235 becomes 2.35 followed by "%".
                        text_zhenfu.setText(MyUtils.getNumberFormat2(marketData.getZf() * 100) + "%");
                        int wins = marketData.getWins();
                        int draws = marketData.getDraws();
                        int loses = marketData.getLoses();
                        text_zhangjiashu.setText("" + MyUtils.getNumberFormat(wins));
                        // Counts are coloured only when they are positive. Wins are passed against
                        // 0, and losses are negated so that they fall below 0. The flat count is
                        // never coloured.
                        if (wins > 0) {
                            text_zhangjiashu.setTextColor(getKlineColor(wins, 0));
                        }
                        text_diejiashu.setText("" + MyUtils.getNumberFormat(loses));
                        text_pingjiashu.setText("" + MyUtils.getNumberFormat(draws));
                        if (loses > 0) {
                            text_diejiashu.setTextColor(getKlineColor(-loses, 0));
                        }
                    }
                });
    }


    /**
     * 初始化viewpager
     **/
    private void initViewPager(ViewPager viewPager) {
        // Builds a pager with a news tab and an announcement tab, each fragment receiving the code
        // under "stockcode".
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new ReportFragment(), "新闻", "stockcode", code);
        adapter.addFragment(new MarketReportFragment(), "公告", "stockcode", code);
        viewPager.setAdapter(adapter);
    }

    private void initMarketViewPager(ViewPager viewPager) {
        // Builds a two-page pager from the left and right market fragments, each added without a
        // title.
        MyBannerAdapter adapter = new MyBannerAdapter(getSupportFragmentManager());
        adapter.addFragment(new MarketLeftFragment(), null);
        adapter.addFragment(new MarketRightFragment(), null);
        viewPager.setAdapter(adapter);
    }

    /**
     * The handler is created while the activity is constructed, so it is bound to that thread's
     * looper and runs doGetMarket there. Returning false lets the Handler's own handleMessage run
     * as well.
     */
    Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            mainPresenter.doGetMarket(getApplicationContext(), url_market, text_time, text_lastPx, text_firstPx, text_prevclsPx, text_up, text_uppercent, text_trdVol, null);
            return false;
        }
    });
    /**
     * Each pass sleeps range_int ms and then posts an empty message, so the fetch and view updates
     * happen on the handler's thread rather than on this background thread. An interrupt only ends
     * the current sleep early.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            while (true) {
                try {
                    Thread.sleep(range_int);

                } catch (InterruptedException e) {
                }
                mhandler.sendMessage(mhandler.obtainMessage());
            }
        }
    };

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_search:
                intent = new Intent(this, SearchStockActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.img_noise:
                img_noise.setImageResource(R.drawable.ic_notifications_white_24dp);
                intent = new Intent(this, NoticeActivity.class);
                intent.putExtra("stockname", name);
                intent.putExtra("stockcode", code);
                startActivity(intent);
                break;
            case R.id.btn_addstock:
                // An empty "id" setting is treated as not logged in, and the toast asks the user
                // to log in first; otherwise nothing happens here.
                if (SharedUtil.getString("id") == "") {
                    Toast.makeText(this, "请登录后操作", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case R.id.market_rb_15minutes:
                mainPresenter.doGetShowDialog(this, dialogAdapater, layout, radiobutton, code);
                break;
        }
    }


    @Override
    public boolean isOpenStatus() {
        return false;
    }

}
