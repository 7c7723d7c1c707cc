/*
 * Shows one stock's quote screen: header price fields, a chart area switched by a radio group, two
 * swipeable market panels, indicator tabs and an add/remove watchlist button. init reads the stock
 * code and name from the launching Intent, builds quote URLs from the stored host, starts the
 * first requests and wires up the listeners. Chart fragments receive the code, and EventBus posts
 * announce which chart period is showing. A Handler loop re-requests the header quote every
 * range_int milliseconds once the list request has set marketOpen. onResume starts one refresh and
 * onStop cancels any that are pending.
 */
package com.velroria.ztl.View;

import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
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
import com.velroria.ztl.Fragments.MarketLeftFragment;
import com.velroria.ztl.Fragments.MarketRightFragment;
import com.velroria.ztl.Fragments.MinFragment;
import com.velroria.ztl.Fragments.MinutesFiveLineFragment;
import com.velroria.ztl.Fragments.MinutesFragment;
import com.velroria.ztl.Fragments.MonthLineFragment;
import com.velroria.ztl.Fragments.WeekLineFragment;
import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.Model.NewMarketDetaiEntity;
import com.velroria.ztl.Model.TradingEntity;
import com.velroria.ztl.Presenter.MainPresenter;
import com.velroria.ztl.Presenter.MainPresenterCompl;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.page.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 股票详情
 */
