/*
 * Shows a stock's intraday minute chart with a five-level quote panel beside it, and refreshes the
 * chart every ten seconds while the fragment is resumed. init wires the bound views, registers for
 * event-bus messages and reads the stock code from the arguments. onResume starts the refresh loop
 * by sending one message to mhandler, whose handleMessage queues the next run before fetching, and
 * onStop clears that queue. Line-type events on the bus restart or stop the loop, and a double tap
 * on the chart area opens the landscape activity.
 */
package com.velroria.ztl.Fragments;

import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.MyChart.MyCombinedChartX;
import com.velroria.ztl.Presenter.MainPresenter;
import com.velroria.ztl.Presenter.MainPresenterCompl;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.View.LandscapeActivity;
import com.velroria.ztl.page.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MinutesFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener{

    RadioGroup radio_gp;
    LinearLayout minute_layout;
    LinearLayout layout_detail_list;
    RadioButton rbf;
    RadioButton rbl;

    protected MyCombinedChartX mChartPrice;
    protected MyCombinedChartX mChartVolume;
    private String url_market;

    private double prevClsPx;
    private MainPresenter mainPresenter;

    private String code;
    private static final String minutesType = "1Min";
    private int clickCount;
    private long preClickTime;


    @Override
    protected void init(View view) {
        super.init(view);

        if (Build.VERSION.SDK_INT >= 24) {
            rbf.setButtonDrawable(null); //去除系统默认的
            rbl.setButtonDrawable(null);
        } else {
            //另外一种去除单选图标的方式
            rbf.setButtonDrawable(new StateListDrawable());
            rbl.setButtonDrawable(new StateListDrawable());
        }

        // Registration is what lets getEventData receive line-type events.
        EventBus.getDefault().register(this);

        mChartPrice = view.findViewById(R.id.main_chart_price);
        mChartVolume = view.findViewById(R.id.main_chart_volume);

        mainPresenter = new MainPresenterCompl(getContext());

        radio_gp.setOnCheckedChangeListener(this);
        // The click checks the first child, which reaches onCheckedChanged through the listener
        // set just above if the checked button changes, so the listener has to be attached first.
        radio_gp.getChildAt(0).performClick();//切换fragment
        if (getArguments()!=null){
            code = getArguments().getString("stockcode");
            // Arguments, when present, must carry "stockcode", since equals is called on the value
            // directly; for these three codes the detail list is hidden.
            if (code.equals("000001.SH") || code.equals("399001.SZ") || code.equals("399006.SZ")){
                layout_detail_list.setVisibility(View.GONE);//屏蔽盘口盘口
            }
        }
        // This runs even without arguments, so the quote panel can be given a null code.
        showFragment(R.id.main_zbj,new FiveRangeFragment(),"stockcode",code);
        //双击图表
        minute_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //计算点击次数
                if (clickCount == 0){
                    preClickTime = System.currentTimeMillis();
                    clickCount++;
                }else if (clickCount == 1){
                    //判断时间差
                    long currentTimeMillis = System.currentTimeMillis();
                    if(currentTimeMillis - preClickTime < 500){
                        //双击
                        doubleClick();
                    }
                    clickCount = 0;
                    preClickTime = 0;
                }else {
                    clickCount = 0;
                    preClickTime = 0;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing first stops a resume from stacking a second refresh chain on one already
        // queued; the message sent here runs handleMessage at once.
        mhandler.removeCallbacksAndMessages(null);
        mhandler.sendMessage(mhandler.obtainMessage());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removing every queued message ends the self-rescheduling loop while the fragment is
        // stopped.
        mhandler.removeCallbacksAndMessages(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventData(EventData eventData){
        // Only "line" events matter here. A "1Min" payload restarts the loop with its first fetch
        // ten seconds later, and any other line type stops it. The null check covers events that
        // arrive after onDestroy has dropped the handler.
        if (eventData.getKey().equals("line")){
            String linetype = (String) eventData.getData();
            if (mhandler != null){
                //获取要显示的分时还是r日线
                if (linetype.equals("1Min")){
                    mhandler.removeCallbacksAndMessages(null);
                    Message msg = mhandler.obtainMessage();
                    mhandler.sendMessageDelayed(msg,10000);
                }else {
                    mhandler.removeCallbacksAndMessages(null);
                }
            }
        }
    }

    private void doGetData(String url,String marketurl){
        // The presenter gets both chart views, the two URLs and the fixed "1Min" type, and fills
        // the charts from them.
        mainPresenter.doGetStockMinutes(getContext(),url,mChartPrice,mChartVolume,marketurl,minutesType);
    }

    private void doubleClick() {
        //二级级页面
        Intent intent = new Intent(getContext(),LandscapeActivity.class);
        intent.putExtra("stockcode",code);
        intent.putExtra("position","0");
        startActivity(intent);
    }

    Handler mhandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {

            // The next message is queued before the fetch, so the ten-second cycle keeps running
            // even while code is null; only removeCallbacksAndMessages ends it.
            Message msg1 = mhandler.obtainMessage();
            mhandler.sendMessageDelayed(msg1,10000);
            String host = SharedUtil.getString("host");
            String url = host+"/oxapi2/quote/fs?ID=%s&delay=1&TrdTm=";
            long nowTime = MyUtils.getNowTime();
            // The market URL is rebuilt on each tick with the current time from
            // MyUtils.getNowTime.
            String url_market = String.format(host+"/oxapi2/quote/v2/quote/info?ID=%s&time=%s&delay=1", code,nowTime);
            String url_format = String.format(url, code);//合成url
            if (code!=null){
                doGetData(url_format,url_market);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        mhandler.removeCallbacksAndMessages(null);
        // Once the handler is set to null here, getEventData's null check keeps later events from
        // using it.
        mhandler = null;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        switch (id){
            case R.id.minutes_rb_fiverange:
                // Each time the five-range button is checked, a new FiveRangeFragment is shown in
                // main_zbj; the detail button only shows a toast.
                showFragment(R.id.main_zbj,new FiveRangeFragment(),"stockcode",code);
                break;
            case R.id.minutes_rb_listdetail:
                Toast.makeText(getContext(), "暂时不支持明细查看", Toast.LENGTH_SHORT).show();
                break;
            default:break;
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_minutes;
    }

}
