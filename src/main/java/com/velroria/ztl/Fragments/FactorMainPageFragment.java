/*
 * Fragment for the main factor page: two grids of hot and new factors, a category dialog and a
 * saved-model dialog. The grids get their data only from EventBus events, which also trigger
 * category loading, model reloads and drill-down into sub-factors. initClassify splits every known
 * factor into seven groups and asynchronously loads the subtype lists; the dialog's radio group,
 * subtype spinner and rank labels then swap classifyAdapter's data using shared state
 * (factor_type, rank, clickHistoryList, useList, useDataBean and the two show flags). Choosing a
 * model rebuilds FactorUtil's selection from the model's factor string and opens
 * StockpickerActivity with a result URL built from it.
 */
package com.velroria.ztl.Fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.velroria.ztl.Adapter.ModleAdapter;
import com.velroria.ztl.Adapter.MyModelAdapter;
import com.velroria.ztl.Adapter.SubTypeOptionsAdapter;
import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.Model.FactorEntity;
import com.velroria.ztl.Model.NoticeModelEntity;
import com.velroria.ztl.Model.TypeTitleEntiy;
import com.velroria.ztl.Presenter.MainPresenter;
import com.velroria.ztl.Presenter.MainPresenterCompl;
import com.velroria.ztl.Util.AllFactor;
import com.velroria.ztl.Util.FactorUtil;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.Util.SortTopUtil;
import com.velroria.ztl.View.StockpickerActivity;
import com.velroria.ztl.interfaces.DialogueListener;
import com.velroria.ztl.interfaces.FactorItemClick;
import com.velroria.ztl.page.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FactorMainPageFragment extends BaseFragment {

    GridView gv_new;
    GridView gv_hot;
    LinearLayout layout;
    LinearLayout layout_classify;
    LinearLayout layout_model;
    private List<TypeTitleEntiy.DataBean.Bean> techList = null;
    private List<TypeTitleEntiy.DataBean.Bean> styleList = null;
    private List<TypeTitleEntiy.DataBean.Bean> financeList = null;
    private List<TypeTitleEntiy.DataBean.Bean> adjustList = null;
    /**
     * Subtype options for the selected category; each list from the server gets an extra entry at
     * index 0 that stands for every subtype, which the spinner listener relies on.
     */
    private List<TypeTitleEntiy.DataBean.Bean> useList;//当前所使用的List
    private SubTypeOptionsAdapter subtypeOptionAdapter;
    private List<FactorEntity.DataBean> fatoryData;//接口获取所有因子集合
    /**
     * Filled by initClassify from SortTopUtil groups keyed 1 to 7 in this order; dataBeen being
     * null is how the category button tells that no grouping has been done yet.
     */
    private List<FactorEntity.DataBean> dataBeen, dataBeen2, dataBeen3, dataBeen4, dataBeen5, dataBeen6, dataBeen7;//实际使用的数据
    /**
     * The group currently shown in the category dialog; the subtype spinner filters this list, so
     * it has to be set before a spinner selection arrives.
     */
    private List<FactorEntity.DataBean> useDataBean;//当前使用的Der集合
    /**
     * Drill-down stack for the industry and district groups: index 0 holds the top-level group and
     * index n holds the sub-factors opened at level n+1, so the rank labels can go back to any
     * earlier level by index.
     */
    private List<List<FactorEntity.DataBean>> clickHistoryList;
    private List<String> hotid, newid;
    private ModleAdapter hotAdapter, newAdapter, classifyAdapter;
    private MyModelAdapter myModelAdapter;//我的模型的适配器
    private List<FactorEntity.DataBean> dataNew, dataHot;
    private AllFactor allFactor;
    private List<NoticeModelEntity.DataBean.ModelsBean> modelsList;//所有模型
    private MainPresenter mainPresenter;
    private LinearLayout layout_ranks, layout_sub_type_options;
    private TextView text_first, text_second, text_third;
    private Spinner spinner_subtype_options;
    private final static int REFRESH_COMPLETE = 0X110;
    /**
     * Set from the first factor of the chosen group; initClassify matches it against "tech",
     * "style", "finance" and "adjust", and updateRankUi uses "district" to pick the district
     * labels.
     */
    private String factor_type = "concept";//当前所选择的大类
    private String host;
    private int rank;//1 代表显示第一个 2 代表显示前两个 3 代表都显示
    /**
     * showRnakItems controls the rank label row (industry and district only); showTypeOptions
     * controls the subtype spinner (style, finance, tech and adjust).
     */
    private boolean showRnakItems = false, showTypeOptions = false;//默认都不显示
    /**
     * Counts supplied by SortTopUtil and shown on the industry and district buttons in place of
     * the group list sizes.
     */
    private int allIndustryCount = 0, allDistrictCount = 0;
    /**
     * Set only when one of the four specially handled factors is opened in showNextRank.
     */
    String factor_id = "";

    @Override
    protected int getContentId() {
        return R.layout.fragment_hot;
    }

    @Override
    protected void init(View inflate) {
        // The base class is expected to have bound the views before this point, because the grids
        // and layouts are used right below.
        super.init(inflate);
        allFactor = AllFactor.getInstance();
        // The check avoids registering twice if init runs again on the same instance; onDestroy
        // undoes this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        host = SharedUtil.getString("host");
        clickHistoryList = new ArrayList<>();
        hotAdapter = new ModleAdapter(getActivity());
        gv_hot.setAdapter(hotAdapter);
        newAdapter = new ModleAdapter(getActivity());
        gv_new.setAdapter(newAdapter);
        classifyAdapter = new ModleAdapter(getActivity());
        mainPresenter = new MainPresenterCompl(getContext());
        // Tapping a hot factor opens the adjust dialog; only a CANCEL result undoes the selection
        // at that grid position, and any other action leaves it as it is.
        hotAdapter.setItemClick(new FactorItemClick() {
            @Override
            public void doItemIdClick(FactorEntity.DataBean data, int position) {
                mainPresenter.doShowAdjustDialog(getActivity(),data, new DialogueListener() {
                    @Override
                    public void actions(Action action, Object o) {
                        switch (action) {
                            case CANCEL:
                                hotAdapter.removeSelect(position);
                                break;
                            default:
                                break;
                        }
                    }
                });
            }

            @Override
            public void doItemIdNoClick(String factor_id, int position) {

            }
        });
        // Same handling as the hot grid, but a cancel clears the selection in the new-factor grid.
        newAdapter.setItemClick(new FactorItemClick() {
            @Override
            public void doItemIdClick(FactorEntity.DataBean data, int position) {
                mainPresenter.doShowAdjustDialog(getActivity(), data, new DialogueListener() {
                    @Override
                    public void actions(Action action, Object o) {
                        switch (action) {
                            case CANCEL:
                                newAdapter.removeSelect(position);
                                break;
                            default:
                                break;
                        }
                    }
                });
            }

            @Override
            public void doItemIdNoClick(String factor_id, int position) {

            }
        });
        layout_classify.setOnClickListener(new View.OnClickListener() {//条目分类按钮点击事件
            @Override
            public void onClick(View v) {
                // Grouping is done lazily on the first open; the subtype lists it requests arrive
                // later and are applied through updateSubUi once they do.
                if (dataBeen == null) {
                    initClassify();
                }
                final Dialog dialog = new Dialog(getContext(), R.style.MyAlertDialogStyle);
                View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_classify_layout, null);
                RadioGroup radioGroup = view.findViewById(R.id.classify_rg);
                RadioButton second_button = view.findViewById(R.id.classify_rb_gainian);
                RadioButton third_button = view.findViewById(R.id.classify_rb_hangye);
                RadioButton fourth_button = view.findViewById(R.id.classify_rb_fengge);
                RadioButton fifth_button = view.findViewById(R.id.classify_rb_caiwu);
                RadioButton sixth_button = view.findViewById(R.id.classify_rb_jishu);
                RadioButton seventh_button = view.findViewById(R.id.classify_rb_diyu);
                RadioButton eighth_button = view.findViewById(R.id.classify_rb_ketiao);
                // These views belong to the dialog just inflated, so each opening replaces the
                // fields that updateRankUi and updateSubUi write to.
                layout_ranks = view.findViewById(R.id.layout_ranks);
                layout_sub_type_options = view.findViewById(R.id.layout_sub_type_options);
                text_first = view.findViewById(R.id.text_first);
                text_second = view.findViewById(R.id.text_second);
                text_third = view.findViewById(R.id.text_third);
                spinner_subtype_options = view.findViewById(R.id.spinner_subtype_options);
                FactorMainPageFragment.RanksItemClickLisener lisener = new RanksItemClickLisener();
                text_first.setOnClickListener(lisener);
                text_second.setOnClickListener(lisener);
                text_third.setOnClickListener(lisener);
                //设置控件文字
                second_button.setText("概\n念\n" +dataBeen.size());
                third_button.setText("行\n业\n" + allIndustryCount);
                fourth_button.setText("风\n格\n" +dataBeen3.size());
                fifth_button.setText("财\n务\n" +dataBeen4.size());
                sixth_button.setText("技\n术\n" +dataBeen5.size());
                seventh_button.setText("地\n域\n" + allDistrictCount );
                eighth_button.setText("可\n调\n" +dataBeen7.size());

                ImageView iv_back = view.findViewById(R.id.back);
                iv_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                GridView gv_first = view.findViewById(R.id.classify_gv);
                gv_first.setAdapter(classifyAdapter);
                // Any check change caused by this click happens before the radio group listener
                // below is attached, so the default group is shown by the lines just after it and
                // not by onCheckedChanged.
                radioGroup.getChildAt(0).performClick();
                if (dataBeen != null) {
                    classifyAdapter.setDatas(dataBeen);
                }
                spinner_subtype_options.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Position 0 is the entry added to every subtype list for all subtypes, so
                        // it shows the whole group. For any other position the int subtype is
                        // turned into text and compared with each factor's subtype; for example, 3
                        // becomes "3" and keeps only the factors whose subtype is "3".
                        String type = useList.get(position).getSub_type() + "";
                        List<FactorEntity.DataBean> useTechDatabeans= new ArrayList<>();
                        if(position==0){
                            useTechDatabeans=useDataBean;
                        }else{
                            for(int i=0;i<useDataBean.size();i++){
                                FactorEntity.DataBean bean = useDataBean.get(i);
                                if(type.equals(bean.getSub_type())){
                                    useTechDatabeans.add(bean);
                                }
                            }
                        }
                        classifyAdapter.setDatas(useTechDatabeans);// 设置数据
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Industry and district start a new drill-down at rank 1 with the group as
                        // the history root; style, finance, tech and adjust show the subtype
                        // spinner with the matching list; concept shows neither.
                        switch (checkedId) {
                            case R.id.classify_rb_ketiao:// 可调被点击
                                // factor_type is read from an entry of the list (here the first
                                // entry), so the list must not be empty.
                                factor_type = dataBeen7.get(0).getFactor_type();
                                showRnakItems = false;
                                showTypeOptions = true;
                                useList = adjustList;
                                classifyAdapter.setDatas(dataBeen7);
                                useDataBean=dataBeen7;
                                break;
                            case R.id.classify_rb_diyu:// 地域被点击
                                factor_type = dataBeen6.get(0).getFactor_type();
                                showRnakItems = true;
                                rank = 1;
                                showTypeOptions = false;
                                clickHistoryList.clear();
                                clickHistoryList.add(dataBeen6);
                                classifyAdapter.setDatas(dataBeen6);
                                useDataBean=dataBeen6;
                                break;
                            case R.id.classify_rb_hangye:// 行业被点击
                                factor_type = dataBeen2.get(0).getFactor_type();
                                showRnakItems = true;
                                rank = 1;
                                showTypeOptions = false;
                                clickHistoryList.clear();
                                clickHistoryList.add(dataBeen2);
                                classifyAdapter.setDatas(dataBeen2);
                                useDataBean=dataBeen2;
                                break;
                            case R.id.classify_rb_fengge:// 风格被点击
                                factor_type = dataBeen3.get(0).getFactor_type();
                                showRnakItems = false;
                                showTypeOptions = true;
                                useList = styleList;
                                classifyAdapter.setDatas(dataBeen3);
                                useDataBean=dataBeen3;
                                break;
                            case R.id.classify_rb_gainian:// 概念被点击
                                factor_type = dataBeen.get(0).getFactor_type();
                                showRnakItems = false;
                                showTypeOptions = false;
                                classifyAdapter.setDatas(dataBeen);
                                useDataBean=dataBeen;
                                break;
                            case R.id.classify_rb_caiwu:// 财务被点击
                                factor_type = dataBeen4.get(0).getFactor_type();
                                showRnakItems = false;
                                showTypeOptions = true;
                                useList = financeList;
                                classifyAdapter.setDatas(dataBeen4);
                                useDataBean=dataBeen4;
                                break;
                            case R.id.classify_rb_jishu:// 技术被点击
                                factor_type = dataBeen5.get(0).getFactor_type();
                                showRnakItems = false;
                                showTypeOptions = true;
                                useList = techList;
                                classifyAdapter.setDatas(dataBeen5);
                                useDataBean=dataBeen5;
                                break;
                        }
                        // Called after every case so the rank row and the spinner reflect the
                        // flags that were just set.
                        updateUi();
                    }
                });
                // Dialog grid taps behave like the main grids; the position refers to whatever
                // data classifyAdapter holds at that moment.
                classifyAdapter.setItemClick(new FactorItemClick() {
                    @Override
                    public void doItemIdClick(FactorEntity.DataBean data, int position) {
                        mainPresenter.doShowAdjustDialog(getActivity(), data, new DialogueListener() {
                            @Override
                            public void actions(Action action, Object o) {
                                switch (action) {
                                    case CANCEL:
                                        classifyAdapter.removeSelect(position);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                    }

                    @Override
                    public void doItemIdNoClick(String factor_id, int position) {

                    }
                });
                dialog.setContentView(view);
                dialog.show();
            }
        });
        layout_model.setOnClickListener(new View.OnClickListener() {//模型按钮点击事件
            @Override
            public void onClick(View v) {
                // An empty stored id is treated as not logged in, and the dialog is not shown.
                if ("".equals(SharedUtil.getString("id"))) {
                    Toast.makeText(getContext(), "登录后操作", Toast.LENGTH_SHORT).show();
                }else {
                    final Dialog dialog = new Dialog(getContext(), R.style.MyAlertDialogStyle);
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_noticemodel_layout, null);
                    RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                    // A new adapter is made on each opening; getModels fills it later from its
                    // network callback through this field, so the list first shows the current
                    // modelsList entries.
                    myModelAdapter = new MyModelAdapter(getContext());
                    getModels();
                    myModelAdapter.setDatas(modelsList);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    recyclerView.setAdapter(myModelAdapter);
                    myModelAdapter.setDoSetItemClick(new MyModelAdapter.doSetItemClick() {
                        //模型条目点击事件
                        //参数：list 模型的因子串
                        @Override
                        public void itemClick(View v, String list) {
                            // The model string is a ';'-separated list of factor ids; an empty or
                            // null one has nothing to restore, so only a toast is shown.
                            if (list == null || list.length() == 0) {
                                Toast.makeText(getContext(), "您点击的模型是空模型，无法查看信息", Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                //先清除，再回显
                                FactorUtil.clear();
                                initModelFactor(list); //初始化
                                // %S inserts the stripped factor list converted to upper case.
                                String url = String.format(SharedUtil.getString("host") + "/oxapi2/picking/pick_result?factors=%S", formatFactors(list));
                                Intent intent = new Intent(getContext(), StockpickerActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("stock_url", url);
                                bundle.putString("select", list);
                                // The raw model string, with its '=' flags, goes along as
                                // "select", while only the stripped ids go into the URL.
                                bundle.putBoolean("canEditFactor", true);//允许编辑因子
                                intent.putExtra("bundle", bundle);
                                getContext().startActivity(intent);
                            }

                        }
                    });
                    ImageView iv_back = view.findViewById(R.id.back);
                    iv_back.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setContentView(view);
                    dialog.show();
                }
            }
        });
    }

    //格式化字符串
    //去掉因子中 = 之后的部分
    private String formatFactors(String list) {
        String[] factors;
        if (list.indexOf(";") != -1) {
            factors = list.split(";");
        } else {
            factors = new String[1];
            factors[0] = list;
        }
        String res = "";
        for (int j = 0; j < factors.length; j++) {
            if (res.length() != 0) {
                res += ";";
            }
            if (factors[j].indexOf("=") != -1) {
                res += factors[j].substring(0, factors[j].indexOf("="));
            } else {
                res += factors[j];
            }
        }
        return res;
    }

    /**
     * Rebuilds FactorUtil's selection from a model string. Each ';'-separated part may end in
     * "=flag" (only "0" means unselected, default selected) and may carry "|" followed by one
     * character, two comma-separated values and one closing character. For example "12|[5,9]=0"
     * gives id "12", q1 "5", q3 "9" and selected false. Parts whose id is not among all factors
     * are skipped.
     */
    private void initModelFactor(String list) {
        String[] factors;
        if (list.indexOf(";") != -1) {
            factors = list.split(";");
        } else {
            factors = new String[1];
            factors[0] = list;
        }
        for (int i = 0; i < factors.length; i++) {
            String f = factors[i];
            String select = "1";
            boolean selected = true;
            if (f.indexOf("=") != -1) {
                select = f.substring(f.indexOf("=") + 1, f.length());
                selected = (select.equals("0")) ? false : true;
                f = f.substring(0, f.indexOf("="));
            }
            String q1 = null;
            String q3 = null;
            if (f.indexOf("|") != -1) {
                // Drops the '|', the character after it and the last character of the part,
                // leaving the comma-separated values; the first becomes q1 and the second q3, and
                // a missing one stays null.
                String temp = f.substring(f.indexOf("|") + 2, f.length() - 1);
                String[] arr = temp.split(",");
                for (int j = 0; j < arr.length; j++) {
                    if (arr[j] != null) {
                        if (j == 0) q1 = arr[j];
                        else if (j == 1) q3 = arr[j];
                    }
                }
                f = f.substring(0, f.indexOf("|"));
            }
            // The full factor list is fetched only once and then kept in fatoryData, which
            // initClassify also sets.
            if (fatoryData == null) {
                fatoryData = AllFactor.getInstance().getAllFactors();
            }
            FactorEntity.DataBean factor = null;
            for (int j = 0; j < fatoryData.size(); j++) {
                if (f.equals(fatoryData.get(j).getId())) {
                    factor = fatoryData.get(j);
                    break;
                }
            }
            if (factor == null) {
                continue; //查不到，有问题
            }
            factor.setFactor_q1(q1);
            factor.setFactor_q3(q3);
            factor.setSelected(selected);
            // Hide is set to the same value as selected, so unselected restored factors are also
            // not hidden.
            factor.setHide(selected);
            FactorUtil.addFactor(factor.getKey(), factor);
        }
        //发送到点击集合
        EventBus.getDefault().post(new EventData("cache", FactorUtil.size()));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebuilt on every start as five placeholder entries named 模型A to 模型E; getModels later
        // replaces an entry only when a server model has the same name.
        modelsList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            String temp = "模型" + (char) (65 + i);
            NoticeModelEntity.DataBean.ModelsBean entity = new NoticeModelEntity.DataBean.ModelsBean();
            entity.set_name(temp);
            modelsList.add(entity);
        }
    }

    private void getModels() {
        // Without the "logined" flag nothing is requested, and the placeholders stay as they are.
        if (!SharedUtil.getBoolean("logined")) {
            return;
        }
        mainPresenter.doLoginAuto("");
        long nowTime = MyUtils.getNowTime();
        // The current time goes into the query, and results are cached under "noticemodel" with
        // OkGo's default cache mode.
        OkGo.<String>get(String.format(SharedUtil.getString("host")+"/oxapi2/picker/model?possess=1&app_name=ztlApps&times=%s", nowTime))
                .tag(this)
                .cacheKey("noticemodel")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        NoticeModelEntity entity = new Gson().fromJson(s, NoticeModelEntity.class);
                        if (entity.getData() != null && entity.getData().size() != 0) {
                            // Only the models of the first data element are used. Every name is
                            // added to the stored "models" set, but a model goes into the dialog
                            // list only if it replaces a placeholder with the same name.
                            List<NoticeModelEntity.DataBean.ModelsBean> list = entity.getData().get(0).getModels();
                            Set<String> set = SharedUtil.getStringSet("models");
                            for (int i = 0; i < list.size(); i++) {
                                String name = list.get(i).get_name();
                                set.add(name);//已有模型拼装
                                for (int j = 0; j < modelsList.size(); j++) {//有模型名称则替换，无则不问
                                    if (name.equals(modelsList.get(j).get_name())) {
                                        modelsList.set(j, list.get(i));
                                        break;
                                    }
                                }
                            }
                            SharedUtil.putStringSet("models", set);
                            // The adapter exists only once the model dialog has been opened, so a
                            // reply that arrives earlier just updates modelsList.
                            if (myModelAdapter != null) {
                                myModelAdapter.setDatas(modelsList);
                                myModelAdapter.notifyDataSetChanged();
                            }
                        } else {
                            Toast.makeText(getContext(), "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Opens the stock picker with the URL stored in preferences under the given key and an empty
     * selection.
     */
    private void noticeModel(String selected) {
        String list = SharedUtil.getString(selected);
        Intent intent = new Intent(getContext(), StockpickerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("stock_url", list);
        intent.putExtra("bundle", bundle);
        bundle.putString("select", "");
        getContext().startActivity(intent);
    }

    /**
     * 条目分类点击触发
     */
    private void initClassify() {
        // SortTopUtil returns the factors split into seven groups by key; a missing key leaves
        // that field null.
        fatoryData = allFactor.getAllFactors();
        SortTopUtil sortTopUtil = new SortTopUtil();//排序工具类
        SparseArray<List<FactorEntity.DataBean>> sparseArray = sortTopUtil.getSortData(fatoryData);
        //初始哈导航条7个模块的因子数据
        dataBeen = sparseArray.get(1);//概念
        dataBeen2 = sparseArray.get(2);//行业
        dataBeen3 = sparseArray.get(3);//风格
        dataBeen4 = sparseArray.get(4);//财务
        dataBeen5 = sparseArray.get(5);//技术
        dataBeen6 = sparseArray.get(6);//地域
        dataBeen7 = sparseArray.get(7);//可调
        allDistrictCount = sortTopUtil.getAllDistrictCount();
        allIndustryCount = sortTopUtil.getAllIndustryCount();
        //初始化4个条目筛选下拉框的数据
        OkGo.<String>get("https://api.example/oxapi2/picking/factor_category")
                .tag(this)
                .cacheKey("typetitle")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        TypeTitleEntiy typeTitleEntiy = new Gson().fromJson(s, TypeTitleEntiy.class);
                        TypeTitleEntiy.DataBean data = null;
                        if (typeTitleEntiy != null) {
                            data = typeTitleEntiy.getData();
                        }
                        if (data != null) {
                            //添加 全部分类
                            TypeTitleEntiy.DataBean.Bean tempBean = new TypeTitleEntiy.DataBean.Bean();
                            tempBean.setFactor_type(null);
                            tempBean.setSub_type(0);
                            tempBean.setSub_name("全部分类");
                            techList = data.getTech();
                            techList.add(0, tempBean);
                            styleList = data.getStyle();
                            styleList.add(0, tempBean);
                            financeList = data.getFinance();
                            financeList.add(0, tempBean);
                            adjustList = data.getAdjust();
                            adjustList.add(0, tempBean);

                            //finance 财务 tech 技术 style 风格  adjust可调
                            switch (factor_type) {
                                case "tech":
                                    useList = techList;
                                    break;
                                case "style":
                                    useList = styleList;
                                    break;
                                case "finance":
                                    useList = financeList;
                                    break;
                                case "adjust":
                                    useList = adjustList;
                                    break;
                            }
                            // The dialog's views exist only once the category dialog has opened.
                            if (layout_sub_type_options != null) updateSubUi();
                        }
                    }
                });
    }

    //EventBus总线事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(EventData data) {
        // Dispatch by key: the new and hot keys replace grid data, "reset" clears both grids'
        // selections, "cache" redraws them, "allfactor" regroups the factors, "update_model"
        // reloads models, and "showNextRank" drills into a factor. Unknown keys are ignored.
        String key = data.getKey();                             //获取Key
        if (key.equals("newfactor")) {                          //增加最新因子
            List<FactorEntity.DataBean> newData = (List<FactorEntity.DataBean>) data.getData();           //获取List
            newAdapter.setDatas(newData);                       //因子集合赋值定义的对象nesAdapter
        } else if (key.equals("hotfactor")) {                   //增加最热因子
            List<FactorEntity.DataBean> hotData = (List<FactorEntity.DataBean>) data.getData();           //获取List
            hotAdapter.setDatas(hotData);                       //因子集合赋值定义的对象hotAdapter
        } else if (key.equals("reset")) {                       //重置数据
            hotAdapter.removeSelect();                         //hotAdapter移除选择
            newAdapter.removeSelect();                         //newAdapter移除选择
        } else if (key.equals("cache")) {
            Integer obj = (Integer) data.getData();
            newAdapter.notifyDataSetChanged();
            hotAdapter.notifyDataSetChanged();
        } else if (key.equals("allfactor")) {
            initClassify();
        } else if (key.equals("update_model")) {//更新模型
            getModels();
        } else if (key.equals("showNextRank")) {
            showNextRank((FactorEntity.DataBean) data.getData());
        }
    }

    /**
     * 显示点击因子的下级因子
     * params:clickedBeanFactor点击的因子
     */
    private void showNextRank(FactorEntity.DataBean clickedBeanFactor) {
        // The clicked factor's sub-factors go into history at index rank, replacing a deeper entry
        // if one exists; for example, at rank 1 with only the root stored, they are added at index
        // 1 and rank becomes 2.
        List<FactorEntity.DataBean> nextsubordinate = clickedBeanFactor.getSubordinateFactors();
        if (clickHistoryList.size() > rank) {//替换
            clickHistoryList.set(rank, nextsubordinate);
        } else {//加入
            clickHistoryList.add(nextsubordinate);
        }
        String factor_id_temp= clickedBeanFactor.getId();
        // These four ids advance the rank by two instead of one, and the id is kept in factor_id.
        if(factor_id_temp.equals("3769")
                ||factor_id_temp.equals("3104")
                ||factor_id_temp.equals("3128")
                ||factor_id_temp.equals("3107")){//这几个因子直接跳两级
            factor_id=factor_id_temp;
            rank += 2;
        }else{
            rank += 1;
        }
        updateRankUi();
        classifyAdapter.setDatas(nextsubordinate);
    }

    /**
     * Shows one, two or three level labels for rank 1, 2 or 3; any other rank leaves their
     * visibility unchanged. District uses its own label texts, and every other type uses the
     * industry texts.
     */
    private void updateRankUi() {
        //更新是否显示排名
        layout_ranks.setVisibility(showRnakItems ? View.VISIBLE : View.GONE);
        if (showRnakItems) {
            String s1 = getContext().getResources().getString(R.string.rank_first_industry);
            String s2 = getContext().getResources().getString(R.string.rank_second_industry);
            String s3 = getContext().getResources().getString(R.string.rank_third_industry);
            if (factor_type.equals("district")) {//地域名称，非行业
                s1 = getContext().getResources().getString(R.string.rank_first_district);
                s2 = getContext().getResources().getString(R.string.rank_second_district);
                s3 = getContext().getResources().getString(R.string.rank_third_district);
            }
            text_first.setText(s1);
            text_second.setText(s2);
            text_third.setText(s3);
            switch (rank) {
                case 1:
                    text_first.setVisibility(View.VISIBLE);
                    text_second.setVisibility(View.GONE);
                    text_third.setVisibility(View.GONE);
                    break;
                case 2:
                    text_first.setVisibility(View.VISIBLE);
                    text_second.setVisibility(View.VISIBLE);
                    text_third.setVisibility(View.GONE);
                    break;
                case 3:
                    text_first.setVisibility(View.VISIBLE);
                    text_second.setVisibility(View.VISIBLE);
                    text_third.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    private void updateSubUi() {
        //设置二级下拉列表的数据
        if (useList == null) {
            layout_sub_type_options.setVisibility(View.GONE);
            return;
        }
        layout_sub_type_options.setVisibility(showTypeOptions ? View.VISIBLE : View.GONE);
        if (showTypeOptions) {
            // The adapter is created once and reused; each opening of the dialog has a new spinner.
            if (subtypeOptionAdapter == null) {
                subtypeOptionAdapter = new SubTypeOptionsAdapter(getContext());//将适配器绑定给变量
                subtypeOptionAdapter.setData(useList);
            } else {
                subtypeOptionAdapter.setData(useList);
            }
            spinner_subtype_options.setAdapter(subtypeOptionAdapter);
            // Selecting position 0 shows the whole group, through the spinner listener, each time
            // the options are refreshed.
            spinner_subtype_options.setSelection(0);
        }
    }

    private void updateUi() {
        updateRankUi();
        updateSubUi();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in init.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles the rank labels: tapping a level other than the current one goes back to it and
     * shows clickHistoryList entry rank - 1; tapping the current level does nothing.
     */
    class RanksItemClickLisener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // An unknown view id falls back to level 1.
            int temp_rank = 1;
            switch (id) {
                case R.id.text_first:
                    temp_rank = 1;
                    break;
                case R.id.text_second:
                    temp_rank = 2;
                    break;
                case R.id.text_third:
                    temp_rank = 3;
                    break;
            }
            if (temp_rank == rank) {
                return;//不作处理
            } else {
                rank = temp_rank;
                updateRankUi();
                classifyAdapter.setDatas(clickHistoryList.get(rank - 1));// 设置往前一层的历史记录数据
            }
        }

    }
}
