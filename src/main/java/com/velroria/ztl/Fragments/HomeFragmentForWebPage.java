/*
 * Hosts the home page in a web view, with a search entry, a head image and a refresh button. init
 * configures the view's caching, script bridge and clients, and builds the progress and error
 * dialogs. It then either shows the error dialog when offline or calls loadUrl. Page state is
 * tracked by hasError: onPageStarted clears it, the OwnWebView error callback sets it, and
 * onPageFinished reads it to show or hide the error dialog. Login and refresh events on EventBus
 * reload the page, and onDestroy tears down the bridge, the dialogs and the view.
 */
package com.velroria.ztl.Fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.Base.Network;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Base.WebviewSelfAdaption;
import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.Model.WechatEntity;
import com.velroria.ztl.OverWrite.webview.JLCHFORH5;
import com.velroria.ztl.OverWrite.webview.OwnWebView;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.View.LoginActivity;
import com.velroria.ztl.View.MineActivity;
import com.velroria.ztl.View.SearchStockActivity;
import com.velroria.ztl.View.VipdistrictActivity;
import com.velroria.ztl.page.R;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页碎片
 */
public class HomeFragmentForWebPage extends BaseFragment {
    private static final int HEIGHT = 283;
    @BindView(R.id.home_layout_search)
    LinearLayout home_layout_search;
    @BindView(R.id.img_home_head)
    ImageView img_home_head;
    @BindView(R.id.layout_search_all)
    LinearLayout layout_search_all;
    @BindView(R.id.home_web_view)
    OwnWebView homeWebView;
    @BindView(R.id.img_refresh)
    ImageView img_refresh;
    /**
     * True only between onStart and onStop; a "wechat" event checks it before running vipFeatures.
     */
    private Boolean shouldDoSomething = false;
    private Dialog errorPageDialog;
    private Dialog progressBarDialog;//加载dialog
    /**
     * Reset in onPageStarted for http URLs, set by the error callback and read in onPageFinished,
     * so only its last value before the finish counts.
     */
    private boolean hasError = false;
    private JLCHFORH5 jlch;

    @Override
    protected int getContentId() {
        return R.layout.fragment_home_web_page;
    }

