/*
 * Shows a grid of style factors passed in through the fragment arguments and lets the user filter
 * them by category. init fills a ModleAdapter from the "styletype" argument and then fetches the
 * factor category list. Only after that request succeeds does the popup area get a click handler,
 * which hands the category names, the adapters, the factor list and the title view to the
 * presenter. Selection state follows EventBus events received between init and onDestroy.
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

public class StyleFragment2 extends BaseFragment {


    GridView gridView;//风格因子gridview
    private ModleAdapter conceptAdapter;//风格因子适配器
    LinearLayout layout;
    LinearLayout type_layout;
    TextView type_title;
    private List<String> datas;
    private MainPresenter mainPresenter;
    private TypeDialogAdapater typeDialogAdapater;
    private List<FactorEntity.DataBean> dataBeen;


    @Override
    protected void init(View mRootView) {
        super.init(mRootView);
        // Registered here and unregistered in onDestroy, so cache and reset events reach getDatas
        // only while the fragment exists.
        EventBus.getDefault().register(this);
        conceptAdapter = new ModleAdapter(getActivity());
        gridView.setAdapter(conceptAdapter);
        typeDialogAdapater = new TypeDialogAdapater(getContext());
        mainPresenter = new MainPresenterCompl(getContext());
        gridView.setAdapter(conceptAdapter);
        if (getArguments() != null) {
            // The argument list is also kept in dataBeen because the category popup later needs
            // the full factor list; without arguments dataBeen stays null and the adapter gets no
            // data here.
            dataBeen = (List<FactorEntity.DataBean>) getArguments().getSerializable("styletype");
            Log.d("print", "init:获得的概念数据 " + dataBeen);
            conceptAdapter.setDatas(dataBeen);
        }

        // The request is tagged with this fragment. TechFragment2 uses the same URL and cache key
        // "type" and reads the tech list from the same kind of response.
        OkGo.<String>get("https://api.service.example/oxapi2/picking/factor_category")
                .tag(this)
                .cacheKey("type")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        TypeTitleEntiy typeTitleEntiy = new Gson().fromJson(s, TypeTitleEntiy.class);

                        // Only the style part of the response is used. Each entry adds its
                        // sub_name, in order, as one category label, so an empty list gives an
                        // empty datas.
                        List<TypeTitleEntiy.DataBean.Bean> Data = typeTitleEntiy.getData().getStyle();
                        datas = new ArrayList<>();
                        for (int i = 0; i < Data.size(); i++) {
                            datas.add(Data.get(i).getSub_name());
                        }
                        // The handler is attached only on success, so before the response arrives,
                        // or after a failed request, the popup area has no click handler from this
                        // class.
                        layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mainPresenter.doGetTypePerData(getActivity(), type_layout, layout, datas, typeDialogAdapater, conceptAdapter, dataBeen, type_title);
                            }
                        });
                    }
                });

    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_style2;
    }


    //处理缓存选中与重置事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDatas(EventData eventData) {

        // A "cache" event carries a HashMap that the adapter uses to change its selection before
        // the grid is redrawn. A "reset" event clears the selection, and any other key is ignored.
        String key = eventData.getKey();
        if (key.equals("cache")) {
            HashMap cachedata = (HashMap) eventData.getData();
            conceptAdapter.removeSelected(cachedata);
            conceptAdapter.notifyDataSetChanged();
        } else if (key.equals("reset")) {
            conceptAdapter.removeSelect();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
