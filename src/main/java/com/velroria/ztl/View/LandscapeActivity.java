/*
 * Shows a full-screen chart screen for one stock, using the stock code and the starting tab
 * position passed in the launching Intent. It fills the quote header once, then refreshes it about
 * every three seconds. A background thread sleeps in a loop and posts an empty message to
 * mhandler, which runs the presenter's quote request again on the main thread; the volatile
 * stopped flag, set in onDestroy, ends that loop. Radio buttons in radio_gp choose which chart
 * fragment fills main_zbj. The minute button offers a period choice, and the chosen kline URL is
 * broadcast over EventBus.
 */
package com.velroria.ztl.View;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velroria.ztl.Base.BaseActivity;
import com.velroria.ztl.Base.DialogAdapater;
import com.velroria.ztl.Base.DialogEntity;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Fragments.DayLineFragment;
import com.velroria.ztl.Fragments.FiveDayFragment;
import com.velroria.ztl.Fragments.LandMinutesFragment;
import com.velroria.ztl.Fragments.MinFragment;
import com.velroria.ztl.Fragments.MinutesFiveLineFragment;
import com.velroria.ztl.Fragments.MonthLineFragment;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class LandscapeActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, PopupWindow.OnDismissListener {
    ImageView imageView;
    RadioGroup radio_gp;
    RadioButton radiobutton;
    LinearLayout layout;
    TextView text_name;
    TextView text_code;
    TextView text_lastPx;
    TextView text_up;
    TextView text_uppercent;
    TextView text_zuigao;
    TextView text_zuidi;
    TextView text_firstPx;
    private String code;
    private String url_market;
    private MainPresenter mainPresenter;
    private List<DialogEntity> datas;
    private DialogAdapater dialogAdapater;
    /**
     * Replaced by a new Handler in the position "6" branch of init, so onDestroy clears whichever
     * instance is current at that point.
     */
    private Handler popupHandler = new Handler();
    /**
     * Written on the main thread in onDestroy and read by the polling thread; volatile makes the
     * new value visible to that thread, so the loop stops.
     */
    private volatile boolean stopped;


    @Override
    protected int getContentId() {
        // requestWindowFeature only takes effect before content is set, so fullscreen is requested
        // here rather than in init.
        setFullscreen();
        return R.layout.activity_landscape;
    }

    @Override
    protected void init() {
        super.init();
        // mhandler handles messages on the main thread, and that thread is busy running init, so
        // mainPresenter is assigned before the first refresh can run even though the assignment
        // comes a few lines later.
        new Thread(mRunnable).start();
        popupHandler.sendEmptyMessageDelayed(0, 1000);
        mainPresenter = new MainPresenterCompl(this);
        dialogAdapater = new DialogAdapater(this);
        imageView.setOnClickListener(this);
        Intent intent = getIntent();
        // The extra is assumed present: a null code makes the substring below throw, and so does a
        // code shorter than six characters (StringIndexOutOfBoundsException).
        code = intent.getStringExtra("stockcode");
        getMarketData(code);
        String host = SharedUtil.getString("host");
        long nowTime = MyUtils.getNowTime();
        // Built only once, so every later poll reuses the time value captured here.
        url_market = String.format(host+"/oxapi2/quote/v2/quote/info?ID=%s&time=%s&delay=1", code, nowTime);
        Log.d("print", "init: "+url_market);
        mainPresenter.doGetLandMarket(this, url_market, text_name, text_lastPx, text_firstPx, text_up, text_uppercent);
        text_code.setText(code.substring(0, 6));
        String position = intent.getStringExtra("position");
        // The listener is attached before the performClick calls below, so the starting tab also
        // loads its fragment through onCheckedChanged.
        radio_gp.setOnCheckedChangeListener(this);
        radiobutton.setOnClickListener(this);
        // A null position throws here. "0" to "5" click the group's child at that index, "6" opens
        // the minute popup, and any other value makes this code select no tab.
        switch (position) {
            case "0":
                radio_gp.getChildAt(0).performClick();
                break;
            case "1":
                radio_gp.getChildAt(1).performClick();
                break;
            case "2":
                radio_gp.getChildAt(2).performClick();
                break;
            case "3":
                radio_gp.getChildAt(3).performClick();
                break;
            case "4":
                radio_gp.getChildAt(4).performClick();
                break;
            case "5":
                radio_gp.getChildAt(5).performClick();
                break;
            case "6":
                radiobutton.setTextColor(getResources().getColor(R.color.colorRed));
                //加载分钟Dialog
                View dialogV = LayoutInflater.from(this).inflate(R.layout.layout_minutes_dialog, null);
                ListView dialog_listview = (ListView) dialogV.findViewById(R.id.dialog_listview);
                dialog_listview.setAdapter(dialogAdapater);
                //实现弹窗
                int width = radiobutton.getWidth();
                // The button is only the first content view; setContentView below swaps in the
                // inflated list. The height is fixed at 415 pixels.
                final PopupWindow popupWindow = new PopupWindow(radiobutton, width, 415);
                datas = new ArrayList<>();
                datas.add(new DialogEntity("15分","15Min"));
                datas.add(new DialogEntity("30分","30Min"));
                datas.add(new DialogEntity("60分","60Min"));
                dialogAdapater.setDatas(datas);
                dialog_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String minute = datas.get(position).getMinute();
                        radiobutton.setText(minute);
                        // %S upper-cases the code in the query; the period comes from the chosen
                        // entry's getValue.
                        String url = String.format(SharedUtil.getString("host")+"/oxapi2/quote/kline?ID=%S&period=%s&delay=1&count=300", code, datas.get(position).getValue());
                        // The URL is posted rather than applied here, so only subscribers on the
                        // default EventBus act on the choice.
                        EventBus.getDefault().post(new EventData("minutesurl", url));
                        popupWindow.dismiss();
                    }
                });
                // Dims the window to 0.7 right away, although the popup only appears a second
                // later; onDismiss sets it back to 1.
                backgroundAlpha(LandscapeActivity.this, 0.7f);
                //弹出框设置
                popupWindow.setFocusable(true);
                popupWindow.setContentView(dialogV);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setOnDismissListener(LandscapeActivity.this);
                // Shows the popup after a 1000 ms delay and reads the button width again at that
                // point, since getWidth returns 0 for a view that hasn't been laid out yet during
                // init.
                popupHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what) {
                            case 0:
                                popupWindow.setWidth(radiobutton.getWidth());
                                popupWindow.showAsDropDown(radiobutton);
                                break;
                        }
                    }
                };
                popupHandler.sendEmptyMessageDelayed(0, 1000);

                break;
        }

    }

    /**
     * Fetches the quote info once, without the time parameter that polling uses, and fills only
     * the low and high labels; the periodic refresh never passes those two views.
     */
    private void getMarketData(String stockcode) {
        OkGo.get(String.format(SharedUtil.getString("host")+"/oxapi2/quote/v2/quote/info?ID=%s&delay=1", stockcode))
                .tag(this)
                .cacheKey("detail")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                             @Override
                             public void onSuccess(String s, Call call, Response response) {
                                 Gson gson = new Gson();
                                 // Throws inside the callback if the body doesn't parse, if it has
                                 // no data, or if the low or high strings are missing or not
                                 // numeric.
                                 NewMarketDetaiEntity newMarketDetaiEntity = gson.fromJson(s, NewMarketDetaiEntity.class);
                                 NewMarketDetaiEntity.DataBean data = newMarketDetaiEntity.getData();
                                 text_zuidi.setText(MyUtils.getNumberFormat2(Float.valueOf(data.getLowPx())) + "");
                                 text_zuigao.setText(MyUtils.getNumberFormat2(Float.valueOf(data.getHighPx())) + "");
                             }


                         }

                );
    }

    /**
     * Created on the main thread, so refreshes posted from the polling thread run on the thread
     * that may touch views.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mainPresenter.doGetLandMarket(getApplicationContext(), url_market, text_name, text_lastPx, text_firstPx, text_up, text_uppercent);
        }
    };

    //子线程死循环
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            while (!stopped) {
                try {
                    // An interrupt only cuts the sleep short; the loop keeps going until stopped
                    // is set.
                    Thread.sleep(3000);
                } catch (InterruptedException e) {

                }
                // Checked again after the sleep, so a destroy during the 3000 ms wait posts no
                // further refresh.
                if (stopped) {
                    break;
                }
                //发送界面的信息
                mhandler.sendMessage(mhandler.obtainMessage());
            }
        }
    };
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // onCheckedChanged also handles this id, so a tap that checks this button loads
            // MinFragment there and also opens the presenter's period dialog here.
            case R.id.market_rb_15minutes:
                mainPresenter.doGetShowDialog(this, dialogAdapater, layout, radiobutton, code);
                break;
        }
    }


    /**
     * 隐藏title;
     */
    public void setFullscreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each change creates a new fragment instance for main_zbj and passes the code under
        // "stockcode"; ids not listed do nothing.
        switch (checkedId) {
            case R.id.market_rb_minutes:
                showFragment(R.id.main_zbj, new LandMinutesFragment(), "stockcode", code);
                break;
            case R.id.market_rb_week:
                showFragment(R.id.main_zbj, new WeekLineFragment(), "stockcode", code);
                break;
            case R.id.market_rb_month:
                showFragment(R.id.main_zbj, new MonthLineFragment(), "stockcode", code);
                break;
            case R.id.market_rb_day:
                showFragment(R.id.main_zbj, new DayLineFragment(), "stockcode", code);
                break;
            case R.id.market_rb_5minutes:
                showFragment(R.id.main_zbj, new MinutesFiveLineFragment(), "stockcode", code);
                break;
            case R.id.market_rb_5day:
                showFragment(R.id.main_zbj, new FiveDayFragment(), "stockcode", code);
                break;
            case R.id.market_rb_15minutes:
                showFragment(R.id.main_zbj, new MinFragment(), "stockcode", code);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(LandscapeActivity.this, 1f);
    }

    @Override
    protected void onDestroy() {
        // Stops the poller at its next wake-up (within 3000 ms) and drops queued messages, so no
        // refresh or popup runs after destruction.
        stopped = true;
        mhandler.removeCallbacksAndMessages(null);
        popupHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
