/*
 * Shows a grid of concept items from a list given in the fragment arguments under "concent", and
 * clears the grid's selection through the adapter when an EventBus event with key "reset" arrives
 * on the main thread. init registers on the bus and onDestroy unregisters.
 */
package com.velroria.ztl.Fragments;

import android.util.Log;
import android.view.View;
import android.widget.GridView;

import com.velroria.ztl.Adapter.ModleAdapter;
import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.page.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConcentFragment extends BaseFragment {

    GridView gridView;

    private ModleAdapter conceptAdapter;

    @Override
    protected int getContentId() {
        return R.layout.fragment_concent;
    }

    @Override
    protected void init(View view) {
        super.init(view);
        // Pairs with the unregister in onDestroy; it sits before the adapter is built, and events
        // are only handled once the grid is set up.
        EventBus.getDefault().register(this);

        conceptAdapter = new ModleAdapter(getActivity());
        gridView.setAdapter(conceptAdapter);

        // Without arguments the adapter gets no data; otherwise the list is read as a raw
        // Serializable, logged and handed to the adapter.
        if (getArguments() != null) {
            List datas = (List) getArguments().getSerializable("concent");
            Log.d("print", "init:获得的概念数据 " + datas);
            conceptAdapter.setDatas(datas);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDatas(EventData data) {
        String key = data.getKey();
        if (key.equals("reset")) {
            conceptAdapter.removeSelect();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