    @Override
    protected void init(View contentview) {
        super.init(contentview);
        // EventBus throws when the same subscriber registers twice, and unregistering happens only
        // in onDestroy. This check keeps a repeated call of init on this instance from registering
        // again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //设置用于application cache缓存的目录
        String cachepatch = SharedUtil.getString("cachepatch");
        // An empty stored path leaves the application cache path unset, and the reason is only
        // logged.
        if (cachepatch.length() != 0) {
            homeWebView.getSettings().setAppCachePath(cachepatch);
        } else {
            Log.e("print", "initHomeWebView: 需要设置cache缓存目录才能开启 application cache缓存服务");
        }
        // Must run before the network check below, which calls errorPageDialog.show and needs the
        // dialog to exist.
        initShowPageDialog();
        //有缓存时用缓存，没缓存时获取网络,缓存模式
        homeWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        //开启缓存
        homeWebView.getSettings().setAppCacheEnabled(true);
        //允许访问文件
        homeWebView.getSettings().setAllowFileAccess(true);
        //JS弹出窗口
        homeWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //js交互
        jlch = new JLCHFORH5(getActivity(), homeWebView);
        // Exposes the JLCHFORH5 object to page scripts under the name jlch. It is given the
        // activity and the web view, and onDestroy calls its own onDestroy.
        homeWebView.addJavascriptInterface(jlch, "jlch");
        //自适应样式
        WebviewSelfAdaption mWebviewSelfAdaption = new WebviewSelfAdaption(getActivity());
        mWebviewSelfAdaption.getWebviewAdaption(homeWebView);
        homeWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // Only http and https loads reset the error flag and show the spinner; other
                // schemes leave both as they were.
                if (s.startsWith("http") || s.startsWith("https")) {
                    //重置hasError
                    hasError = false;
                    //加载dialog不为空时显示加载动画
                    if (progressBarDialog != null) {
                        progressBarDialog.show();
                    }
                }
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                //根据加载结果显示或隐藏错误页
                if (errorPageDialog != null) {
                    // If the error callback fired during this load, the error dialog covers the
                    // page. A clean finish dismisses any error dialog left from an earlier
                    // failure.
                    if (hasError) {
                        errorPageDialog.show();
                    } else {
                        errorPageDialog.dismiss();
                    }
                }
                //加载完毕取消加载dialog的显示
                if (progressBarDialog != null) {
                    progressBarDialog.dismiss();
                }
            }
        });
        //加载view自定义监听
        homeWebView.setOnLoadUrlErrorCallback(new OwnWebView.OnLoadUrlErrorCallback() {
            @Override
            public void onLordUrlError(WebView webView, String description, int errcode) {
                hasError = true;
            }

            @Override
            public void onLordUrlSuccess(WebView webView, String description) {
                hasError = false;
            }
        });
        //监听滑动
        homeWebView.setOnScrollChangedCallback(new OwnWebView.OnScrollChangedCallback() {
            @Override
            public void onScroll(int dx, int dy) {
            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {

            }
        });
        //判断网络状态
        if (!Network.isNetworkAvailable(getContext())) {
            // When offline at start, no load is attempted; the refresh area in the error dialog
            // calls loadUrl when the user retries.
            errorPageDialog.show();
        } else {
            loadUrl();
        }
        //重新刷新页面
        img_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadUrl();
            }
        });
        //搜索
        home_layout_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), SearchStockActivity.class));
            }
        });
        img_home_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), MineActivity.class));
            }
        });
        //头像
        String headimg = null;
        // When logged out, headimg stays null, so Glide shows the homehead image set as the error
        // drawable.
        if (SharedUtil.getBoolean("logined")) {
            headimg = SharedUtil.getString("headurl");
        }
        Glide.with(getContext()).load(headimg).centerCrop().error(R.mipmap.homehead).into(img_home_head);
    }

    /**
     * 加载页面
     */
    private void loadUrl() {
        // Without a network, only a toast is shown and the current page stays.
        if (!Network.isNetworkAvailable(getContext())) {
            Toast.makeText(getContext(), getContext().getResources().getText(R.string.no_internet), Toast.LENGTH_SHORT).show();
            return;
        }
        // Stopping, clearing history and clearing the cache before loading makes each reload start
        // fresh. The time query parameter also gives every request a distinct URL.
        homeWebView.stopLoading();
        homeWebView.clearHistory();
        homeWebView.clearCache(true);//清除缓存数据
        long nowTime = MyUtils.getNowTime();
        homeWebView.loadUrl(String.format("https://app.example/ztlApp_Main/?time=%s&version=1.0.0",nowTime));
    }

    /**
     * 弹框
     */
    @SuppressLint({"InflateParams", "ClickableViewAccessibility"})
    private void initShowPageDialog() {
        // Both dialogs are built once and reused, and the null checks keep a repeated call from
        // replacing dialogs that may be showing.
        if (errorPageDialog == null) {
            errorPageDialog = new Dialog(getContext(), R.style.MyAlertDialogStyle);
            View errordialog = LayoutInflater.from(getContext()).inflate(R.layout.error_page_home, null);
            RelativeLayout refreshLayout = (RelativeLayout) errordialog.findViewById(R.id.refresh_layout);
            refreshLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadUrl();
                }
            });
            errorPageDialog.setContentView(errordialog);
            //点击外部不取消dialog
            errorPageDialog.setCanceledOnTouchOutside(false);
            //点击返回按钮不取消dialog
            errorPageDialog.setCancelable(false);
            // The listener returns true for every key, so all keys are consumed. A first Back
            // press while the dialog is showing dismisses it and finishes the host activity.
            errorPageDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
                        if (errorPageDialog != null) {
                            if (errorPageDialog.isShowing()) {  //判断dialog显示状态
                                // 关闭错误页并退出当前页面
                                errorPageDialog.dismiss();
                                getActivity().finish();
                            }
                        }
                    }
                    return true;
                }
            });
        }
        //加载网页时的加载进度条
        if (progressBarDialog == null) {
            progressBarDialog = new Dialog(getContext(), R.style.MyAlertDialogStyle);
            View outside = LayoutInflater.from(getContext()).inflate(R.layout.progress_bar_page, null);
            progressBarDialog.setContentView(outside);
            progressBarDialog.setCanceledOnTouchOutside(false);
            progressBarDialog.setCancelable(false);
        }
    }

    /**
     * eventbus
     *
     * @param eventData
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventData(EventData eventData) {
        String key = eventData.getKey();
        // A "wechat" event must carry a WechatEntity.DataBean: its head image replaces the current
        // one, the VIP check runs only while the fragment is started, and the page reloads.
        // "change" restores the default head and reloads, "refreshHome" only reloads, and other
        // keys are ignored.
        if (key.equals("wechat")) {
            WechatEntity.DataBean data = (WechatEntity.DataBean) eventData.getData();
            Glide.with(getContext()).load(data.getHeadimgurl()).centerCrop().into(img_home_head);
            //判断是否是会员
            if (shouldDoSomething) {
                vipFeatures();
            }
            loadUrl();
        } else if (key.equals("change")) {
            img_home_head.setImageDrawable(getResources().getDrawable(R.mipmap.homehead));
            loadUrl();
        } else if (key.equals("refreshHome")) {
            loadUrl();
        }
    }

    /**
     * 动作处理
     */
    private void vipFeatures() {
        // Logged-out users are sent to LoginActivity with request code 1; logged-in users are
        // checked for membership below.
        if (SharedUtil.getBoolean("logined")) {
            // Any isvip value other than the exact text "会员" counts as not a member and opens the
            // VIP page.
            if (!SharedUtil.getString("isvip").equals("会员")) {
                //如果不是会员，开通会员
                startActivity(new Intent(getActivity(), VipdistrictActivity.class));
            }
        } else {
            //未登录时，跳转至登录页
            startActivityForResult(new Intent(getActivity(), LoginActivity.class), 1);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        shouldDoSomething = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        shouldDoSomething = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        jlch.onDestroy();
        if (errorPageDialog != null) {
            errorPageDialog.dismiss();
        }
        if (progressBarDialog != null) {
            progressBarDialog.dismiss();
        }
        // Loading an empty URL before destroy clears the shown content. The field is then nulled,
        // so nothing may use homeWebView after this method.
        homeWebView.loadUrl("");
        homeWebView.destroy();
        homeWebView = null;
    }
}
