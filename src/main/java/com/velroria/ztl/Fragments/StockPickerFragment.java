/*
 * Hosts the factor-picking screen: two tab pages, a selection counter, and buttons for reset,
 * continue, refresh and search. init() first loads the full factor list through AllFactor. Its
 * callback stores that list in fatoryData1 and then calls getData(). getData() runs two HTTP
 * requests and filters fatoryData1 by the ids each one returns. The results are broadcast on
 * EventBus under the keys "allfactor", "topdata", "hotfactor" and "newfactor" for the tab pages to
 * consume. The fragment also subscribes to "cache" events to keep the count current, and posts
 * "reset" when selections are cleared.
 */
package com.velroria.ztl.Fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.velroria.ztl.Adapter.ModleAdapter;
import com.velroria.ztl.Adapter.StockPickerAdapter;
import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.Base.Network;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.Model.FactorEntity;
import com.velroria.ztl.OverWrite.VerticalSwipeRefreshLayout;
import com.velroria.ztl.Presenter.MainPresenter;
import com.velroria.ztl.Presenter.MainPresenterCompl;
import com.velroria.ztl.Util.AllFactor;
import com.velroria.ztl.Util.FactorUtil;
import com.velroria.ztl.View.EditorFactorActivity;
import com.velroria.ztl.interfaces.AllFactorCallback;
import com.velroria.ztl.interfaces.DialogueListener;
import com.velroria.ztl.interfaces.FactorItemClick;
import com.velroria.ztl.page.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class StockPickerFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    /**
     * Message code handled by mHandler. onRefresh() sends it with a one-second delay, so a pull
     * only shows the spinner briefly and does not reload data.
     */
    private final static int REFRESH_COMPLETE = 0X110;

    private MainPresenter mainPresenter;
    private AllFactor allFactor;

    /**
     * Tab titles. initViewPager adds the pages in this order, so index 0 labels
     * FactorMainPageFragment and index 1 labels TopFragment.
     */
    private String[] datas = {"选股", "TOP240"};

    private ModleAdapter modleAdapter;

    private List<FactorEntity.DataBean> selectCach;

    private List<FactorEntity.DataBean> dataNew;
    private List<FactorEntity.DataBean> dataHot;
    /**
     * Full factor list from AllFactor. It is null until that callback runs, and the id filtering
     * in getData, the refresh button and the search all read it.
     */
    private List<FactorEntity.DataBean> fatoryData1;

    /**
     * Factors whose ids appear in the TOP240 response, kept in fatoryData1 order.
     */
    private List<FactorEntity.DataBean> sortData;

    /**
     * Id lists split from the comma-separated "new" and "hot" strings of the specitalType
     * response.
     */
    private List<String> newid;
    private List<String> hotid;

    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.swipeLayout)
    VerticalSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.modle_number)
    TextView modle_number;
    @BindView(R.id.text_reset)
    TextView text_reset;
    @BindView(R.id.img_select)
    RoundedImageView img_select;
    @BindView(R.id.img_refresh)
    ImageView img_refresh;
    @BindView(R.id.img_search)
    ImageView img_search;

    private Animation operatingAnim;
    private List<FactorEntity.DataBean> fatoryData;
    /**
     * Rebuilt on every keystroke in the search dialog.
     */
    List<FactorEntity.DataBean> searchData;

    @Override
    protected int getContentId() {
        return R.layout.fragment_stockpicker;
    }

    @Override
    protected void init(View view) {
        super.init(view);
        //  初始化AllFactor工具
        allFactor = AllFactor.getInstance();

        //注册事件
        if (!EventBus.getDefault().isRegistered(StockPickerFragment.this)) {
            EventBus.getDefault().register(StockPickerFragment.this);
        }
        modleAdapter = new ModleAdapter(getActivity());
        mainPresenter = new MainPresenterCompl(getContext());

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorRed));
        // The pull gesture is disabled. The spinner is driven from code while data loads.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Posting defers setRefreshing until the layout has run, so the indicator can actually
        // appear.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                // When offline the spinner is hidden at once. Otherwise it stays on until the
                // hot-factor response hides it.
                if (!Network.isNetworkAvailable(getContext())) {
                    Toast.makeText(getContext(), "当前没有网络，请连接网络。", Toast.LENGTH_LONG).show();
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        initViewPager(viewPager);
        // This must follow setAdapter so the tabs take their titles from the adapter.
        tabLayout.setupWithViewPager(viewPager);
        // Rotation for the refresh icon. The linear interpolator keeps the spin speed constant.
        operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.refresh_self);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);

        text_reset.setOnClickListener(this);
        img_select.setOnClickListener(this);
        img_refresh.setOnClickListener(this);
        img_search.setOnClickListener(this);

        // The list is posted sticky so pages registering later still receive it. getData is called
        // only after fatoryData1 is set, because its loops read it.
        allFactor.getAllFactors(getContext(), new AllFactorCallback() {
            @Override
            public void callback(List<FactorEntity.DataBean> result) {
                fatoryData1 = result;
                EventBus.getDefault().postSticky(new EventData("allfactor", fatoryData1));
                getData();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Stops the spinner one second later through mHandler.
        mHandler.sendEmptyMessageDelayed(REFRESH_COMPLETE, 1000);
    }

    private void getData() {
        String host = SharedUtil.getString("host");
        String url = host + "/oxapi2/picker3/specitalType";
        // Both requests are tagged with this fragment and use separate cache keys, so the TOP240
        // and hot/new responses are cached independently under OkGo's default cache mode.
        GetRequest topRequest = OkGo.get(host + "/oxapi2/picking/factor_top240").tag(this).cacheKey("top").cacheMode(CacheMode.DEFAULT);
        GetRequest hotRequest = OkGo.get(url).tag(this).cacheKey("hot").cacheMode(CacheMode.DEFAULT);
        topRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Gson gson = new Gson();

                FactorEntity factorEntity = gson.fromJson(s, FactorEntity.class);

                final List<FactorEntity.DataBean> data = factorEntity.getData();
                sortData = new ArrayList<>();
                // Walks the full list and keeps entries whose id matches a returned factor_id. For
                // example, if fatoryData1 holds ids A, B, C and the response holds C, A, then
                // sortData is A, C. An id listed twice in the response adds the entry twice. The
                // event is not sticky, so only current subscribers get it.
                for (int i = 0; i < fatoryData1.size(); i++) {
                    for (int j = 0; j < data.size(); j++) {
                        if (data.get(j).getFactor_id().equals(fatoryData1.get(i).getId())) {
                            sortData.add(fatoryData1.get(i));
                        }
                    }
                }
                EventBus.getDefault().post(new EventData("topdata", sortData));
            }
        });
        hotRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

                if (s != null) {
                    try {
                        // The "Data" object carries "new" and "hot" as comma-separated id strings.
                        // For example, "3,7" becomes ["3","7"].
                        JSONObject jsonObject = new JSONObject(s).getJSONObject("Data");
                        String news = (String) jsonObject.get("new");

                        final String[] hot = ((String) jsonObject.get("hot")).split(",");
                        hotid = new ArrayList<>();
                        newid = new ArrayList<>();
                        Collections.addAll(hotid, hot);
                        final String[] split = news.split(",");
                        Collections.addAll(newid, split);

                        dataHot = new ArrayList<>();
                        dataNew = new ArrayList<>();

                        // Same matching as above: the order follows fatoryData1, and duplicate ids
                        // in hot produce duplicate entries.
                        for (int i = 0; i < fatoryData1.size(); i++) {
                            for (int j = 0; j < hotid.size(); j++) {
                                if (fatoryData1.get(i).getId().equals(hotid.get(j))) {
                                    dataHot.add(fatoryData1.get(i));
                                }
                            }
                        }
                        EventBus.getDefault().postSticky(new EventData("hotfactor", dataHot));

                        for (int i = 0; i < fatoryData1.size(); i++) {
                            for (int j = 0; j < newid.size(); j++) {
                                if (fatoryData1.get(i).getId().equals(newid.get(j))) {
                                    dataNew.add(fatoryData1.get(i));
                                }
                            }
                        }
                        // Both the icon spin and the spinner stop 500 ms after this response. They
                        // stop only when parsing succeeds, and the TOP240 response never stops
                        // them.
                        img_refresh.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                img_refresh.clearAnimation();
                            }
                        }, 500);
                        EventBus.getDefault().postSticky(new EventData("newfactor", dataNew));

                        swipeRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }, 500);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void initViewPager(ViewPager viewPager) {
        // The child fragment manager is used because the pages are nested inside this fragment.
        StockPickerAdapter stockPickerAdapter = new StockPickerAdapter(getChildFragmentManager());
        stockPickerAdapter.addFragment(new FactorMainPageFragment(), datas[0]);
        stockPickerAdapter.addFragment(new TopFragment(), datas[1]);
        viewPager.setAdapter(stockPickerAdapter);

    }

    /**
     * Only REFRESH_COMPLETE is acted on. Other message codes fall through the switch.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_COMPLETE:
                    swipeRefreshLayout.setRefreshing(false);
                    break;
            }
        }
    };

    /**
     * A "cache" event carries the number of selected factors as an Integer. The number is shown in
     * the counter, and reaching 12 or more triggers the limit toast. The adapter is also refreshed
     * so the search grid redraws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDatas(EventData eventData) {
        String key = eventData.getKey();
        if (key.equals("cache")) {
            Integer data = (Integer) eventData.getData();
            modle_number.setText(data + "");
            if (data >= 12) {
                Toast.makeText(getContext(), "选择因子最多为12个", Toast.LENGTH_SHORT).show();
            }
            modleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_reset:
                // Clears the shared selection and posts "reset" so subscribers such as
                // StyleFragment clear their checked items, then zeroes the counter.
                FactorUtil.clear();
                EventBus.getDefault().post(new EventData("reset", 0));
                modle_number.setText("0");
                break;
            case R.id.img_select:
                // Moving on to EditorFactorActivity needs between 1 and 12 selected factors.
                if (FactorUtil.size() == 0) {
                    Toast.makeText(getContext(), "请选择相关的因子", Toast.LENGTH_SHORT).show();
                } else if (FactorUtil.size() > 12) {
                    Toast.makeText(getContext(), "选择因子最多为12个", Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(new Intent(getActivity(), EditorFactorActivity.class));
                }
                break;
            case R.id.img_refresh:
                // A refresh tapped before the factor list has loaded does nothing, because
                // getData's loops read fatoryData1.
                if (fatoryData1 == null) {
                    break;
                }
                if (operatingAnim != null) {
                    img_refresh.startAnimation(operatingAnim);
                }
                getData();
                break;
            case R.id.img_search:
                // Opens a search dialog with a grid fed by modleAdapter. The back icon dismisses
                // it.
                final Dialog dialog = new Dialog(getContext(), R.style.MyAlertDialogStyle);
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_factorsearch_layout, null);
                final GridView gridView = inflate.findViewById(R.id.search_gv);
                ImageView img_back = inflate.findViewById(R.id.img_back);
                img_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                final EditText edite_search = inflate.findViewById(R.id.edit_search);
                edite_search.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // A factor matches when its Chinese name contains the text, or its name_py
                        // contains the upper-cased text. Typing "ab", for example, matches a
                        // name_py containing "AB". Empty text, or a list that has not loaded yet,
                        // returns before touching the adapter, so the grid keeps its previous
                        // results.
                        String result = String.valueOf(edite_search.getText());
                        searchData = new ArrayList<>();
                        if (result.length() == 0 || fatoryData1 == null) {
                            return;
                        }
                        for (int i = 0; i < fatoryData1.size(); i++) {
                            FactorEntity.DataBean dataBean = fatoryData1.get(i);
                            if (dataBean.getName_cn().contains(result) || dataBean.getName_py().contains(result.toUpperCase())) {
                                searchData.add(dataBean);
                            }
                        }
                        modleAdapter.setDatas(searchData);
                        // Tapping a result opens the presenter's adjust dialog. A CANCEL action
                        // unselects that item by its position in the search results.
                        modleAdapter.setItemClick(new FactorItemClick() {
                            @Override
                            public void doItemIdClick(FactorEntity.DataBean dataBean, final int index) {
                                mainPresenter.doShowAdjustDialog(getActivity(), dataBean, new DialogueListener() {
                                    @Override
                                    public void actions(Action action, Object result) {
                                        switch (action) {
                                            case CANCEL:
                                                modleAdapter.removeSelect(index);
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                });
                            }


                            @Override
                            public void doItemIdNoClick(String id, int position) {

                            }
                        });
                        // The adapter is reattached on every change so the grid shows the new
                        // searchData.
                        gridView.setAdapter(modleAdapter);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                dialog.setContentView(inflate);
                dialog.show();
                break;
            default:
                break;
        }
    }
}
