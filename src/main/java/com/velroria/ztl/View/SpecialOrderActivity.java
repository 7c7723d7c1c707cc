/*
 * Menu screen with two image entries that each open another activity and a back icon that finishes
 * it; all three share one click handler that switches on view id.
 */
package com.velroria.ztl.View;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.velroria.ztl.Base.BaseActivity;
import com.velroria.ztl.page.R;

public class SpecialOrderActivity extends BaseActivity implements View.OnClickListener {
    ImageView img_back;
    ImageView img_allstock;
    ImageView img_tower;

    @Override
    protected int getContentId() {
        return R.layout.activity_specialorder;
    }

    @Override
    protected void init() {
        super.init();

        // The three fields must already be bound when init runs, so that these calls find non-null
        // views.
        img_back.setOnClickListener(this);
        img_allstock.setOnClickListener(this);
        img_tower.setOnClickListener(this);

    }

    @Override
    public boolean isOpenStatus() {
        return false;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img_allstock:
                startActivity(new Intent(SpecialOrderActivity.this, ZonggubenActivity.class));
                break;
            case R.id.img_tower:
                startActivity(new Intent(SpecialOrderActivity.this, ZhangtingActivity.class));
                break;
            // img_back carries the id back in the layout, so this case handles taps on it.
            case R.id.back:
                finish();
                break;
        }

    }
}
