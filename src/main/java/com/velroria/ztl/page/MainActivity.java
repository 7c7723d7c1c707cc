/*
 * Entry screen that shows a privacy dialog on first launch and otherwise moves on to
 * WelcomeFirstActivity after a short delay. Accepting saves first_login as false, so later
 * launches skip the dialog; declining finishes the activity. The overridden finish turns off the
 * transition animation on both paths.
 */
package com.velroria.ztl.page;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.velroria.ztl.Base.BaseActivity;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.dialog.PrivacyPolicy;

public class MainActivity extends BaseActivity {
    ImageView img_welcome;
    PrivacyPolicy privacy;
    private final String TAG = MainActivity.class.getName();

    @Override
    protected int getContentId() {
        return R.layout.activity_welcomefirst;
    }

    @Override
    protected void init() {
        boolean first_login = SharedUtil.getBoolean("first_login", true);
        if (first_login) {
            // The dialog cancels itself on any click before acting on the button id.
            privacy = new PrivacyPolicy(this, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    privacy.cancel();
                    switch (view.getId()) {
                        case R.id.dialog_agree:
                            SharedUtil.putBoolean("first_login", false);
                            goNext();
                            break;
                        case R.id.dialog_cancel:
                            finish();
                            break;
                    }
                }
            });
        } else {
            // The delay is 2 ms; posting through the image view runs goNext after the current
            // main-thread work.
            img_welcome.postDelayed(new Runnable() {
                @Override
                public void run() {
                    goNext();
                }
            }, 2);
        }
        if (privacy != null)
            privacy.show();
    }

    private void goNext() {
        // Finishing here takes this screen off the back stack.
        startActivity(new Intent(this, WelcomeFirstActivity.class));
        finish();
    }
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
}
