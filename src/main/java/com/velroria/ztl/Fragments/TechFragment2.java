/*
 * Shows the technical factors from the "technology" argument in a grid and lets the user narrow
 * them by category through a popup driven by the presenter. init fills the ModleAdapter and then
 * requests the factor category list. When that list arrives, the tech category names are collected
 * and the popup area gets a click handler that passes them, both adapters, the factor list and the
 * title view to the presenter. EventBus cache and reset events, received from init until
 * onDestroy, update which factors are selected.
 */
package com.velroria.ztl.Fragments;

import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velroria.ztl.Adapter.ModleAdapter;
import com.velroria.ztl.Adapter.TypeDialogAdapater;
import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.Model.FactorEntity;
import com.velroria.ztl.Model.TypeTitleEntiy;
import com.velroria.ztl.Presenter.MainPresenter;
import com.velroria.ztl.Presenter.MainPresenterCompl;
import com.velroria.ztl.page.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TechFragment2 extends BaseFragment implements View.OnClickListener {


    GridView classify_gv;
    LinearLayout layout;
    LinearLayout type_layout;
    TextView type_title;

    private ModleAdapter conceptAdapter;
    private TypeDialogAdapater typeDialogAdapater;
    private MainPresenter mainPresenter;
    private List<String> datas;
    private List<FactorEntity.DataBean> dataBeen;


    @Override
    protected void init(View mRootView) {
        super.init(mRootView);
        // Paired with the unregister in onDestroy, so getDatas receives events only while the
        // fragment is registered.
        EventBus.getDefault().register(this);
        conceptAdapter = new ModleAdapter(getActivity());//因子适配器
        classify_gv.setAdapter(conceptAdapter);
        typeDialogAdapater = new TypeDialogAdapater(getContext());
        mainPresenter = new MainPresenterCompl(getContext());

        if (getArguments() != null) {
            // Kept in a field because the popup handler later passes the full factor list; it
            // stays null when no arguments were set.
            dataBeen = (List<FactorEntity.DataBean>) getArguments().getSerializable("technology");
            Log.d("print", "init:获得的概念数据 " + dataBeen);
            conceptAdapter.setDatas(dataBeen);
        }

        // Uses the same URL and cache key "type" as StyleFragment2, but this fragment reads the
        // tech list out of the response.
        OkGo.<String>get("https://api.service.example/oxapi2/picking/factor_category")
                .tag(this)
                .cacheKey("type")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        TypeTitleEntiy typeTitleEntiy = new Gson().fromJson(s, TypeTitleEntiy.class);

                        // Each tech entry's sub_name becomes one category label in response order,
                        // so an empty list gives an empty datas.
                        List<TypeTitleEntiy.DataBean.Bean> Data = typeTitleEntiy.getData().getTech();

                        datas = new ArrayList<>();
                        for (int i = 0; i < Data.size(); i++) {
                            datas.add(Data.get(i).getSub_name());
                        }
                        // Attached only inside onSuccess, so the popup area has no handler from
                        // this class until the category list has arrived.
                        layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mainPresenter.doGetTypePerData(getActivity(), type_layout, layout, datas, typeDialogAdapater, conceptAdapter, dataBeen, type_title);
                            }
                        });
                    }
                });

    }

    //处理缓存选中与重置事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDatas(EventData eventData) {

        String key = eventData.getKey();
        // A "cache" event carries a HashMap that the adapter applies to its selection before a
        // redraw. A "reset" event clears the selection, and other keys fall through.
        if (key.equals("cache")) {
            HashMap cachedata = (HashMap) eventData.getData();
            conceptAdapter.removeSelected(cachedata);
            conceptAdapter.notifyDataSetChanged();
        } else if (key.equals("reset")) {
            conceptAdapter.removeSelect();
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_finance2;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
