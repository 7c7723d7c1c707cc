/*
 * Lists the entries passed in the "industry" argument in a grid through a ModleAdapter, and keeps
 * the adapter's selection in step with EventBus messages. init registers with EventBus and fills
 * the adapter, getDatas handles events on the main thread, and onDestroy unregisters, so events
 * reach the fragment only between those two calls.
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

//行业
public class IndustryFragment extends BaseFragment {

    GridView gridView;
    private ModleAdapter conceptAdapter;

    @Override
    protected void init(View view) {
        super.init(view);
        EventBus.getDefault().register(this);
        conceptAdapter = new ModleAdapter(getActivity());
        gridView.setAdapter(conceptAdapter);

        if (getArguments() != null) {
            List list = (List) getArguments().getSerializable("industry");
            Log.d("print", "init:获得的概念数据 " + list);
            // Without arguments the adapter is left empty.
            conceptAdapter.setDatas(list);

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDatas(EventData eventData) {
        String key = eventData.getKey();
        // Only the keys "cache" and "reset" are handled; any other event is ignored.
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

    @Override
    protected int getContentId() {
        return R.layout.fragment_concent;
    }


}
