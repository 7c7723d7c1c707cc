/*
 * Shows a VIP area screen with three tap targets, all handled by one onClick: the back icon closes
 * the screen, the VIP entry opens VipMerchandiseActivity, and the phone entry opens the dialer
 * with a number filled in.
 */
package com.velroria.ztl.View;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velroria.ztl.Base.BaseActivity;
import com.velroria.ztl.page.R;

public class VipdistrictActivity extends BaseActivity implements View.OnClickListener {
    ImageView img_back;
    TextView text_vip;
    TextView text_phone;
    @Override
    protected void init() {
        super.init();
        // The activity itself listens to all three views, so each id needs a case in onClick, or
        // tapping that view does nothing.
        img_back.setOnClickListener(this);
        text_vip.setOnClickListener(this);
        text_phone.setOnClickListener(this);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_vipdistrict;
    }

    @Override
    public boolean isOpenStatus() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.text_vip:
                //会员购买

                Intent intent = new Intent(VipdistrictActivity.this, VipMerchandiseActivity.class);
                // This screen is not finished here, so leaving the purchase screen returns to it.
                startActivity(intent);

                break;
            case R.id.text_phone:
                //电话
                // ACTION_DIAL only opens the dialer and needs no permission
                Intent intents = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:00000000000"));
                intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intents);
                break;
        }
    }
}
