/*
 * Shows a grid of concept items from the "concent" list in the fragment arguments and reacts to
 * two EventBus keys on the main thread. A "cache" event hands its HashMap to the adapter's
 * removeSelected and redraws the grid; a "reset" event calls removeSelect. init registers and
 * onDestroy unregisters the fragment.
 */
package com.velroria.ztl.Fragments;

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

public class ConcentFragment2 extends BaseFragment {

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

        // With no arguments the adapter is left without data.
        if (getArguments() != null) {
            List datas = (List) getArguments().getSerializable("concent");
            conceptAdapter.setDatas(datas);
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDatas(EventData data) {
        String key = data.getKey();
        // The event data is cast to HashMap with no check, so a "cache" event carrying another
        // type throws here; keys other than these two are ignored.
        if (key.equals("cache")) {
            conceptAdapter.removeSelected((HashMap) data.getData());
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
