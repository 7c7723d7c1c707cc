/*
 * Activity base that lets HttpUtils drop responses once the activity is finishing, and hands
 * itself out as the activity.
 */
package com.velroria.ztl.network;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity implements HttpInterface {
    @Override
    public boolean isDiscardHttp() {
        return isFinishing();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

}
