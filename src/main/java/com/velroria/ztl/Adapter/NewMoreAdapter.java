/*
 * Shows news rows with a timestamp and a body collapsed to two lines. A tap on the body area
 * animates the body open or shut, and a share icon opens a bottom sheet that sends the body text
 * to WeChat chats or Moments. Rows arrive through setDatas, which replaces the list, or addDatas,
 * which appends to it. onCreateViewHolder keeps the parent RecyclerView in viewGroup, and the
 * share popup uses it both for its size and as its anchor. Sharing goes through JShareInterface,
 * and each result is reported as a toast on the UI thread.
 */
package com.velroria.ztl.Adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.velroria.ztl.Model.NewsEntity;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.page.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class NewMoreAdapter extends RecyclerView.Adapter {
    /**
     * Number of lines the body shows when collapsed; both the height set at bind time and the
     * collapse target are this many line heights.
     */
    int maxDescripLine = 2;
    private Activity context;
    private List<NewsEntity.DataBean> datas;
    /**
     * Parses the cleaned news time, so its pattern must match what onBindViewHolder leaves after
     * stripping the ISO markers.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private ViewGroup viewGroup;

    public NewMoreAdapter(Activity context) {
        this.context = context;
        // Starts empty so getItemCount and addDatas work before any setDatas call.
        datas = new ArrayList<>();
    }

    /**
     * Keeps the caller's list reference, so later addDatas calls append into that same list.
     */
    public void setDatas(List<NewsEntity.DataBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void addDatas(List<NewsEntity.DataBean> data){
        datas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every holder is created with the same parent, so this ends up holding the RecyclerView
        // that the share popup is sized from and shown over.
        viewGroup = parent;
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_homenews, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            final MyViewHolder viewHolder = (MyViewHolder) holder;
            // Turns a value shaped like yyyy-MM-ddTHH:mm:ss.000Z into yyyy-MM-dd HH:mm:ss by
            // dropping the millisecond suffix and replacing the T with a space; a value in any
            // other shape fails to parse below.
            String news_time = datas.get(position).getNews_time().replace(".000Z","").replace("T"," ");
            final String content = datas.get(position).getContent();
            viewHolder.img_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet spans the list's full width and a quarter of its height, so a list
                    // 1600 pixels tall gives a 400-pixel sheet.
                    int xmin = viewGroup.getHeight()/4;
                    final PopupWindow popupWindow = new PopupWindow(viewGroup,viewGroup.getWidth(),xmin);
                    View helpView = LayoutInflater.from(context).inflate(R.layout.dialog_recommend_layout, null);
                    TextView text_cancle = helpView.findViewById(R.id.text_cancle);
                    TextView text_model_b = helpView.findViewById(R.id.text_model_b);
                    text_cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupWindow.dismiss();
                        }
                    });
                    TextView text_model_a = helpView.findViewById(R.id.text_model_a);
                    text_model_a.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Both share targets first check that the WeChat package is installed,
                            // and show a toast instead of calling the share library when it is
                            // not.
                            boolean hasApp = MyUtils.hasApp(context, "com.tencent.mm");
                            if (hasApp) {
                                ShareWechat(Wechat.Name,content);
                            } else {
                                showToast("未安装微信");
                            }
                        }
                    });
                    text_model_b.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            boolean hasApp = MyUtils.hasApp(context, "com.tencent.mm");
                            if(hasApp){
                                ShareWechat(WechatMoments.Name,content);
                            }else{
                                showToast("未安装微信");
                            }
                        }
                    });
                    // Sets the whole activity window to 70 percent alpha while the sheet is up.
                    // The dismiss listener below sets it back to 1, so every way of closing the
                    // popup, the cancel text or a tap outside, restores it.
                    backgroundAlpha(context, 0.7f);
                    // Focusable together with outside-touchable lets a touch outside the sheet, or
                    // the back key, dismiss it.
                    popupWindow.setFocusable(true);
                    popupWindow.setContentView(helpView);
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            WindowManager.LayoutParams lp = context.getWindow()
                                    .getAttributes();
                            lp.alpha = 1f;
                            context.getWindow().setAttributes(lp);
                        }
                    });
                    popupWindow.setAnimationStyle(R.style.take_photo_anim);
                    popupWindow.showAtLocation(viewGroup, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            });
            // Parses and reformats with the same pattern, so a valid time is shown as parsed; on a
            // ParseException the time is left empty rather than showing the raw string.
            try {
                Date parse = format.parse(news_time);
                SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CANADA);
                viewHolder.creattime.setText(format2.format(parse));
            } catch (ParseException e) {
                e.printStackTrace();
                viewHolder.creattime.setText("");
            }
            viewHolder.content.setText(datas.get(position).getContent());
            // Sets the body to the collapsed height on every bind, which also resets a recycled
            // row that was left expanded.
            viewHolder.content.setHeight(viewHolder.content.getLineHeight() * maxDescripLine);
            viewHolder.content.post(new Runnable() {
                @Override
                public void run() {

                }
            });
            viewHolder.layoutView.setOnClickListener(new View.OnClickListener() {
                // The expanded state lives in this listener, and each bind attaches a new
                // listener, so a rebound row always starts collapsed, matching the height set
                // above.
                boolean isExpand = false;

                @Override
                public void onClick(View view) {
                    isExpand = !isExpand;
                    // Stopping any running animation first means getHeight below returns the
                    // height reached so far, so a tap partway through reverses from there.
                    viewHolder.content.clearAnimation();
                    final int deltaValue;
                    final int startValue = viewHolder.content.getHeight();
                    if (isExpand) {
                        //兼容api24 获取TextView的真实高度
                        if (Build.VERSION.SDK_INT >= 24) {
                            // The full height adds the spacing between lines. With 5 lines of
                            // height 40, extra spacing 4 and multiplier 1, the target is 5*40 +
                            // 4*4 = 216, and from a collapsed 80 the delta is 136.
                            int lineCount = viewHolder.content.getLineCount();
                            int linespance = (int) (viewHolder.content.getLineSpacingExtra() * viewHolder.content.getLineSpacingMultiplier())*(lineCount-1);
                            deltaValue = lineCount * viewHolder.content.getLineHeight() + linespance - startValue;
                        } else {
                            // Below API 24 the target leaves out line spacing and is just line
                            // height times line count.
                            deltaValue = viewHolder.content.getLineHeight() * viewHolder.content.getLineCount() - startValue;
                        }
                        RotateAnimation animation = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f);
                        animation.setDuration(180);
                        animation.setFillAfter(true);
                    } else {
                        // Collapsing targets maxDescripLine line heights, so going from 216 back
                        // to 80 gives a delta of -136.
                        deltaValue = viewHolder.content.getLineHeight() * maxDescripLine - startValue;
                        RotateAnimation animation = new RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f);
                        animation.setDuration(180);
                        animation.setFillAfter(true);
                    }
                    // Moves the height from startValue to startValue + deltaValue over 180 ms.
                    // Calling setHeight on every frame changes the layout, so the row grows or
                    // shrinks along with the text.
                    Animation animation = new Animation() {
                        @Override
                        protected void applyTransformation(float interpolatedTime, Transformation t) {
                            viewHolder.content.setHeight((int) (startValue + deltaValue * interpolatedTime));
                        }
                    };
                    animation.setDuration(180);
                    viewHolder.content.startAnimation(animation);
                }
            });
        }
    }

    /**
     * Builds the share request with a fixed title, the given text and the app logo decoded as a
     * bitmap, and sends it to the platform named by wechatname.
     */
    private void ShareWechat(String wechatname,final String text){
        ShareParams shareParams = new ShareParams();
        shareParams.setTitle("涨停乐");
        shareParams.setShareType(1);
        shareParams.setText(text);
        Bitmap imageData = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ztllogo);
        shareParams.setImageData(imageData);
        JShareInterface.share(wechatname, shareParams, new PlatActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Each callback posts its toast through runOnUiThread, so the toast is shown on
                // the main thread whatever thread the library calls back on.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("分享成功");
                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, int i1, Throwable throwable) {
                // The two codes go only to the log; the user sees just a generic failure toast.
                String errmsg = "" + i + "-----------" + i1;
                Log.d("print", "onError: " + errmsg);
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("分享失败");
                    }
                });
            }

            @Override
            public void onCancel(Platform platform, int i) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("分享取消");
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Sets the window-wide alpha of the given activity: 1 is opaque, and lower values make the
     * whole window translucent behind the popup.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    private void showToast(String mesg){
        Toast.makeText(context,mesg,Toast.LENGTH_SHORT).show();
    }

    /**
     * Holds the body text, time, tappable body area and share icon of one row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layoutView;
        ImageView expandView,img_share;
        TextView content, creattime;

        public MyViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.news_content);
            creattime = itemView.findViewById(R.id.news_createat);
            layoutView = itemView.findViewById(R.id.description_layout);
            img_share = itemView.findViewById(R.id.img_share);
        }
    }
}
