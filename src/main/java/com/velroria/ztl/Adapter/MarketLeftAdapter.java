/*
 * Fills the left-hand column of a market list in a ListView with each stock's description and its
 * first six ID characters. setDatas replaces the list and addDatas appends a page of entries, and
 * both refresh the view. Rows are recycled through a ViewHolder stored in the tag.
 */
package com.velroria.ztl.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velroria.ztl.Model.StockEntity;
import com.velroria.ztl.page.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情 左边
 */
public class MarketLeftAdapter extends BaseAdapter {
    private Context context;
    private List<StockEntity.DataBean> datas;

    public MarketLeftAdapter(Context context) {
        this.context = context;
        datas = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself, so later addDatas calls append into that object.
     */
    public void setDatas(List<StockEntity.DataBean> dataBeans) {
        this.datas = dataBeans;
        notifyDataSetChanged();
    }


    /**
     * Appends to whichever list is current: the initial ArrayList or the one last passed to
     * setDatas.
     */
    public void addDatas(List<StockEntity.DataBean> list) {
        datas.addAll(list);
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Reuses the ViewHolder from the recycled row's tag to avoid repeated view lookups.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {

            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_leftindex_layout, null);

            viewHolder.text_desc = convertView.findViewById(R.id.text_name);
            viewHolder.text_id = convertView.findViewById(R.id.text_code);

            convertView.setTag(viewHolder);
        }
        viewHolder.text_desc.setText(datas.get(position).getDesc());
        // Each ID must have at least six characters, or substring throws. "000001.SZ" is shown as
        // "000001".
        viewHolder.text_id.setText(datas.get(position).getID().substring(0, 6));
        return convertView;
    }

    public class ViewHolder {
        TextView text_desc, text_id;
    }
}
