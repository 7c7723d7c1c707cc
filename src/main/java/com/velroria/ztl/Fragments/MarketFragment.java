/*
 * Hosts five tabbed pages (市场, 指数, 自选, 自选信号, 市场信号) in a ViewPager and reshapes the toolbar to
 * match the selected tab. Toolbar taps open stock search or post EventBus events keyed by string,
 * such as tabrefresh, optionalsignal or markettype, for the child pages; the more icon opens a
 * popup with two further choices. While resumed, the fragment also subscribes to EventBus and
 * turns signaltype and marketTypeChanged events into the label strings signal_type and
 * market_type. Tab positions come from the add order in initMarketViewPager, and both the tab
 * switch and the refresh switch depend on that order.
 */
package com.velroria.ztl.Fragments;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.Base.MyBannerAdapter;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.View.SearchStockActivity;
import com.velroria.ztl.page.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarketFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG=MarketFragment.class.getSimpleName();

    LinearLayout layout;
    ViewPager viewPager;
    TabLayout tabLayout;
    TextView text_editor;
    ImageView img_search;
    ImageView img_refresh;
    ImageView img_more;
    LinearLayout layout_signal;
    TextView text_signal;
    LinearLayout layout_market_type;
    TextView text_market_type;
    LinearLayout layout_signal2;
    TextView text_signal2;
    TextView text_title;
    /**
     * Created on the first tap of the more icon and reused afterwards; its content view is
     * replaced on every tap.
     */
    private PopupWindow marketTollWindow;
    private  Animation operatingAnim;

    /**
     * Label shown in the market-type text as 市场(...); changed by marketTypeChanged events.
     */
    private String market_type="沪深";
    TextView text_signal_type;
    TextView text_factor_type;
    /**
     * Period label shown in the popup as 信号类型(...); set from signaltype events and starts as 日K.
     */
    private String signal_type="日K";


    @Override
    protected void init(View view) {
        super.init(view);
        // With five pages, a limit of 4 keeps every other page alive from any position, so no
        // child page is torn down on swipes.
        viewPager.setOffscreenPageLimit(4);
        initMarketViewPager(viewPager);
        // The adapter is already set, so the tabs are built from its five titles right away.
        tabLayout.setupWithViewPager(viewPager);
        // Starts on page 2 (自选), matching the title set next; the tab listener is attached later,
        // so the starting toolbar state comes from these lines and the layout.
        viewPager.setCurrentItem(2);
        text_title.setText("自选");
        img_search.setVisibility(View.VISIBLE);
        img_search.setOnClickListener(this);
        layout_signal.setOnClickListener(this);
        layout_signal2.setOnClickListener(this);
        layout_market_type.setOnClickListener(this);
        img_refresh.setOnClickListener(this);
        img_more.setOnClickListener(this);
        text_market_type.setText("市场("+market_type+")");
        text_market_type.setOnClickListener(this);



        // Each position moves the pager and sets six toolbar controls plus the title: positions 0
        // to 2 show search and refresh, 3 shows only layout_signal, 4 shows the market-type row
        // and the more icon; layout_signal2 stays hidden in every case.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch(tab.getPosition()) {
                    case 0:
                        viewPager.setCurrentItem(0);
                        img_search.setVisibility(View.VISIBLE);
                        img_refresh.setVisibility(View.VISIBLE);
                        layout_signal.setVisibility(View.GONE);
                        layout_signal2.setVisibility(View.GONE);
                        layout_market_type.setVisibility(View.GONE);
                        img_more.setVisibility(View.GONE);
                        text_title.setText("市场");
                        break;
                    case 1:
                        viewPager.setCurrentItem(1);

                        img_search.setVisibility(View.VISIBLE);
                        img_refresh.setVisibility(View.VISIBLE);
                        layout_signal.setVisibility(View.GONE);
                        layout_signal2.setVisibility(View.GONE);
                        layout_market_type.setVisibility(View.GONE);
                        img_more.setVisibility(View.GONE);
                        text_title.setText("指数");

                        break;
                    case 2:
                        viewPager.setCurrentItem(2);
                        img_search.setVisibility(View.VISIBLE);
                        img_refresh.setVisibility(View.VISIBLE);
                        layout_signal.setVisibility(View.GONE);
                        layout_signal2.setVisibility(View.GONE);
                        layout_market_type.setVisibility(View.GONE);
                        img_more.setVisibility(View.GONE);
                        text_title.setText("自选");
                        // An empty or missing stored id shows a centered long toast, but the 自选
                        // page is still selected.
                        String token= SharedUtil.getString("id");

                        if(TextUtils.isEmpty(token)){
                            Toast toast = Toast.makeText(getContext(),"登录后查看自选股。", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();

                        }

                        break;
                    case 3:
                        viewPager.setCurrentItem(3);

                        img_search.setVisibility(View.GONE);
                        img_refresh.setVisibility(View.GONE);
                        layout_signal.setVisibility(View.VISIBLE);
                        layout_signal2.setVisibility(View.GONE);
                        layout_market_type.setVisibility(View.GONE);
                        img_more.setVisibility(View.GONE);
                        text_title.setText("自选信号");

                        break;
                    case 4:
                        viewPager.setCurrentItem(4);

                        img_search.setVisibility(View.GONE);
                        img_refresh.setVisibility(View.GONE);
                        layout_signal.setVisibility(View.GONE);
                        layout_signal2.setVisibility(View.GONE);
                       layout_market_type.setVisibility(View.VISIBLE);
                        img_more.setVisibility(View.VISIBLE);
                        text_title.setText("市场信号");

                        break;



            }}

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {


            }
        });


        // The linear interpolator makes the refresh_self animation run at a constant rate.
        operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.refresh_self);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim .setInterpolator(lin);
    }
    private void initMarketViewPager(ViewPager banner) {
        MyBannerAdapter bannerAdapter = new MyBannerAdapter(getChildFragmentManager());
        // Add order fixes positions 0 to 4 used by the tab and refresh switches; reordering here
        // means updating both.
        bannerAdapter.addFragment(new MarketGoneFragment(),"市场");
        bannerAdapter.addFragment(new IndexFragment(),"指数");
        bannerAdapter.addFragment(new OptionalSelfFragment(),"自选");
        bannerAdapter.addFragment(new OptionalSignalFragment(),"自选信号");
        bannerAdapter.addFragment(new AllSignalFragment(),"市场信号");
        banner.setAdapter(bannerAdapter);
    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_market;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_search:
                Intent intent = new Intent(getContext(), SearchStockActivity.class);
                startActivity(intent);
                break;
            case R.id.img_refresh:
                //刷新

                int position = viewPager.getCurrentItem();

                switch (position) {
                    case 0:

                        EventBus.getDefault().post(new EventData("tabrefresh","自选刷新"));
                        break;
                    case 1:

                        break;
                    case 2:
                        EventBus.getDefault().post(new EventData("optionrefresh","自选刷新"));
                        break;

                }

                break;
            case R.id.layout_signal:
                // The TextView itself is the payload, not its text, so a subscriber can rewrite
                // the label directly.
                EventBus.getDefault().post(new EventData("optionalsignal",text_signal));
                break;
            case R.id.text_market_type:
                // Reached through text_market_type's own listener; layout_market_type and
                // layout_signal2 are also routed to this method, but no case matches their ids.
                EventBus.getDefault().post(new EventData("markettype",text_market_type));
                break;
            case R.id.img_more:
                // A fresh popup layout is inflated on each tap, so text_signal_type and
                // text_factor_type refer to the views currently shown.
                View contentView = LayoutInflater.from(getContext()).inflate(R.layout.market_popup, null, false);
                text_signal_type = contentView.findViewById(R.id.text_signal_type);
                text_factor_type = contentView.findViewById(R.id.text_factor_type);
                text_signal_type.setText("信号类型("+signal_type+")");
                text_signal_type.setOnClickListener(this);
                text_factor_type.setOnClickListener(this);

                if (marketTollWindow == null) {
                     // Width 300 and height 400 are pixels; the layout passed here is replaced by
                     // setContentView below before the popup is shown.
                     marketTollWindow = new PopupWindow(layout, 300, 400);
                }
                // A background drawable together with setFocusable(true) lets a touch outside the
                // popup or the back key dismiss it.
                marketTollWindow.setBackgroundDrawable(new ColorDrawable());
                marketTollWindow.setSplitTouchEnabled(true);
               marketTollWindow.setAnimationStyle(R.style.take_photo_anim);
                marketTollWindow.setContentView(contentView);


                marketTollWindow.setFocusable(true);

                marketTollWindow.showAsDropDown(img_more);
                break;
            case R.id.text_signal_type:
                // These ids are only reachable from the popup's views, so marketTollWindow has
                // already been created when these cases run.
                EventBus.getDefault().post(new EventData("optionalall",text_signal_type));
                marketTollWindow.dismiss();
                break;
            case R.id.text_factor_type:
                EventBus.getDefault().post(new EventData("optionalltype",text_factor_type));
                marketTollWindow.dismiss();
                break;

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus throws if the same subscriber is registered twice, so repeated onResume calls
        // check first.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Events posted while paused are not delivered, so label changes in that time are missed.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Delivered on the main thread. getKey() must not return null, and for both handled keys
     * getData() must be a non-null String, or the cast or the switch throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventData(EventData data){

        String key = data.getKey();
        if(key.equals("signaltype")){
            String type = (String) data.getData();
            // Maps period codes to labels, e.g. 15Min gives 15分钟; any code not listed falls back
            // to 日K.
            switch (type) {
                case "1Min":
                    signal_type = "1分钟";
                    break;
                case "5Min":
                   signal_type = "5分钟";
                    break;


                case "15Min":
                    signal_type = "15分钟";
                    break;
                case "30Min":
                   signal_type = "30分钟";
                    break;

                case "60Min":
                   signal_type = "60分钟";
                    break;
                case "Day":
                    signal_type = "日K";
                    break;
                case "Week":
                    signal_type = "周K";
                    break;
                case "Month":
                    signal_type = "月K";
                    break;
                default:

                   signal_type = "日K";
                    break;
            }

        } else if(key.equals("marketTypeChanged")){
            String type = (String) data.getData();
            // Only the exact value HK selects 港股; everything else, including other letter cases,
            // selects 沪深.
            if(type.equals("HK")) {
                market_type="港股";
            }else {
                market_type="沪深";
            }
        }

    }



}
