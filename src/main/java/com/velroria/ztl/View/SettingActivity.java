/*
 * Settings screen that routes taps on its rows through one shared onClick. The rows open a share
 * popup, go back, clear stored data, show attention, disclaimer and version dialogs, or launch
 * other activities, including a web page activity given a URL and title. init calls methods on the
 * view fields directly, so they must already be bound when it runs. Sharing goes through
 * JShareInterface, and its callbacks report back as toasts on the UI thread. The share popup dims
 * the window through backgroundAlpha, and its dismiss listener restores it.
 */
package com.velroria.ztl.View;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.velroria.ztl.Base.BaseActivity;
import com.velroria.ztl.Base.JlchUtil;
import com.velroria.ztl.Util.DataCleanManager;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.page.R;

import java.io.File;
import java.util.HashMap;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Package-private and non-final so SettingActivity$$ViewBinder can assign and null them; the
     * names must match those in the binder.
     */
    LinearLayout layout_recommend;
    ImageView img_back;
    LinearLayout layout_attention;
    /**
     * Root container that anchors the share popup; its width and height set the popup's size.
     */
    LinearLayout layout;
    LinearLayout layout_clean;
    TextView text_cache;
    LinearLayout layout_range;
    LinearLayout layout_disclaimer;
    LinearLayout layout_per;
    LinearLayout layout_version;
    LinearLayout layout_animation;
    LinearLayout layout_user_right;
    LinearLayout layout_privacy_policy;

    private String cacheSize;

    @Override
    protected int getContentId() {
        // Layout inflated for this screen; it must hold every id the binder looks up.
        return R.layout.activity_setting;
    }

    @Override
    protected void init() {
        super.init();
        layout_recommend.setOnClickListener(this);
        img_back.setOnClickListener(this);
        layout_clean.setOnClickListener(this);
        // Size is measured on the app's internal files directory. If getCacheSize throws, the
        // exception is printed and text_cache keeps its layout text, while the listener
        // registration below still runs.
        File file = getFilesDir();
        try {
            String cacheSize = DataCleanManager.getCacheSize(file);
            text_cache.setText("清除缓存("+cacheSize+")");
        }catch (Exception e){
            e.printStackTrace();
        }
        layout_attention.setOnClickListener(this);
        layout_range.setOnClickListener(this);
        layout_disclaimer.setOnClickListener(this);
        layout_per.setOnClickListener(this);
        layout_version.setOnClickListener(this);
        layout_animation.setOnClickListener(this);
        layout_user_right.setOnClickListener(this);
        layout_privacy_policy.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; an id with no case falls through the switch and
        // nothing happens.
        switch (v.getId()){
            case R.id.layout_recommend:
                // The popup is as wide as layout and a quarter of its height; for example, a
                // 1920-pixel-tall layout gives a 480-pixel popup. getHeight returns zero before
                // layout has been measured.
                int h1 = layout.getHeight()/4;
                // The content passed here is replaced by the inflated view1 in the setContentView
                // call below.
                final PopupWindow popupWindow = new PopupWindow(layout,layout.getWidth(),h1);
                View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_recommend_layout,null);
                //2、找到对应的控件绑定监听器
                TextView text_cancle = (TextView)view1.findViewById(R.id.text_cancle);
                TextView text_model_b = (TextView)view1.findViewById(R.id.text_model_b);
                text_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                TextView text_model_a = (TextView)view1.findViewById(R.id.text_model_a);

                text_model_a.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Both share entries first check that the package com.tencent.mm is
                        // installed; otherwise they only show a toast and share nothing.
                        if (MyUtils.hasApp(SettingActivity.this, "com.tencent.mm")) {
                            ShareQQWeiXinWeiBo(Wechat.Name);
                        }else {
                           showToast("未安装微信");
                        }
                    }
                });
                // Same check as text_model_a, but shares to the WechatMoments platform instead of
                // Wechat.
                text_model_b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (MyUtils.hasApp(SettingActivity.this, "com.tencent.mm")) {
                            ShareQQWeiXinWeiBo(WechatMoments.Name);
                        }else {
                          showToast("未安装微信");
                        }
                    }
                });
                //3、设置背景半透明
                backgroundAlpha(this,0.7f);
                //4、设置PopupWindow的View
                popupWindow.setFocusable(true);
                // The 0.7 dimming applied above is undone only by the dismiss listener, so the
                // popup must close through dismiss for the window to return to full opacity.
                popupWindow.setContentView(view1);
                // Together with focusable, this lets a tap outside or a back press dismiss the
                // popup, which fires the listener below.
                popupWindow.setOutsideTouchable(true);
                //5、监听PopupWindow的关闭事件
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Restores full opacity; without this, the activity window would stay at
                        // 0.7 alpha after the popup closes.
                        backgroundAlpha(SettingActivity.this,1.0f);
                    }
                });
                //6、设置动画
                popupWindow.setAnimationStyle(R.style.take_photo_anim);
                //7、设置位置
                popupWindow.showAtLocation(layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.layout_clean:
                // Clears external cache and files, then sets the label to a fixed zero size rather
                // than measuring again.
                DataCleanManager.cleanExternalCache(this);
                DataCleanManager.cleanFiles(this);
                text_cache.setText("清除缓存(0.0Byte)");
                break;
            case R.id.layout_attention:
                // Each tap builds a new Dialog. Its close icon is the view with id img_back inside
                // the inflated dialog layout, separate from this activity's own img_back.
                final Dialog dialog = new Dialog(this, R.style.MyAlertDialogStyle);
                View view = LayoutInflater.from(this).inflate(R.layout.dialog_attention_layout, null);
                ImageView img_close = (ImageView)view.findViewById(R.id.img_back);
                img_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setContentView(view);//设置弹出框加载的布局
                dialog.show();

                break;
            case R.id.layout_range:
                startActivity(new Intent(this,RangeActivity.class));
                break;
            case R.id.layout_disclaimer:
                showDialog("免责声明","示例企业、其控股公司及或该等控股公司的任何附属公司均竭力确保所提供信息的准确和可靠度，但不能保证其绝对准确和可靠，且亦不会承担因任何不准确或遗漏而引起的任何损失或损害责任（不管是否侵权法下的责任或合约责任又或其他责任）。");
                break;
            case R.id.layout_per:
                // OtherWebPageActivity receives the page address in the url extra, plus show_title
                // and bar_title for its title bar; the privacy policy and user license cases below
                // pass the same three keys.
                Intent intent = new Intent(this,OtherWebPageActivity.class);
                intent.putExtra("url","https://api-cm.app.example/businessLicense/");
                intent.putExtra("show_title",true);
                intent.putExtra("bar_title","经营许可");
                startActivity(intent);
                break;
            case R.id.layout_privacy_policy:
                Intent intent1 = new Intent(this,OtherWebPageActivity.class);
                intent1.putExtra("url","https://api-cm.app.example/privacy_policy/");
                intent1.putExtra("show_title",true);
                intent1.putExtra("bar_title","隐私政策");
                startActivity(intent1);
                break;
            case R.id.layout_version:
                showVersion("版本","");
                break;
            case R.id.layout_animation:
                // This activity is not finished here, unlike SplashActivity, which finishes after
                // starting the next screen.
                startActivity(new Intent(this,WelcomeActivity.class));
                break;
            case R.id.layout_user_right:
                Intent intent2 = new Intent(this,OtherWebPageActivity.class);
                intent2.putExtra("url","https://api-cm.app.example/people_right/");
                intent2.putExtra("show_title",true);
                intent2.putExtra("bar_title","用户许可协议");
                startActivity(intent2);
                break;
        }
    }

    /**
     * 设置PopupWindow弹出窗体的背景透明度
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        // Alpha applies to the whole window of the given activity, not to the popup: 1.0 is
        // opaque, and 0.7 dims it while the share popup is open. The attributes are read, changed
        // and written back with setAttributes, because changing the returned object alone does not
        // update the window.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    @Override
    public boolean isOpenStatus() {
        return false;
    }

    /**
     * Shows a titled dialog from dialog_all_layout. The first argument goes to main_toolbar_title
     * and the second to text_content, and the layout's img_back icon dismisses the dialog.
     */
    private void showDialog(String pramiss, String message) {
        final Dialog dialog = new Dialog(this, R.style.MyAlertDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_all_layout, null);
        TextView main_toolbar_title = (TextView) view.findViewById(R.id.main_toolbar_title);
        TextView text_content = (TextView) view.findViewById(R.id.text_content);
        main_toolbar_title.setText(pramiss);
        text_content.setText(message);
        ImageView img_close = (ImageView)view.findViewById(R.id.img_back);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);//设置弹出框加载的布局

        dialog.show();

    }

    private void showVersion(String pramiss, String message) {
        final Dialog dialog = new Dialog(this, R.style.MyAlertDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_version_layout, null);
        ImageView img_close = (ImageView)view.findViewById(R.id.img_back);
        TextView version_name = (TextView) view.findViewById(R.id.version_name);
        // When getVersionName returns an empty string, the layout's own version text is left as it
        // is; otherwise that text is replaced by the app label followed by the version.
        String app_version = JlchUtil.getVersionName(this);
        if (!app_version.equals("")){
            version_name.setText("涨停乐 "+app_version);
        }
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);//设置弹出框加载的布局
        dialog.show();

    }

    /**
     * 分享
     */
    private void ShareQQWeiXinWeiBo(String platName) {

        // Builds the share content (title, text, link and the ztllogo bitmap), then hands it to
        // JShareInterface for the platform named by platName.
        final ShareParams shareParams = new ShareParams();
        shareParams.setTitle("涨停乐");
        shareParams.setText("涨停乐带你进入云信号时代");
        shareParams.setShareType(3);
        shareParams.setUrl("https://a.app.qq.com/o/simple.jsp?pkgname=com.velroria.ztl.page");
        shareParams.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ztllogo));
        JShareInterface.share(platName, shareParams, new PlatActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Each callback posts its toast through runOnUiThread, so the toast is shown on
                // the main thread whichever thread the callback runs on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("分享成功");
                    }
                });

            }

            @Override
            public void onError(Platform platform, int i, int i1, Throwable throwable) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("分享失败");
                    }
                });

            }

            @Override
            public void onCancel(Platform platform, int i) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("分享取消");
                    }
                });
            }
        });
    }

    private void showToast(String msg){
        // Short toast tied to this activity; used by the install checks and the share callbacks.
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }
}