public class MarketActivity extends BaseActivity implements View.OnClickListener{
    private TabLayout tablayout;
    private ViewPager viewPager;
    private final String[] tabTitles = {"信号","公告","诊股","相似K线","时间效应"};
    /**
     * These fields are assigned by MarketActivity$$ViewBinder and become null again when it
     * unbinds.
     */
    ImageView img_search,img_back,img_noise;
    TextView text_name, text_time, text_lastPx, text_firstPx, text_prevclsPx,
            text_up, text_uppercent, text_trdVol, text_trdVolPercent;
    RadioGroup radio_gp;
    Button btn_add;
    LinearLayout layout;
    RadioButton radiobutton,rb5d,rb5m,rbd,rbm,rbmonth,rbw;
    ScrollView scrollView;
    /**
     * Cached so that the 1-minute chart reuses a single MinutesFragment; every other period
     * creates a new fragment on each switch.
     */
    private BaseFragment minutesFragment = null;
    private MainPresenter mainPresenter;
    private String url_market;
    private ViewPager viewpager_market;
    private String code, name;
    private DialogAdapater dialogAdapater;
    /**
     * range holds the stored refresh setting and range_int holds it in milliseconds. The value
     * "nofresh" leaves range_int at 0.
     */
    private String range;
    private int range_int;
    /**
     * Set true only by the list request's callback, when the trading phase is not closed. While it
     * is true, the handler keeps rescheduling itself.
     */
    private boolean marketOpen;
    // periodically refreshes the quote header
    Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Each tick builds a new URL with the current time and grade=5, then has the presenter
            // fill the header TextViews.
            String url = SharedUtil.getString("host") + "/oxapi2/quote/v2/quote/info?ID=%s&grade=5&time=%s&delay=1";
            long nowTime = MyUtils.getNowTime();
            String format = String.format(url, code, nowTime);
            mainPresenter.doGetMarket(getApplicationContext(), format, text_time,
                    text_lastPx, text_firstPx, text_prevclsPx, text_up, text_uppercent, text_trdVol, text_trdVolPercent);
            // Rescheduling from inside the callback is what forms the loop. For example, with
            // range_int 5000 a refresh runs about every five seconds until onStop removes the
            // pending message.
            if (marketOpen) {
                mhandler.sendMessageDelayed(mhandler.obtainMessage(), range_int);
            }
            // Returning false lets the Handler's own handleMessage run as well, and a plain
            // Handler does nothing there.
            return false;
        }
    });

    @Override
    public boolean isOpenStatus() {
        return false;
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_market2;
    }

    @Override
    protected void init() {
        super.init();
        // From API 24 a null button drawable is used; older versions get an empty
        // StateListDrawable instead. Either way the radio buttons draw no check indicator.
        if (Build.VERSION.SDK_INT >= 24) {
            radiobutton.setButtonDrawable(null);
            rb5d.setButtonDrawable(null);
            rb5m.setButtonDrawable(null);
            rbd.setButtonDrawable(null);
            rbm.setButtonDrawable(null);
            rbmonth.setButtonDrawable(null);
            rbw.setButtonDrawable(null);
        }else {
            radiobutton.setButtonDrawable(new StateListDrawable());
            rb5d.setButtonDrawable(new StateListDrawable());
            rb5m.setButtonDrawable(new StateListDrawable());
            rbd.setButtonDrawable(new StateListDrawable());
            rbmonth.setButtonDrawable(new StateListDrawable());
            rbm.setButtonDrawable(new StateListDrawable());
            rbw.setButtonDrawable(new StateListDrawable());
        }
        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);
        scrollView.requestFocus();
        range = SharedUtil.getString("checkrange");
        SharedUtil.putString("stocktype_market","HS");
        // An empty setting defaults to 5000 ms, and "nofresh" leaves range_int at 0. Any other
        // value is parsed as an integer, so "3000" gives 3000 ms, while a non-numeric value throws
        // NumberFormatException here.
        if ("".equals(range)) {
            range_int = 5000;
        }else if (!range.equals("nofresh")){
            range_int = Integer.parseInt(range);
        }
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        tablayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewpager_market = (ViewPager) findViewById(R.id.market_viewpager);
        img_back.setOnClickListener(this);
        img_search.setOnClickListener(this);
        img_noise.setOnClickListener(this);
        btn_add.setOnClickListener(this);
        mainPresenter = new MainPresenterCompl(this);
        dialogAdapater = new DialogAdapater(this);
        Intent intent = getIntent();
        // code must not be null and must have at least six characters, because the header text
        // later takes code.substring(0, 6).
        code = intent.getStringExtra("stockcode");
        name = intent.getStringExtra("stockname");
        String host = SharedUtil.getString("host");
        long nowTime = MyUtils.getNowTime();
        // Unlike the handler's URL, this one has no grade=5. It is reused for the first header
        // fill and for the indicator tabs.
        url_market = String.format(host+"/oxapi2/quote/v2/quote/info?ID=%s&time=%s&delay=1", code,nowTime);
        initMarketViewPager(viewpager_market);

        // The tag records whether the code is already in the user's stock list. onClick reads it
        // to decide whether to delete or add.
        if (userStocks.getStock().indexOf(code) == -1) {
            btn_add.setText("加入自选");
            btn_add.setTag(false);
        } else {
            btn_add.setText("删除自选");
            btn_add.setTag(true);
        }

        String url = String.format(host + "/oxapi2/quote/v2/quote/list?IDs=%s&delay=1", code);
        // This list request decides whether polling starts at all, based on the trading-phase text
        // in its response.
        OkGo.<String>get(url).tag(this)
                .cacheKey("trad")
                .cacheMode(CacheMode.DEFAULT).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                TradingEntity entity = new Gson().fromJson(s, TradingEntity.class);
                // Only the first entry is read, so the response must contain at least one item.
                TradingEntity.DataBean item_market = entity.getData().get(0);
                String trdTm = item_market.getTrdTm();
                String tp = item_market.getTP();
                // keep refreshing only while the market is open
                if ((tp != null && (tp.indexOf("收盘") > -1 || tp.indexOf("休市") > -1)) || range.equals("nofresh")) {

                } else {
                    // Reached when the phase text contains neither the market-closed marker nor
                    // the market-holiday marker and refresh is not "nofresh". Any queued tick is
                    // removed first, so only one loop stays scheduled even if onResume already
                    // started one.
                    marketOpen = true;
                    mhandler.removeCallbacksAndMessages(null);
                    mhandler.sendMessageDelayed(mhandler.obtainMessage(), range_int);
                }

                // The trade time is shown as substring(5, 19), which drops its first five
                // characters, so trdTm must be at least 19 characters long. When a phase text is
                // present it is put in front.
                if (tp != null) {
                    text_time.setText(tp + " " + trdTm.substring(5, 19));
                } else {
                    text_time.setText(trdTm.substring(5, 19));
                }

            }

        });
        mainPresenter.doGetMarket(this, url_market, text_time,
                text_lastPx, text_firstPx, text_prevclsPx, text_up, text_uppercent, text_trdVol, text_trdVolPercent);

        /***
         * 指标列表
         */
        mainPresenter.doShowTablayout(this,url_market,viewPager,tablayout,adapter);
        // Only the first six characters of the code are shown; for example, "ABCDEF.XX" appears as
        // "ABCDEF".
        text_name.setText(name + "(" + code.substring(0, 6) + ")");
        getMarketData(code);
        radiobutton.setOnClickListener(this);
        // This click happens before the group's checked-change listener is attached, so it does
        // not go through the switch. The 1-minute fragment is therefore shown directly by the next
        // call.
        radio_gp.getChildAt(0).performClick();
        showFragment(R.id.main_zbj, new MinutesFragment(), "stockcode", code);

        getMarketData(code);
        radio_gp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case hands the stock code to a chart fragment in main_zbj. Every case
                // except the 15-minute one also posts its period as a "line" event. The 15-minute
                // button opens its dialog through onClick instead.
                switch (checkedId) {
                    case R.id.market_rb_minutes:
                        if (minutesFragment == null) {
                            minutesFragment = new MinutesFragment();
                        }
                        showFragment(R.id.main_zbj, minutesFragment, "stockcode", code);
                        EventBus.getDefault().post(new EventData("line", "1Min"));
                        break;
                    case R.id.market_rb_15minutes:
                        showFragment(R.id.main_zbj, new MinFragment(), "stockcode", code);
                        break;
                    case R.id.market_rb_5minutes:
                        showFragment(R.id.main_zbj, new MinutesFiveLineFragment(), "stockcode", code);
                        EventBus.getDefault().post(new EventData("line", "5Min"));
                        break;
                    case R.id.market_rb_day:
                        showFragment(R.id.main_zbj, new DayLineFragment(), "stockcode", code);
                        EventBus.getDefault().post(new EventData("line", "Day"));
                        break;
                    case R.id.market_rb_5day:
                        showFragment(R.id.main_zbj, new FiveDayFragment(), "stockcode", code);
                        EventBus.getDefault().post(new EventData("line", "5Day"));
                        break;

                    case R.id.market_rb_week:
                        showFragment(R.id.main_zbj, new WeekLineFragment(), "stockcode", code);
                        EventBus.getDefault().post(new EventData("line", "Week"));
                        break;
                    case R.id.market_rb_month:
                        showFragment(R.id.main_zbj, new MonthLineFragment(), "stockcode", code);
                        EventBus.getDefault().post(new EventData("line", "Month"));
                        break;

                }
            }
        });

    }

    /**
     * Requests the detailed quote (grade=5) and broadcasts its data object as a "marketdetaildata"
     * EventBus event. The activity itself never reads the result.
     */
    private void getMarketData(String code) {
        String host = SharedUtil.getString("host");
        long nowTime = MyUtils.getNowTime();
        String format = String.format(host+"/oxapi2/quote/v2/quote/info?ID=%s&grade=5&time=%s&delay=1",code,nowTime);
        OkGo.<String>get(format).tag(this)
                .cacheKey("detail")
                .cacheMode(CacheMode.DEFAULT).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                NewMarketDetaiEntity detaiEntity = new Gson().fromJson(s, NewMarketDetaiEntity.class);
                NewMarketDetaiEntity.DataBean detaidata = detaiEntity.getData();
                EventBus.getDefault().post(new EventData("marketdetaildata",detaidata));

            }
        });
    }

    /**
     * The left and right panels both get the same stock code and are added in that order, with
     * null titles.
     */
    private void initMarketViewPager(ViewPager viewPager) {
        MarketLeftFragment leftFragment = new MarketLeftFragment();
        MarketRightFragment rightFragment = new MarketRightFragment();
        leftFragment.setCode(code);
        rightFragment.setCode(code);
        MyBannerAdapter adapter = new MyBannerAdapter(getSupportFragmentManager());
        adapter.addFragment(leftFragment, null);
        adapter.addFragment(rightFragment, null);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_search:
                startActivity(new Intent(this, SearchStockActivity.class));
                // Search replaces this screen: the activity finishes right after starting the
                // search.
                finish();
                break;
            case R.id.img_noise:
                // The bell icon is reset before the notice screen opens with this stock's name and
                // code.
                img_noise.setImageResource(R.drawable.ic_notifications_white_24dp);
                Intent intent = new Intent(this, NoticeActivity.class);
                intent.putExtra("stockname",name);
                intent.putExtra("stockcode",code);
                startActivity(intent);
                break;
            case R.id.market_rb_15minutes:
                mainPresenter.doGetShowDialog(this,dialogAdapater,layout, radiobutton,code);
                break;
            case R.id.btn_addstock:
                // An empty stored id means no user is logged in, so nothing changes and a toast
                // asks the user to log in.
                if ("".equals(SharedUtil.getString("id"))) {
                    Toast.makeText(this, "请登录后操作", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A tag of true means the stock is in the list. The label and the local list
                // change immediately, and the button stays disabled until sync answers.
                final boolean isadd = (boolean) btn_add.getTag();
                btn_add.setEnabled(false);
                if (isadd) {
                    btn_add.setText("添加自选");
                    userStocks.delStock(code);
                } else {
                    btn_add.setText("删除自选");
                    userStocks.addStock(code);
                }
                // On failure the label reverts and the tag stays as it was, so the next tap tries
                // the same action again. On success the tag flips to match the new state.
                userStocks.sync(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Toast.makeText(mContxt, "操作失败", Toast.LENGTH_SHORT).show();
                        if (!isadd) {
                            btn_add.setText("添加自选");
                        } else {
                            btn_add.setText("删除自选");
                        }
                        btn_add.setEnabled(true);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (isadd) {
                            Toast.makeText(mContxt, "已删除", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContxt, "已添加", Toast.LENGTH_SHORT).show();
                        }
                        btn_add.setTag(!isadd);
                        btn_add.setEnabled(true);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posting ExitMarket lets other EventBus subscribers react when this screen goes away.
        EventBus.getDefault().post(new EventData("ExitMarket",null));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removing all queued messages stops the refresh loop while the screen is not visible.
        mhandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any queued tick is cleared before one immediate refresh. The loop then continues only if
        // marketOpen is already true.
        mhandler.removeCallbacksAndMessages(null);
        mhandler.sendMessage(mhandler.obtainMessage());
    }

}
