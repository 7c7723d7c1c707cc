/*
 * Shows a grid of the "district" entries passed in the arguments and keeps it in step with
 * EventBus events. A "cache" event hands the carried map to the adapter's removeSelected and
 * refreshes the grid, and a "reset" event calls removeSelect. Registration in init pairs with
 * unregistering in onDestroy.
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

public class DistrictFragment extends BaseFragment {
    private ModleAdapter conceptAdapter;
    GridView gridView;

    @Override
    protected int getContentId() {
        return R.layout.fragment_concent;
    }

    @Override
    protected void init(View view) {
        super.init(view);
        // EventBus rejects registering the same subscriber twice, so init must not run again
        // before onDestroy.
        EventBus.getDefault().register(this);
        conceptAdapter = new ModleAdapter(getActivity());
        gridView.setAdapter(conceptAdapter);
        if (getArguments() != null) {
            List districtlist = (List) getArguments().getSerializable("district");
            conceptAdapter.setDatas(districtlist);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDatas(EventData eventData) {
        String key = eventData.getKey();
        if (key.equals("cache")) {
            HashMap cache = (HashMap) eventData.getData();
            conceptAdapter.removeSelected(cache);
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
