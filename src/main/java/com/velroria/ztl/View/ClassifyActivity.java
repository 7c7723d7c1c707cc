/*
 * Shows factor categories as seven vertical tabs, each opening its own fragment with that
 * category's list. init starts one cached GET for all factors. On success the entries are parsed,
 * grouped by SortTopUtil into indexed lists and stored per category; the first tab is then clicked
 * and shown, and each tab label gets its entry count. Switching tabs afterwards goes through
 * onCheckedChanged, which puts a new fragment in the classify_zbj container with the list stored
 * for that tab.
 */
package com.velroria.ztl.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.google.gson.Gson;
import com.velroria.ztl.Base.BaseActivity;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Fragments.AdjustFragment;
import com.velroria.ztl.Fragments.ConcentFragment;
import com.velroria.ztl.Fragments.DistrictFragment2;
import com.velroria.ztl.Fragments.FinanceFragment2;
import com.velroria.ztl.Fragments.IndustryFragment2;
import com.velroria.ztl.Fragments.StyleFragment2;
import com.velroria.ztl.Fragments.TechFragment2;
import com.velroria.ztl.Model.FactorEntity;
import com.velroria.ztl.Util.SortTopUtil;
import com.velroria.ztl.page.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ClassifyActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.back)
    ImageView img_back;
    @BindView(R.id.classify_rg)
    RadioGroup top_rg;
    @BindView(R.id.classify_rb_gainian)
    RadioButton rb_gainian;
    @BindView(R.id.classify_rb_hangye)
    RadioButton rb_hangye;
    @BindView(R.id.classify_rb_caiwu)
    RadioButton rb_caiwu;
    @BindView(R.id.classify_rb_fengge)
    RadioButton rb_fengge;
    @BindView(R.id.classify_rb_diyu)
    RadioButton rb_diyu;
    @BindView(R.id.classify_rb_jishu)
    RadioButton rb_jishu;
    @BindView(R.id.classify_rb_ketiao)
    RadioButton rb_ketiao;
    /**
     * dataBeen to dataBeen7 hold indices 1 to 7 of the grouped result. All stay null until the
     * request succeeds, so a tab chosen earlier hands null to showFragment.
     */
    private List<FactorEntity.DataBean> dataBeen, dataBeen2, dataBeen3, dataBeen4, dataBeen5, dataBeen6, dataBeen7;

    @Override
    protected int getContentId() {
        return R.layout.activity_classify;
    }

    @Override
    public boolean isOpenStatus() {
        return false;
    }

    @Override
    protected void init() {
        super.init();
        // The host prefix is read from SharedUtil each time init runs; the request is tagged with
        // this activity and its response is cached under the key all.
        OkGo.get(SharedUtil.getString("host")+"/oxapi2/picking/allFactors").tag(this).cacheKey("all").cacheMode(CacheMode.DEFAULT).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                FactorEntity factorEntity = new Gson().fromJson(s, FactorEntity.class);
                List<FactorEntity.DataBean> data = factorEntity.getData();
                // getSortData runs again on a new SortTopUtil for every category, and index 0 of
                // its result is never read.
                dataBeen = (List) new SortTopUtil().getSortData(data).get(1);
                dataBeen2 = (List) new SortTopUtil().getSortData(data).get(2);
                dataBeen3 = (List) new SortTopUtil().getSortData(data).get(3);
                dataBeen4 = (List) new SortTopUtil().getSortData(data).get(4);
                dataBeen5 = (List) new SortTopUtil().getSortData(data).get(5);
                dataBeen6 = (List) new SortTopUtil().getSortData(data).get(6);
                dataBeen7 = (List) new SortTopUtil().getSortData(data).get(7);
                // Clicking the first child checks it, and onCheckedChanged fires only when the
                // check actually changes; the next line shows ConcentFragment directly, so it
                // appears even without that callback.
                top_rg.getChildAt(0).performClick();
                showFragment(R.id.classify_zbj, new ConcentFragment(), "concent",dataBeen);
                // Each label stacks two characters on separate lines and ends with the count; with
                // 12 entries in dataBeen2, rb_hangye shows its two characters and then 12 on a
                // third line.
                rb_gainian.setText("概\n念\n" + dataBeen.size());
                rb_hangye.setText("行\n业\n" + dataBeen2.size());
                rb_fengge.setText("风\n格\n" + dataBeen3.size());
                rb_caiwu.setText("财\n务\n" + dataBeen4.size());
                rb_jishu.setText("技\n术\n" + dataBeen5.size());
                rb_diyu.setText("地\n域\n" + dataBeen6.size());
                rb_ketiao.setText("可\n调\n" + dataBeen7.size());
            }
        });
        img_back.setOnClickListener(this);
        top_rg.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back){
            finish();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each case pairs a button with a new fragment, a tag and the matching list; an id not
        // listed leaves the current fragment in place.
        switch (checkedId) {
            case R.id.classify_rb_caiwu:
                showFragment(R.id.classify_zbj, new FinanceFragment2(), "finacne",dataBeen4);
                break;
            case R.id.classify_rb_diyu:
                showFragment(R.id.classify_zbj, new DistrictFragment2(), "district",dataBeen6);
                break;
            case R.id.classify_rb_fengge:
                showFragment(R.id.classify_zbj, new StyleFragment2(), "styletype",dataBeen3);
                break;
            case R.id.classify_rb_gainian:
                showFragment(R.id.classify_zbj, new ConcentFragment(), "concent",dataBeen);
                break;
            case R.id.classify_rb_hangye:
                showFragment(R.id.classify_zbj, new IndustryFragment2(), "industry",dataBeen2);
                break;
            case R.id.classify_rb_jishu:
                showFragment(R.id.classify_zbj, new TechFragment2(), "technology",dataBeen5);
                break;
            case R.id.classify_rb_ketiao:
                showFragment(R.id.classify_zbj, new AdjustFragment(), "adjust",dataBeen7);
                break;
        }
    }
}
