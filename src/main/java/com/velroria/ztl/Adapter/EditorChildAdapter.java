/*
 * Read-only grid adapter over a list of factor beans, showing one name per cell in the
 * item_hot_gridview layout. setDatas swaps in the caller's list and redraws. Positions double as
 * item IDs, and getView reuses a recycled cell whenever one is given.
 */
package com.velroria.ztl.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velroria.ztl.Model.FactorEntity;
import com.velroria.ztl.page.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of one section's chosen factors, each shown by its name.
 */
public class EditorChildAdapter extends BaseAdapter {
    private Context context;
    private List<FactorEntity.DataBean> datas;

    public EditorChildAdapter(Context context) {
        this.context = context;
        datas = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself, not a copy, so changes the caller makes to it show after the
     * next notifyDataSetChanged.
     */
    public void setDatas(List<FactorEntity.DataBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the ID, so an ID follows the slot and not the factor when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell already holds the layout, so only a null convertView inflates a new one.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hot_gridview, null);
        }
        FactorEntity.DataBean bean = datas.get(position);
        // Like ModleAdapter, factor_name stands in when name_cn is null.
        String name = bean.getName_cn() == null ? bean.getFactor_name() : bean.getName_cn();
        ((TextView) convertView.findViewById(R.id.hot_title)).setText(name);
        return convertView;
    }
}
