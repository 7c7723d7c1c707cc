/*
 * Shows signal types for two markets, HS and HK. A spinner switches the market, and two tabs, all
 * signals and self-selected signals, each show a fragment. For each market the screen keeps the
 * full signal list and two sets of chosen types, one for the market tab and one for the self tab,
 * all loaded from SharedUtil in init. Switching market or tab reloads the editor dialog's adapter
 * from the matching list and set, syncs the select-all box and writes both sets back. Closing the
 * dialog saves the adapter's selection and posts an "update" event.
 */
package com.velroria.ztl.View;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velroria.ztl.Adapter.SignalTypesAdapter;
import com.velroria.ztl.Base.BaseActivity;
import com.velroria.ztl.Base.MyBannerAdapter;
import com.velroria.ztl.Base.Network;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Fragments.AllElvesFragment;
import com.velroria.ztl.Fragments.SelfElvesFragment;
import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.Model.SignalTypesEntity;
import com.velroria.ztl.page.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ElvesActivity extends BaseActivity implements View.OnClickListener {

    ViewPager viewPager;
    TabLayout tabLayout;
    ImageView img_back;
    TextView text_signaleditself, main_toolbar_smoltitle;
    LinearLayout layout;
    Spinner spinner_stock_type;
    private SignalTypesAdapter signalTypesAdapter;

    /**
     * Full list for the current market; it points at allSignalHS or allSignalHK once the spinner
     * reports a selection, and stays empty before that.
     */
    private List<SignalTypesEntity.DataBean> allSignalTypes = new ArrayList<>();

    /**
     * Market code, "HS" or "HK"; init replaces this default with the stored stocktype.
     */
    private String mkt = "HS";
    private List<SignalTypesEntity.DataBean> allSignalHS = new ArrayList<>();
    private List<SignalTypesEntity.DataBean> allSignalHK = new ArrayList<>();
    /**
     * Chosen types per market, for the all tab (mkts) and the self tab (self); mkt and isSelf
     * together pick which of the four sets is active.
     */
    private Set<String> mktsSignalHK, mktsSignalHS;
    private Set<String> selfSignalHK, selfSignalHS;
    /**
     * True while the second tab is selected; it decides which set of chosen types the dialog edits
     * and saves.
     */
    private boolean isSelf = false;
    private CheckBox check_all;
    private Dialog editorDialog;
    private String[] mItems;

    @Override
    protected int getContentId() {
        return R.layout.activity_elves;
    }

    @Override
    public boolean isOpenStatus() {
        return false;
    }

    @Override
    protected void init() {
        super.init();
        allSignalHS = SharedUtil.getSignalTypes("HS");
        allSignalHK = SharedUtil.getSignalTypes("HK");
        mktsSignalHK = SharedUtil.getSignalTypesMkts("HK");
        mktsSignalHS = SharedUtil.getSignalTypesMkts("HS");
        selfSignalHK = SharedUtil.getSignalTypesSelf("HK");
        selfSignalHS = SharedUtil.getSignalTypesSelf("HS");

        // The dialog and its check_all box must exist before the spinner and tab listeners can
        // call notifySignalTypeAdapter.
        initEditorDialog();
        EventBus.getDefault().register(this);
        boolean isHaveNet = Network.isNetworkAvailable(this);

        //获取当前选中的市场类型
        mkt = SharedUtil.getString("stocktype");

        mItems = getResources().getStringArray(R.array.spinner_stock_type);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_show, mItems);
        adapter.setDropDownViewResource(R.layout.item_spinner);
        //绑定 Adapter到控件
        spinner_stock_type.setAdapter(adapter);
        // Spinner positions map to markets as 0 to HS and 1 to HK, here and in onItemSelected; any
        // stored value other than "HK" selects HS.
        if ("HK".equals(SharedUtil.getString("stocktype"))) {
            spinner_stock_type.setSelection(1);
        } else {
            spinner_stock_type.setSelection(0);
        }

        spinner_stock_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                // Each selection stores the market, posts "stockTypeChanged" for other subscribers
                // and refreshes the dialog; only the HK choice shows the small toolbar title.
                if (i == 0) {
                    main_toolbar_smoltitle.setVisibility(View.GONE);
                    mkt = "HS";
                    allSignalTypes = allSignalHS;
                    SharedUtil.putString("stocktype", "HS");
                    EventBus.getDefault().post(new EventData("stockTypeChanged", "HS"));
                } else if (i == 1) {
                    main_toolbar_smoltitle.setVisibility(View.VISIBLE);
                    mkt = "HK";
                    allSignalTypes = allSignalHK;
                    SharedUtil.putString("stocktype", "HK");
                    EventBus.getDefault().post(new EventData("stockTypeChanged", "HK"));
                }
                notifySignalTypeAdapter();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Without a network connection only the toast is shown. The pager, tabs and
        // edit click are left unset.
        if (!isHaveNet) {
            Toast.makeText(this, "当前没有网络，请连接网络。", Toast.LENGTH_LONG).show();
        } else {

            initMarketViewPager(viewPager);
            // The tabs take their titles and order from the pager adapter built just above.
            tabLayout.setupWithViewPager(viewPager);

            text_signaleditself.setOnClickListener(this);

            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {

                    // Tab 0 is the all-signals page and tab 1 the self-selected page; isSelf must
                    // change before notifySignalTypeAdapter so that the matching set is loaded.
                    switch (tab.getPosition()) {
                        case 0:
                            viewPager.setCurrentItem(0);
                            isSelf = false;
                            break;
                        case 1:
                            viewPager.setCurrentItem(1);
                            isSelf = true;
                            break;
                    }
                    notifySignalTypeAdapter();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }

    }

    /**
     * 初始化市场viewpager
     *
     * @param viewPager
     */
    private void initMarketViewPager(ViewPager viewPager) {
        MyBannerAdapter adapter = new MyBannerAdapter(getSupportFragmentManager());

        // The order matters: index 0 is the all page and index 1 the self page, which matches the
        // tab positions used in onTabSelected.
        adapter.addFragment(new AllElvesFragment(), "全部");
        adapter.addFragment(new SelfElvesFragment(), "自选");
        viewPager.setAdapter(adapter);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_signaledit:
                //设置全部的点击事件，触发广播
                EventBus.getDefault().post(new EventData("editor", "全部"));
                break;
            // Opens the dialog built once in initEditorDialog; its contents come from the latest
            // notifySignalTypeAdapter call.
            case R.id.text_signaleditself:
                editorDialog.show();
                break;
        }
    }

    /**
     * 初始化指标类型弹窗
     */
    private void initEditorDialog() {
        //实例化dialog
        editorDialog = new Dialog(this, R.style.MyAlertDialogStyle);
        //将layout实例化
        final View view = LayoutInflater.from(this).inflate(R.layout.pop_editorself_layout, null);
        //返回按钮
        ImageView img_back = (ImageView) view.findViewById(R.id.back);
        //指标类型列表
        ListView signal_list = (ListView) view.findViewById(R.id.signal_list);

        signalTypesAdapter = new SignalTypesAdapter(this);
        signal_list.setAdapter(signalTypesAdapter);

        //是否全选
        check_all = (CheckBox) view.findViewById(R.id.checkbox);

        check_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the state the click has just given the box and applies it to every signal
                // of the current market.
                boolean checked = ((CheckBox) view).isChecked();

                checkAll(checked);
            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editorDialog.dismiss();
            }
        });
        //设置dialog关闭后的listener
        editorDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //保存数据，更新页面
                if (isSelf) {
                    SharedUtil.saveSignalTypesSelf(signalTypesAdapter.getSelectSignal(), signalTypesAdapter.getMkt());
                } else {
                    SharedUtil.saveSignalTypesMkts(signalTypesAdapter.getSelectSignal(), signalTypesAdapter.getMkt());
                }
                //触发指标类型全部更新
                EventBus.getDefault().post(new EventData("update", signalTypesAdapter.getMkt()));
            }
        });

        //设置布局
        editorDialog.setContentView(view);
    }

    /**
     * 刷新指标类型弹窗信息
     */
    private void notifySignalTypeAdapter() {

        // Loads the adapter with the full list and the set picked by mkt and isSelf; a mkt other
        // than "HK" or "HS" leaves the adapter as it was.
        switch (mkt) {
            case "HK":
                signalTypesAdapter.initData(allSignalTypes, isSelf ? selfSignalHK : mktsSignalHK, "HK");
                break;
            case "HS":
                signalTypesAdapter.initData(allSignalTypes, isSelf ? selfSignalHS : mktsSignalHS, "HS");
                break;
        }

        // The select-all box is checked only when the number of selected signals equals the list
        // length: 12 of 12 checks it, 11 of 12 clears it.
        if (signalTypesAdapter.getSelectSignal().size() == allSignalTypes.size()) {
            check_all.setChecked(true);
        } else {
            check_all.setChecked(false);
        }
        signalTypesAdapter.notifyDataSetChanged();

        // Both sets of the current market are written back on every refresh, not only the one
        // being shown.
        saveSelectSignals();
    }

    /**
     * Sets every signal's checked flag and adds or removes its type in the active set, so repeated
     * adds or removes of the same type change nothing. It then refreshes the dialog, which also
     * recomputes the select-all box and saves.
     */
    private void checkAll(boolean checked) {
        for (int i = 0; i < allSignalTypes.size(); i++) {
            SignalTypesEntity.DataBean dataBean = allSignalTypes.get(i);
            dataBean.setChecked(checked);

            switch (mkt) {
                case "HK":
                    if (checked) {
                        (isSelf ? selfSignalHK : mktsSignalHK).add(dataBean.getType());
                    } else {
                        (isSelf ? selfSignalHK : mktsSignalHK).remove(dataBean.getType());
                    }
                    break;
                case "HS":
                    if (checked) {
                        (isSelf ? selfSignalHS : mktsSignalHS).add(dataBean.getType());
                    } else {
                        (isSelf ? selfSignalHS : mktsSignalHS).remove(dataBean.getType());
                    }
                    break;
            }
        }
        notifySignalTypeAdapter();
    }

    private void saveSelectSignals() {
        switch (mkt) {
            case "HK":
                SharedUtil.saveSignalTypesMkts(mktsSignalHK, "HK");
                SharedUtil.saveSignalTypesSelf(selfSignalHK, "HK");

                break;
            case "HS":
                SharedUtil.saveSignalTypesMkts(mktsSignalHS, "HS");
                SharedUtil.saveSignalTypesSelf(selfSignalHS, "HS");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here runs the dismiss listener, so the dialog's selection is still saved when
        // the screen closes while the dialog is open.
        if (editorDialog != null && editorDialog.isShowing()) {
            editorDialog.dismiss();
        }

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void getEventData(EventData eventData) {
        if (eventData.getKey().equals("checkedChanged")) {
            // The event data is the number of checked signals as text: "5" with five signals in
            // the list checks the select-all box. Text that is not a number makes parseInt throw
            // NumberFormatException.
            int count = Integer.parseInt(eventData.getData().toString());
            if (count == allSignalTypes.size()) {
                check_all.setChecked(true);
            } else {
                check_all.setChecked(false);
            }

        }
    }
}
