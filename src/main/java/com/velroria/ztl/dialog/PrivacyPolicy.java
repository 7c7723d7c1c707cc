/*
 * Two-stage consent dialog for the privacy policy and the user licence agreement. The constructor
 * builds two non-cancelable AlertDialogs from one layout. show() displays the first; its decline
 * button hides it and opens the second, a warning that declining means no service. Agree buttons
 * and the second dialog's decline button (tag 2) go straight to the caller's listener, and
 * cancel() closes both. The 《…》 titles in each message are clickable spans that open
 * OtherWebPageActivity.
 */
package com.velroria.ztl.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.velroria.ztl.View.OtherWebPageActivity;
import com.velroria.ztl.page.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class PrivacyPolicy {
    private Context mContext;
    /**
     * Both are built once and reused; show() only displays dialog, and dialog2 appears only
     * through dialog's decline button.
     */
    private AlertDialog dialog, dialog2;
    /**
     * Caller's handler; it receives the clicked Button and can read its tag.
     */
    private View.OnClickListener onClick;


    /**
     * mContext and onClick are stored first because both builders read them. setCancelable(false)
     * keeps back presses and outside taps from closing a dialog before the user chooses.
     */
    public PrivacyPolicy(Context mContext, View.OnClickListener onClick) {
        this.mContext = mContext;
        this.onClick = onClick;
        if (dialog == null) {
            dialog = createDialog();
            dialog.setCancelable(false);
        }
        if (dialog2 == null) {
            dialog2 = createDiaglog2();
            dialog2.setCancelable(false);
        }
    }

    private String TAG = PrivacyPolicy.class.getSimpleName();

    /**
     * Same layout with the title hidden and the short warning text. Tag 2 on the decline button
     * lets the caller treat it as a final refusal. An existing dialog2 is returned as it is.
     */
    private AlertDialog createDiaglog2() {
        if (dialog2 != null) {
            return dialog2;
        }
        AlertDialog.Builder Builder = new AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_privacy_policy, null);//自定义的xml文件
        TextView title = view.findViewById(R.id.dialog_title);
        TextView message = view.findViewById(R.id.dialog_message);
        // A transparent highlight stops the TextView from painting a coloured box over a link
        // while it is tapped.
        message.setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));

        message.setText(getSpannable2());//获取标点后面的字是红色的
        // LinkMovementMethod routes touches to the ClickableSpans; without it the links would not
        // respond.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        title.setVisibility(View.GONE);//隐藏标题
        Button cancel = view.findViewById(R.id.dialog_cancel);
        Button agree = view.findViewById(R.id.dialog_agree);
        cancel.setOnClickListener(onClick);
        agree.setOnClickListener(onClick);
        cancel.setText("不同意并退出");
        cancel.setTag(2);
        dialog2 = Builder.create();
        dialog2.setView(view);
        return dialog2;
    }

    private AlertDialog createDialog() {
        AlertDialog.Builder Builder = new AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_privacy_policy, null);//自定义的xml文件
        TextView title = view.findViewById(R.id.dialog_title);
        TextView message = view.findViewById(R.id.dialog_message);
        message.setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));
        Button cancel = view.findViewById(R.id.dialog_cancel);
        Button agree = view.findViewById(R.id.dialog_agree);
        title.setText("隐私政策与用户许可协议");
        cancel.setText("不同意");
        cancel.setTag(1);
        message.setText(getSpannable());//获取标点后面的字是红色的
        message.setMovementMethod(LinkMovementMethod.getInstance());
        // Tag 1 is set just above, so this closes the main dialog and opens dialog2 at 88% width;
        // only when dialog2 is null does the click go to the caller.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.cancel();
                }
                if ((int) view.getTag() == 1 && dialog2 != null) {
                    dialog2.show();
                    setDialogSize(dialog2, false);
                } else {
                    onClick.onClick(view);
                }
            }
        });
        agree.setOnClickListener(onClick);
        dialog = Builder.create();
        dialog.setView(view);
        return dialog;
    }

    /**
     * Width is always 88% of the screen; height is 70% only when isTrue, otherwise the layout
     * decides it. On a 1080x1920 screen: 1080*0.88 = 950.4, truncated to 950, and 1920*0.7 = 1344.
     */
    private void setDialogSize(AlertDialog dialog, boolean isTrue) {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        int height = mContext.getResources().getDisplayMetrics().heightPixels;
        int width = mContext.getResources().getDisplayMetrics().widthPixels;
        if (isTrue) {
            layoutParams.height = (int) ((double) height * 0.7);
        }
        layoutParams.width = (int) ((double) width * 0.88);
        window.setAttributes(layoutParams);
    }


    /**
     * Does nothing without a context or dialog; the isShowing check keeps repeated calls from
     * re-showing or re-sizing an open dialog. Returns this for chaining.
     */
    public PrivacyPolicy show() {
        if (mContext != null && dialog != null) {
            if (!dialog.isShowing()) {
                dialog.show();
                setDialogSize(dialog, true);
            }
        }
        return this;
    }

    /**
     * Each dialog is made cancelable first, reversing the constructor's setting, then cancelled.
     */
    public PrivacyPolicy cancel() {
        //主Dialog
        if (dialog != null) {
            dialog.setCancelable(true);
            dialog.cancel();
        }
        //第二个Dialog
        if (dialog2 != null) {
            dialog2.setCancelable(true);
            dialog2.cancel();
        }
        return this;
    }

    /**
     * 从xml中获取ColorList
     */
    private ColorStateList getColorList(int resId) {
        ColorStateList colorStateList = null;
        try {
            XmlResourceParser xmlResourceParser = mContext.getResources().getXml(resId);
            colorStateList = ColorStateList.createFromXml(mContext.getResources(),
                    xmlResourceParser);
            return colorStateList;
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Offsets count characters: 3..9 covers 《隐私政策》 (positions 3 to 8) and 10..18 covers 《用户许可协议》
     * (10 to 17), so any edit to the text means recomputing them.
     */
    private SpannableString getSpannable2() {
        SpannableString spanableInfo = new SpannableString("不同意《隐私政策》与《用户许可协议》，我们将无法为您提供服务");

        Intent intent = new Intent(mContext, OtherWebPageActivity.class);
        intent.putExtra("url", "https://api.app.example/people_right/");
        intent.putExtra("show_title",  true);
        intent.putExtra("bar_title","用户许可协议");

        spanableInfo.setSpan(new SpanTextView(intent), 10, 18, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Colour value 0 is fully transparent, so this span adds no visible fill.
        spanableInfo.setSpan(
                new BackgroundColorSpan(000), 10, 18,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);// 需要修改的文字内容
        // SpanTextView already paints red, so this only repeats the colour on the licence title.
        spanableInfo.setSpan(new ForegroundColorSpan(Color.RED), 10, 18, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);// 改变文字颜色
        spanableInfo.setSpan(new NoUnderlineSpan(), 10, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 去掉下划线

        Intent intent2 = new Intent(mContext, OtherWebPageActivity.class);
        intent2.putExtra("url", "https://api.app.example/privacy_policy/");
        intent2.putExtra("show_title",  true);
        intent2.putExtra("bar_title","隐私政策");
        spanableInfo.setSpan(new SpanTextView(intent2), 3, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new NoUnderlineSpan(), 3, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 去掉下划线

        return spanableInfo;
    }

    /**
     * The titles sit at 57..63 (《隐私政策》, 57 to 62) and 64..72 (《用户许可协议》, 64 to 71), counted from
     * the leading space at index 0; changing any earlier character breaks these hard-coded ranges.
     */
    private SpannableString getSpannable() {
        SpannableString spanableInfo = new SpannableString(" 尊敬的用户：我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《隐私政策》与《用户许可协议》内的所有条款。\n重点内容如下：\n 1. 当您注册账号和使用服务时，根据监管需要与您的同意，获取手机号码、设备信息（含MAC地址、IMEI号）等。\n 2. 我们提供附加功能来提升用户体验，包含：消息设置、推送设置、分享功能等。\n 3. 我们会使用Cookie与同类技术来确保服务的提供。\n 4. 您可以通过协议所列的途径访问个人账户信息等。\n 5. 未经您的许可，我们不会像第三方提供您的信息，除法律要求外。\n 6. 具体内容点击上方红色链接查看，并以它为准。\n");
        Intent intent = new Intent(mContext, OtherWebPageActivity.class);
        intent.putExtra("url", "https://api.app.example/people_right/");
        intent.putExtra("show_title",  true);
        intent.putExtra("bar_title","用户许可协议");

        spanableInfo.setSpan(new SpanTextView(intent), 64, 72, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(
                new BackgroundColorSpan(000), 64, 72,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);// 需要修改的文字内容
        spanableInfo.setSpan(new ForegroundColorSpan(Color.RED), 64, 72, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);// 改变文字颜色
        spanableInfo.setSpan(new NoUnderlineSpan(), 64, 72, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 去掉下划线

        Intent intent2 = new Intent(mContext, OtherWebPageActivity.class);
        intent2.putExtra("url", "https://api.app.example/privacy_policy/");
        intent2.putExtra("show_title",  true);
        intent2.putExtra("bar_title","隐私政策");
        spanableInfo.setSpan(new SpanTextView(intent2), 57, 63, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new NoUnderlineSpan(), 57, 63, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 去掉下划线

        return spanableInfo;
    }
}
