/*
 * Abstract activity base that fixes a startup order and shared helpers for its subclasses.
 * onCreate sets the layout from getContentId, binds views and loads the stock list for the stored
 * user id. When isOpenStatus is true it draws behind a transparent status bar and pads the
 * actionbar view, then calls init, bindListener and loadDatas in that order. showFragment swaps
 * fragments in a container, reusing them by class name. The EventBus handler and onActivityResult
 * store login data in SharedUtil and reload the stock list, and getKlineColor maps a price move to
 * a color.
 */
package com.velroria.ztl.Base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.Model.WechatEntity;
import com.velroria.ztl.bean.UserStocks;
import com.velroria.ztl.page.R;

import java.io.Serializable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {

    private static final String TAG = BaseActivity.class.getSimpleName();

    //存入股票信息
    protected UserStocks userStocks;

    //创建上下文
    protected Context mContxt;

    //---在同一activity中显示不同的fragment---
    private FragmentManager fragmentManager;
    private BaseFragment showFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind and the actionbar lookup below, because
        // both search the view tree.
        setContentView(getContentId());
        // Application context, used by getKlineColor to reach resources.
        mContxt = getApplicationContext();
        ButterKnife.bind(this);//butterknife，view注解（取代findviewbyid）

        //---存入股票信息---
        if (userStocks == null) {
            // A new instance starts with null here, so this runs on each onCreate and loads stocks
            // for the user id saved at login.
            userStocks = UserStocks.getInstance();
            userStocks.initStock(SharedUtil.getString("id"));//初始化赋值
        }

        //---在同一activity中显示不同的fragment---
        fragmentManager = getSupportFragmentManager();

        //---沉浸式状态栏---
        if (isOpenStatus()) {
            // On Lollipop and later the layout extends under a transparent status bar, and on
            // KitKat a translucent flag is used instead. Older versions keep the normal bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // 设置状态栏颜色
                window.setStatusBarColor(Color.TRANSPARENT);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            //设置高度 StatusBar
            int statusHeight = ScreenUtil.getStatusHeight(this);
            // When ScreenUtil reports -1 the padding is skipped. Otherwise a view with id
            // actionbar, if the layout has one, is pushed down by the status bar height so it is
            // not drawn under the bar.
            if (statusHeight != -1) {
                View viewById = findViewById(R.id.actionbar);    //标题栏 id
                if (viewById != null) {
                    viewById.setPadding(0, statusHeight, 0, 0);
                }
            }
        }

        // These hooks run after views are bound and padded, so subclasses may use bound views in
        // all three.
        init();
        bindListener();
        loadDatas();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    protected abstract int getContentId();

    /**
     * 设置是否需要沉浸式状态栏 默认为开启
     *
     * @return
     */
    public boolean isOpenStatus() {
        // BaseFragment reads this value from its host activity to decide whether to pad its own
        // actionbar.
        return true;
    }

    protected void init() {

    }

    protected void bindListener() {

    }


    protected void loadDatas() {

    }

    //---跳转页面带动画---
    public void startActivityForAnimation(Intent intent, int inAnimationId, int outAnimationId) {
        startActivity(intent);
        overridePendingTransition(inAnimationId, outAnimationId);
    }

    //---在同一activity中显示不同的fragment---
    protected void showFragment(int frameId, BaseFragment showFragment, String key, Object data) {
        // Only one fragment per class is kept, because its class name is its tag. Example: showing
        // A, then B, then A again hides A and adds B, then hides B and shows the A found by tag
        // rather than the new A passed in. data must be Serializable or null because of the cast
        // below.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // 把之前显示的fragment隐藏
        if (this.showFragment != null) {
            ft.hide(this.showFragment);
        }

        //设置以fragment的类名为标签更为妥当一些，防止出现标签的重复，出现数据异常
        String fname = showFragment.getClass().getName();
        // 根据传入的标记，去查找有没有已经添加过的fragment
        Fragment fragment = fragmentManager.findFragmentByTag(fname);
        // 如果为空，证明没有添加
        if (fragment != null) {
            // 把之前隐藏的界面显示出来
            ft.show(fragment);
            this.showFragment = (BaseFragment) fragment;
        } else {
            // 添加一个fragment，把它显示出来
            ft.add(frameId, showFragment, fname);
            this.showFragment = showFragment;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(key, (Serializable) data);
        // The bundle goes to the fragment that is shown, whether newly added or reused by tag.
        this.showFragment.setArguments(bundle);// 传递参数
        ft.commit();
    }

    //EventBus接收微信登录
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventData(EventData eventData) {
        // Only the "wechat" key changes state, and its data is cast to WechatEntity.DataBean. For
        // a member, register holds the VIP end time; otherwise it holds the VIP value itself.
        String key = eventData.getKey();
        if (key.equals("wechat")) {
            Object data = eventData.getData();
            WechatEntity.DataBean wechatData = (WechatEntity.DataBean) data;
            WechatEntity.DataBean.VipBean vip = wechatData.getVip();
            String value1 = vip.getValue();
            SharedUtil.putString("isvip", value1);
            if (value1.equals("会员")) {
                SharedUtil.putString("register", vip.getEndTime());
            } else {
                SharedUtil.putString("register", value1);
            }
            SharedUtil.putString("id", wechatData.get_id());
            Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
            SharedUtil.putBoolean("logined", true);
            SharedUtil.putString("phone", wechatData.getPhone());
            //更新股票信息
            userStocks.initStock(SharedUtil.getString("id"));
        } else if (key.equals("wechatrefresh")) {

        }
    }

    //登录页返回的用户信息
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only requestCode 1 with resultCode 2. data must then be non-null and carry an
        // isvip extra, since both are dereferenced.
        if (requestCode == 1 && resultCode == 2) {
            String nickname = data.getStringExtra("nickname");
            String register = data.getStringExtra("register");
            String logintime = data.getStringExtra("logintime");
            String userid = data.getStringExtra("id");
            String userType = data.getStringExtra("type");
            String phone = data.getStringExtra("phone");
            SharedUtil.putString("nickname", nickname);
            SharedUtil.putString("register", register);
            SharedUtil.putString("logintime", logintime);
            SharedUtil.putString("id", userid);
            SharedUtil.putString("type", userType);
            SharedUtil.putString("phone", phone);

            String vip = data.getStringExtra("isvip");
            SharedUtil.putString("isvip", vip);
            Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
            // For "非会员" register is overwritten with that label; for any other value the register
            // extra stays. In both cases the stock list is reloaded for the new id.
            if (vip.equals("非会员")) {
                SharedUtil.putString("register", vip);
            } else {
                SharedUtil.putString("isvip", vip);
                SharedUtil.putString("register", register);
            }
            SharedUtil.putBoolean("logined", true);
            //更新股票信息
            userStocks.initStock(SharedUtil.getString("id"));
            Log.d(TAG, "onActivityResult: " + userStocks.getStock());
        }

    }

    //---K线涨跌颜色---
    protected int getKlineColor(int open, int close) {
        // open > close gives KlineRed, open < close gives KlineGreen and equal gives colorBlack;
        // for example open 10, close 12 gives KlineGreen. mContxt is set in onCreate, so call this
        // only after onCreate.
        if (open > close) {
            return mContxt.getResources().getColor(R.color.KlineRed);
        } else if (open < close) {
            return mContxt.getResources().getColor(R.color.KlineGreen);
        } else {
            return mContxt.getResources().getColor(R.color.colorBlack);
        }
    }

    protected int getKlineColor(float open, float close) {
        // Same mapping for floats; if either value is NaN, both comparisons are false and the
        // result is colorBlack.
        if (open > close) {
            return mContxt.getResources().getColor(R.color.KlineRed);
        } else if (open < close) {
            return mContxt.getResources().getColor(R.color.KlineGreen);
        } else {
            return mContxt.getResources().getColor(R.color.colorBlack);
        }
    }

}
