/*
 * Fragment that shows a grid of finance items, filled from its arguments and updated through
 * EventBus events. init registers the fragment on the default bus and attaches the adapter,
 * getDatas handles posted EventData, and onDestroy unregisters the fragment.
 */
package com.velroria.ztl.Fragments;

import android.util.Log;
import android.view.View;
import android.widget.GridView;

import com.velroria.ztl.Adapter.ModleAdapter;
import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.page.R;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FinanceFragment extends BaseFragment {
    GridView gridView;

    private ModleAdapter conceptAdapter;

    @Override
    protected int getContentId() {
        return R.layout.fragment_concent;
    }

    @Override
    protected void init(View view) {
        super.init(view);
        EventBus.getDefault().register(this);
        conceptAdapter = new ModleAdapter(getActivity());
        gridView.setAdapter(conceptAdapter);
        if (getArguments() != null) {
            // The list is read from the key "finacne". The cast is unchecked, so a value that is
            // not a List throws ClassCastException here.
            List finacne = (List) getArguments().getSerializable("finacne");
            Log.d("print", "init:获得的概念数据 "+finacne );
            conceptAdapter.setDatas(finacne);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDatas(EventData event) {
        String key = event.getKey();
        // The key must be non-null because equals is called on it. "cache" carries a HashMap of
        // selections to drop and is followed by a redraw; "reset" only calls removeSelect.
        if (key.equals("cache")) {
            HashMap cacheMap = (HashMap) event.getData();
            conceptAdapter.removeSelected(cacheMap);
            conceptAdapter.notifyDataSetChanged();
        }else if(key.equals("reset")){
            conceptAdapter.removeSelect();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
