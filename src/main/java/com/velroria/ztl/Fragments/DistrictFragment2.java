/*
 * Drives a three-level pick of the "district" entries passed in the arguments. init groups them
 * with SortDistrictUtil and shows group 1. A level-1 click hides level 3 and fills level 2 with
 * that item's children, and a level-2 click fills level 3. Level-2 and level-3 clicks also drop
 * the clicked item's parent from the selection map last delivered by a "cache" EventBus event,
 * then refresh the grid one level up. The adapters and that map are shared by the click listeners
 * and the event handler.
 */
package com.velroria.ztl.Fragments;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.velroria.ztl.Adapter.IndustryAdapter;
import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.Model.FactorEntity;
import com.velroria.ztl.Util.SortDistrictUtil;
import com.velroria.ztl.page.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DistrictFragment2 extends BaseFragment {
    GridView classify_gv;
    GridView gv_district2;
    GridView gv_district3;
    RelativeLayout second_layout;
    RelativeLayout third_layout;
    /**
     * Replaced with a new list on every doGetDistrict call.
     */
    List<FactorEntity.DataBean> districtlist;
    private IndustryAdapter industry1Adapter;
    private IndustryAdapter industry2Adapter;
    private IndustryAdapter industry3Adapter;
    private List<FactorEntity.DataBean> dataBeen;
    /**
     * Set only by a "cache" event and read by the level-2 and level-3 click handlers.
     */
    HashMap<String, FactorEntity.DataBean> cache;

    @Override
    protected int getContentId() {
        return R.layout.fragment_district2;
    }

    @Override
    protected void init(View view) {
        super.init(view);
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            // industry1Adapter is created only in this branch, so without arguments the level-1
            // grid gets a null adapter.
            dataBeen = (List<FactorEntity.DataBean>) getArguments().getSerializable("district");
            SortDistrictUtil sortDistrictUtil = new SortDistrictUtil();
            List<FactorEntity.DataBean> modellist = (List) sortDistrictUtil.getSortData(dataBeen).get(1);

            industry1Adapter = new IndustryAdapter(getContext());
            industry1Adapter.setDatas(modellist);
            industry1Adapter.setDoitemClick(new IndustryAdapter.doItemClick() {
                @Override
                public void doItemIdClick(String id) {
                    //根据点击的一级行业，获取二级的数据
                    second_layout.setVisibility(View.VISIBLE);
                    third_layout.setVisibility(View.GONE);
                    // industry2Adapter is assigned later in init. The listener reads the field
                    // when a click runs, not when the listener is created.
                    doGetDistrict(dataBeen, industry2Adapter, id, 2);
                }

                @Override
                public void doItemIdNoClick(String id) {

                }
            });
        }
        classify_gv.setAdapter(industry1Adapter);

        industry2Adapter = new IndustryAdapter(getContext());
        gv_district2.setAdapter(industry2Adapter);

        industry3Adapter = new IndustryAdapter(getContext());
        gv_district3.setAdapter(industry3Adapter);
        industry2Adapter.setDoitemClick(new IndustryAdapter.doItemClick() {
            @Override
            public void doItemIdClick(String id) {
                //根据点击的二级行业，获取三级的数据
                third_layout.setVisibility(View.VISIBLE);
                doGetDistrict(dataBeen, industry3Adapter, id, 3);
                doRemoveCache(industry1Adapter, cache, id);
            }

            @Override
            public void doItemIdNoClick(String id) {

            }
        });
        industry3Adapter.setDoitemClick(new IndustryAdapter.doItemClick() {
            @Override
            public void doItemIdClick(String id) {
                doRemoveCache(industry2Adapter, cache, id);
            }

            @Override
            public void doItemIdNoClick(String id) {

            }
        });
    }

    //从缓存中移除所选项的父级，并刷新对应的适配器
    private void doRemoveCache(IndustryAdapter adapter, HashMap<String, FactorEntity.DataBean> mCacheSelect, String id) {
        // The iterator allows keys to be removed while the key set is walked. The map must hold
        // id. For example, with keys "12" (parent_id "1") and "1" (id "1"), clicking "12" removes
        // key "1" and keeps "12".
        Iterator<String> iterator = mCacheSelect.keySet().iterator();
        while (iterator.hasNext()) {
            String next = iterator.next();
            if (mCacheSelect.get(id).getParent_id().equals(mCacheSelect.get(next).getId())) {
                iterator.remove();
            }
        }
        // The trimmed map goes to the parent level's adapter, which is then redrawn.
        adapter.removeCache(mCacheSelect);
        adapter.notifyDataSetChanged();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDatas(EventData eventData) {
        String key = eventData.getKey();
        if (key.equals("cache")) {
            // Only industry1Adapter is refreshed here.
            HashMap<String, FactorEntity.DataBean> cache = (HashMap<String, FactorEntity.DataBean>) eventData.getData();
            this.cache = cache;
            industry1Adapter.removeSelected(cache);
            industry2Adapter.removeSelected(cache);
            industry3Adapter.removeSelected(cache);
            industry1Adapter.notifyDataSetChanged();
        } else if (key.equals("reset")) {
            industry1Adapter.removeSelect();
            industry2Adapter.removeSelect();
            industry3Adapter.removeSelect();
        }
    }

    private void doGetDistrict(List<FactorEntity.DataBean> dataBeen, IndustryAdapter industrytwoAdapter, String parent_id, int tag) {
        SortDistrictUtil sortDistrictUtil = new SortDistrictUtil();
        // Regroups the whole list on each call and takes the group for tag, which the click
        // handlers pass as 2 or 3.
        List<FactorEntity.DataBean> dataBeen1 = (List) sortDistrictUtil.getSortData(dataBeen).get(tag);
        districtlist = new ArrayList();
        //根据选择的子母，选择对应的二，三级行业
        for (int i = 0; i < dataBeen1.size(); i++) {
            // Keeps entries whose parent_id equals the clicked id. For example, tag 3 with
            // parent_id "21" yields the level-3 entries under "21".
            if (parent_id.equals(dataBeen1.get(i).getParent_id())) {
                districtlist.add(dataBeen1.get(i));
            }
        }
        industrytwoAdapter.setDatas(districtlist);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
