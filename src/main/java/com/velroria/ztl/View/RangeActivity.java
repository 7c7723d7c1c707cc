/*
 * Lets the user pick one of five range choices, stored under the "checkrange" preference as
 * "nofresh", "5000", "15000", "30000" or "60000". init checks the box matching the saved value and
 * only then attaches the shared listener. onCheckedChanged saves the chosen value and unchecks the
 * other four, so the boxes act as a single choice group. The back image just closes the screen; a
 * choice is already saved the moment its box is checked.
 */
package com.velroria.ztl.View;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.velroria.ztl.Base.BaseActivity;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Model.CheckEntity;
import com.velroria.ztl.page.R;

import java.util.List;

public class RangeActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener{
    CheckBox checkBox_no;
    CheckBox checkBox_5;
    CheckBox checkBox_15;
    CheckBox checkBox_30;
    CheckBox checkBox_60;
    ImageView img_back;
    private List<CheckEntity> checkData;

    @Override
    protected int getContentId() {
        return R.layout.dialog_range_layout;
    }

    @Override
    protected void init() {
        super.init();
        String range = SharedUtil.getString("checkrange");
        // A stored value matching none of the five cases leaves every box unchecked.
        switch (range){
            case "nofresh":
                checkBox_no.setChecked(true);
                break;
            case "5000":
                checkBox_5.setChecked(true);
                break;
            case "15000":
                checkBox_15.setChecked(true);
                break;
            case "30000":
                checkBox_30.setChecked(true);
                break;
            case "60000":
                checkBox_60.setChecked(true);
                break;
        }
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RangeActivity.this.finish();
            }
        });
        // The listeners are attached after the saved box is checked, so restoring it does not fire
        // onCheckedChanged. Restoring therefore neither rewrites the preference nor clears other
        // boxes.
        checkBox_no.setOnCheckedChangeListener(this);
        checkBox_5.setOnCheckedChangeListener(this);
        checkBox_15.setOnCheckedChangeListener(this);
        checkBox_30.setOnCheckedChangeListener(this);
        checkBox_60.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a box turning on does anything: it writes its value and unchecks the others. Each
        // uncheck calls this method again with isChecked false, which does nothing, so the calls
        // do not loop. Example: with 15 checked, tapping 60 stores "60000"; unchecking 15 then
        // re-enters here with false and changes nothing. Tapping the selected box to clear it
        // leaves every box empty but keeps the stored value.
        switch (buttonView.getId()){
            case R.id.check_no:
                if(isChecked){
                    SharedUtil.putString("checkrange","nofresh");
                    checkBox_5.setChecked(false);
                    checkBox_15.setChecked(false);
                    checkBox_30.setChecked(false);
                    checkBox_60.setChecked(false);
                }
                break;
            case R.id.check_5:
                if(isChecked){
                    SharedUtil.putString("checkrange","5000");
                    checkBox_no.setChecked(false);
                    checkBox_15.setChecked(false);
                    checkBox_30.setChecked(false);
                    checkBox_60.setChecked(false);
                }
                break;
            case R.id.check_15:
                if(isChecked){
                    SharedUtil.putString("checkrange","15000");
                    checkBox_5.setChecked(false);
                    checkBox_no.setChecked(false);
                    checkBox_30.setChecked(false);
                    checkBox_60.setChecked(false);
                }
                break;
            case R.id.check_30:
                if(isChecked){
                    SharedUtil.putString("checkrange","30000");
                    checkBox_5.setChecked(false);
                    checkBox_15.setChecked(false);
                    checkBox_no.setChecked(false);
                    checkBox_60.setChecked(false);
                }
                    break;
            case R.id.check_60:
                if(isChecked){
                    SharedUtil.putString("checkrange","60000");
                    checkBox_5.setChecked(false);
                    checkBox_15.setChecked(false);
                    checkBox_30.setChecked(false);
                    checkBox_no.setChecked(false);
                }
                    break;
        }
    }

    @Override
    public boolean isOpenStatus() {
        return false;
    }
}
