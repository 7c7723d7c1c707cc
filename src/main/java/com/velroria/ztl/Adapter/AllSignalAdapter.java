/*
 * Renders trading signal entries in a RecyclerView and colors each row red, green or its layout
 * defaults according to the sign field. Each row shows the latest price and its percent change
 * from the previous close. Tapping a row or its info button forwards the entry's fields to the
 * doSetItemClick listener. Tapping the row icon opens a bottom PopupWindow that shares the signal
 * text to WeChat chat or Moments through JShare. The popup dims the hosting Activity window to 0.7
 * alpha and its dismiss listener restores 1, and it takes its size and anchor from the parent
 * saved in onCreateViewHolder.
 */
package com.velroria.ztl.Adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.velroria.ztl.Model.SignalEntity;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.page.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AllSignalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be an Activity, because the popup changes its window's alpha and the share callbacks
     * post toasts through runOnUiThread.
     */
    private Activity context;
    private List<SignalEntity.DataBean> datas;
    /**
     * The last parent passed to onCreateViewHolder; the popup takes its width, a quarter of its
     * height and its anchor from this view.
     */
    private ViewGroup viewGroup;
    private doSetItemClick doSetItemClick;

    public void setDoSetItemClick(AllSignalAdapter.doSetItemClick doSetItemClick){
        this.doSetItemClick = doSetItemClick;
    }
    public interface doSetItemClick{
        void itemClick(View view , String id, String desc);
        void dotechnologyClick(String url, String type);
    }

    public AllSignalAdapter(Activity context) {
        this.context = context;
        datas = new ArrayList<>();
    }
    public void setDatas(List<SignalEntity.DataBean> datas){
        this.datas = datas;
        notifyDataSetChanged();
    }
    /**
     * Appends to the current list in place; after setDatas, that is the caller's own list object,
     * so the caller sees the added items.
     */
    public void addDatas(List<SignalEntity.DataBean> datas){
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }
    /**
     * Empties the list in place, which also empties any list the caller passed to setDatas.
     */
    public void clear(){
        if (datas != null){
            datas.clear();
            notifyDataSetChanged();
        }

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        this.viewGroup = viewGroup;
        // Inflated with a null parent, so the layout parameters on the row's root element are not
        // resolved against the RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_allsignal_layout, null);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder recyclerViewHolder, int i) {
        if (recyclerViewHolder instanceof MyViewHolder){
            final String p_id = datas.get(i).getID();
            // Keeps the trade date text from index 5 onward: a ten-character value keeps its last
            // five characters, and a value shorter than five characters throws
            // StringIndexOutOfBoundsException.
            String time = datas.get(i).getTrdDt().substring(5,datas.get(i).getTrdDt().length());
            final MyViewHolder viewHolder = (MyViewHolder) recyclerViewHolder;
            viewHolder.text_desc.setText(datas.get(i).getDesc());
            viewHolder.text_id.setText(p_id);
            viewHolder.text_time.setText(time);
            viewHolder.btn_info.setText(datas.get(i).getInfo());

            float LastPx = datas.get(i).getLastPx();
            float PrevClsPx = datas.get(i).getPrevClsPx();
            // A positive sign paints the price and change red, with the red icon and info
            // background, and a negative sign paints them green. Zero restores the defaults
            // captured in the holder, so a recycled row does not keep the previous row's colors.
            int sign = datas.get(i).getSign();
            if (sign > 0){
                viewHolder.text_LastPx.setTextColor(ContextCompat.getColor(context,R.color.KlineRed));
                viewHolder.text_uppercent.setTextColor(ContextCompat.getColor(context,R.color.KlineRed));
                viewHolder.img_icon.setImageResource(R.mipmap.signal_red);
                viewHolder.btn_info.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_updown_red));
            }else if (sign < 0){
                viewHolder.text_LastPx.setTextColor(ContextCompat.getColor(context,R.color.KlineGreen));
                viewHolder.text_uppercent.setTextColor(ContextCompat.getColor(context,R.color.KlineGreen));
                viewHolder.img_icon.setImageResource(R.mipmap.signal_green);
                viewHolder.btn_info.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_updown_green));
            }else {
                viewHolder.text_LastPx.setTextColor(viewHolder.defaultLastPxColors);
                viewHolder.text_uppercent.setTextColor(viewHolder.defaultUppercentColors);
                viewHolder.img_icon.setImageDrawable(viewHolder.defaultIcon);
                viewHolder.btn_info.setBackground(viewHolder.defaultInfoBackground);
            }

            // Example: LastPx 11.0 and PrevClsPx 10.0 give (11-10)/10*100 = 10, which is formatted
            // by getNumberFormat2 and shown with "%". A PrevClsPx of 0 gives an infinite or NaN
            // float rather than an exception.
            float uppercent = (LastPx - PrevClsPx)/ PrevClsPx * 100;
            String upercentfloat = MyUtils.getNumberFormat2(uppercent);
            viewHolder.text_uppercent.setText(upercentfloat+"%");
            // Concatenation prints the float in its default string form, for example 11.0 rather
            // than 11.
            viewHolder.text_LastPx.setText(LastPx+"");

            // Title and body are built at bind time and captured as finals, so the popup opened
            // from this row shares this row's values.
            final String info  = datas.get(i).getDesc()+"("+p_id+")-蛟龙出海-涨停乐";
            final String content = time+ "\n" +
                    "信号发出时的价格是:"+ LastPx + "  " + upercentfloat+ "%\n"+
                    "实时云信号，点“云”即分享";
            viewHolder.img_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Sized from the saved parent: a parent 1600 pixels tall gives a popup 400
                    // pixels high that spans the parent's full width.
                    int popupHeight = viewGroup.getHeight()/4;
                    // The first constructor argument is taken as the content view, and
                    // setContentView replaces it with contentView below.
                    final PopupWindow mPopWindow = new PopupWindow(viewGroup, viewGroup.getWidth(), popupHeight);
                    View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_recommend_layout, null);
                    //设置各个控件的点击响应
                    final TextView btn_cancle = (TextView) contentView.findViewById(R.id.text_cancle);
                    TextView text_model2 = (TextView) contentView.findViewById(R.id.text_model_b);
                    btn_cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPopWindow.dismiss();
                        }
                    });
                    TextView text_a = (TextView) contentView.findViewById(R.id.text_model_a);
                    text_a.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Shares only if the WeChat package is installed; otherwise it shows a
                            // toast. The popup stays open in both cases.
                            String hasWechat = "com.tencent.mm";
                            if (MyUtils.hasApp(context,hasWechat)){
                                ShareWechat(Wechat.Name,info,content);
                            }else {
                                showToast("未安装微信");
                            }
                        }
                    });
                    // Runs the same installed check as the chat option but shares to Moments.
                    text_model2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String hasWechat = "com.tencent.mm";
                            if (MyUtils.hasApp(context,hasWechat)){
                                ShareWechat(WechatMoments.Name,info,content);
                            }else {showToast("未安装微信");}

                        }
                    });
                    // Dims the window before the popup is shown. The dismiss listener sets alpha
                    // back to 1, so every way of closing the popup restores full brightness: the
                    // cancel text, an outside touch or the back key.
                    backgroundAlpha(context, 0.7f);
                    //设置PopupWindow的View
                    mPopWindow.setFocusable(true);
                    mPopWindow.setContentView(contentView);
                    //设置PopupWindow弹出窗体可点击
                    mPopWindow.setOutsideTouchable(true);
                    //设置消失监听
                    mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            WindowManager.LayoutParams lp =context.getWindow().getAttributes();
                            lp.alpha = 1f;
                            context.getWindow().setAttributes(lp);
                        }
                    });
                    //设置PopupWindow的显示和消失动画
                    mPopWindow.setAnimationStyle(R.style.take_photo_anim);
                    //设置PopupWindow在弹窗position的坐标
                    mPopWindow.showAtLocation(viewGroup, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                }

            });

        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    /**
     * Captures the layout's original text colors, icon and button background at creation, so
     * onBindViewHolder can restore them for rows whose sign is zero.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView text_desc;
        private TextView text_time;
        private TextView text_uppercent;
        private TextView text_LastPx;
        private TextView text_id;
        ImageView img_icon;
        Button btn_info;
        private ColorStateList defaultLastPxColors;
        private ColorStateList defaultUppercentColors;
        private Drawable defaultIcon;
        private Drawable defaultInfoBackground;
        public MyViewHolder(View itemView) {
            super(itemView);
            text_desc = (TextView) itemView.findViewById(R.id.text_desc);
            text_time = (TextView) itemView.findViewById(R.id.text_time);
            text_uppercent = (TextView) itemView.findViewById(R.id.text_uppercent);
            text_LastPx = (TextView) itemView.findViewById(R.id.text_LastPx);
            text_id = (TextView) itemView.findViewById(R.id.text_id);
            img_icon = (ImageView) itemView.findViewById(R.id.img_icon);
            btn_info = (Button) itemView.findViewById(R.id.btn_info);
            defaultLastPxColors = text_LastPx.getTextColors();
            defaultUppercentColors = text_uppercent.getTextColors();
            defaultIcon = img_icon.getDrawable();
            defaultInfoBackground = btn_info.getBackground();

            // The holder itself handles row taps. Both this handler and the info button read datas
            // at getPosition() minus one at tap time, so a tap on adapter position 4 reports the
            // entry at index 3.
            itemView.setOnClickListener(this);
            btn_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (doSetItemClick != null){
                        doSetItemClick.dotechnologyClick( datas.get(getPosition()-1).getInfo(),datas.get(getPosition()-1).getType());
                    }
                }
            });

        }

        @Override
        public void onClick(View v) {
            if (doSetItemClick != null){
                doSetItemClick.itemClick(v,datas.get(getPosition()-1).getID(),datas.get(getPosition()-1).getDesc());
            }

        }
    }
    /**
     * share selects the JShare platform, platform becomes the share title and text becomes the
     * body.
     */
    private void ShareWechat(String share,String platform,String text){
        ShareParams shareParams = new ShareParams();
        shareParams.setTitle(platform);
        // web page share type
        shareParams.setShareType(3);
        shareParams.setText(text);
        String url = "https://a.app.qq.com/o/simple.jsp?pkgname=com.velroria.ztl.page";
        shareParams.setUrl(url);
        // The app logo is decoded from resources again on every share and attached as the image
        // data.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),R.mipmap.ztllogo);
        shareParams.setImageData(bitmap);
        // Each callback goes through runOnUiThread before showing its toast, so the toast is
        // created on the UI thread whichever thread JShare calls back on.
        JShareInterface.share(share, shareParams, new PlatActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("分享成功");
                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, int i1, Throwable throwable) {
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
    /**
     * Sets the alpha of the given Activity's whole window, from 0 (transparent) to 1 (opaque). The
     * popup calls it with 0.7 and its dismiss listener restores 1 the same way.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {

        WindowManager.LayoutParams lp =context.getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);

    }
    /**
     * Shows a short toast on the adapter's Activity; used for the install check and for every
     * share outcome.
     */
    private void showToast(String toast) {
        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
    }

}
