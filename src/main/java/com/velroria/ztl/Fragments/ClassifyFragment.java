/*
 * Shows a column of radio buttons that each open a category fragment in the classify_zbj
 * container, fed by factor data that arrives over EventBus. init registers the fragment once. When
 * an EventData with key "allfactor" arrives on the main thread, getEventBus splits its list with
 * SortTopUtil into seven lists, attaches the checked-change listener, checks the first button and
 * writes each list's size into its button label. onCheckedChanged then maps the checked id to a
 * new fragment, a tag and one of the lists and passes them to showFragment, and onDestroy
 * unregisters from the bus.
 */
package com.velroria.ztl.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.Model.FactorEntity;
import com.velroria.ztl.Util.SortTopUtil;
import com.velroria.ztl.page.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassifyFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

    ImageView img_back;
    RadioGroup top_rg;
    RadioButton rb_gainian;
    RadioButton rb_hangye;
    RadioButton rb_caiwu;
    RadioButton rb_fengge;
    RadioButton rb_diyu;
    RadioButton rb_jishu;
    RadioButton rb_ketiao;

    /**
     * These hold entries 1 through 7 of SortTopUtil's result and stay null until the first
     * "allfactor" event, which is why the radio listener is attached only after they are filled.
     */
    private List<FactorEntity.DataBean> dataBeen, dataBeen2, dataBeen3, dataBeen4, dataBeen5, dataBeen6, dataBeen7;


    @Override
    protected int getContentId() {
        return R.layout.activity_classify;
    }

    @Override
    protected void init(View view) {
        super.init(view);

        // Registering a subscriber that EventBus already holds makes it throw, so a repeated init
        // skips the call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(EventData data) {
        String key = data.getKey();
        // Events with any other key are ignored; equals is called on the key, so a null key throws
        // here.
        if (key.equals("allfactor")) {
            List<FactorEntity.DataBean> list = (List<FactorEntity.DataBean>) data.getData();

            // getSortData runs again on the same input for each list, and its result is read at
            // indexes 1 to 7, so it needs at least eight entries or get throws.
            dataBeen = (List) new SortTopUtil().getSortData(list).get(1);
            dataBeen2 = (List) new SortTopUtil().getSortData(list).get(2);
            dataBeen3 = (List) new SortTopUtil().getSortData(list).get(3);
            dataBeen4 = (List) new SortTopUtil().getSortData(list).get(4);
            dataBeen5 = (List) new SortTopUtil().getSortData(list).get(5);
            dataBeen6 = (List) new SortTopUtil().getSortData(list).get(6);
            dataBeen7 = (List) new SortTopUtil().getSortData(list).get(7);

            // The listener is set before the click so that checking the first child reaches
            // onCheckedChanged and shows its fragment with the lists just filled.
            top_rg.setOnCheckedChangeListener(this);
            top_rg.getChildAt(0).performClick();//默认选中第一个

            // Newlines stack each label's characters vertically, followed by the list size;
            // rb_fengge shows dataBeen3 and rb_caiwu dataBeen4, the same lists onCheckedChanged
            // passes for those buttons.
            rb_gainian.setText("概\n念\n" + dataBeen.size());
            rb_hangye.setText("行\n业\n" + dataBeen2.size());
            rb_fengge.setText("风\n格\n" + dataBeen3.size());
            rb_caiwu.setText("财\n务\n" + dataBeen4.size());
            rb_jishu.setText("技\n术\n" + dataBeen5.size());
            rb_diyu.setText("地\n域\n" + dataBeen6.size());
            rb_ketiao.setText("可\n调\n" + dataBeen7.size());

        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each case builds a new fragment instance and passes the shared container id, a tag and
        // its list to showFragment; an id not listed does nothing.
        switch (checkedId) {
            case R.id.classify_rb_gainian:
                showFragment(R.id.classify_zbj, new ConcentFragment(), "concent", dataBeen);
                break;
            case R.id.classify_rb_hangye:
                showFragment(R.id.classify_zbj, new IndustryFragment2(), "industry", dataBeen2);
                break;
            case R.id.classify_rb_caiwu:
                showFragment(R.id.classify_zbj, new FinanceFragment2(), "finacne", dataBeen4);
                break;
            case R.id.classify_rb_fengge:
                showFragment(R.id.classify_zbj, new StyleFragment2(), "styletype", dataBeen3);
                break;
            case R.id.classify_rb_diyu:
                showFragment(R.id.classify_zbj, new DistrictFragment2(), "district", dataBeen6);
                break;
            case R.id.classify_rb_jishu:
                showFragment(R.id.classify_zbj, new TechFragment2(), "technology", dataBeen5);
                break;
            case R.id.classify_rb_ketiao:
                showFragment(R.id.classify_zbj, new AdjustFragment(), "adjust", dataBeen7);
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init so the bus no longer delivers to this fragment after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
