/*
 * Fragment that shows a grid of financial factors and lets the user filter them by finance subtype
 * through a popup. init fills the grid adapter from the arguments and then fetches the factor
 * categories over HTTP. The popup trigger gets its click handler only when that request succeeds.
 * The handler passes the subtype names, both adapters, the argument list and the title view to the
 * presenter. EventBus events received while the fragment is registered drop or reset selections in
 * the grid.
 */
package com.velroria.ztl.Fragments;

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

public class FinanceFragment2 extends BaseFragment implements View.OnClickListener {
    GridView classify_gv;
    LinearLayout layout;
    LinearLayout type_layout;
    TextView type_title;

    private MainPresenter mainPresenter;
    private ModleAdapter conceptAdapter;

    private List<String> datas;

    private TypeDialogAdapater typeDialogAdapater;
    /**
     * Filled from the arguments. It stays null when no arguments were given and is then passed to
     * the presenter as null.
     */
    private List<FactorEntity.DataBean> dataBeen;

    @Override
    protected int getContentId() {
        return R.layout.fragment_finance2;
    }

    @Override
    protected void init(View view) {
        super.init(view);
        EventBus.getDefault().register(this);
        conceptAdapter = new ModleAdapter(getActivity());
        classify_gv.setAdapter(conceptAdapter);

        typeDialogAdapater = new TypeDialogAdapater(getContext());
        mainPresenter = new MainPresenterCompl(getContext());

        if (getArguments() != null) {
            // Unchecked cast: the elements are assumed to be FactorEntity.DataBean.
            dataBeen = (List<FactorEntity.DataBean>) getArguments().getSerializable("finacne");
            conceptAdapter.setDatas(dataBeen);
        }

        // The request is tagged with the fragment and cached under the key "type". OkGo's DEFAULT
        // cache mode follows the HTTP caching rules of the response.
        OkGo.<String>get("https://api-cm.quotes.example/oxapi2/picking/factor_category")
                .tag(this)
                .cacheKey("type")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        TypeTitleEntiy typeTitleEntiy = gson.fromJson(s, TypeTitleEntiy.class);
                        List<TypeTitleEntiy.DataBean.Bean> finance = typeTitleEntiy.getData().getFinance();
                        // datas is rebuilt on each success with one sub_name per finance entry, in
                        // order. For example, entries with sub_names A and B give [A, B].
                        datas = new ArrayList<>();
                        for (int i = 0; i < finance.size(); i++) {
                            datas.add(finance.get(i).getSub_name());
                        }
                        // The listener is attached only after the subtype names exist. This
                        // fragment sets no click action on layout before the request succeeds.
                        layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mainPresenter.doGetTypePerData(getActivity(), type_layout, layout, datas, typeDialogAdapater, conceptAdapter, dataBeen, type_title);
                            }
                        });

                    }

                });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDatas(EventData event) {
        String key = event.getKey();
        // The key must be non-null. "cache" removes the selections in the given HashMap and
        // redraws the grid; "reset" clears them through removeSelect.
        if (key.equals("cache")) {
            HashMap cacheMap = (HashMap) event.getData();
            conceptAdapter.removeSelected(cacheMap);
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
