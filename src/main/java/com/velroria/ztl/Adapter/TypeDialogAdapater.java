/*
 * List adapter that shows each string given to setDatas as one item_popupwindow row. getView
 * follows the view-holder pattern: a new row keeps its TextView in the row's tag, so a recycled
 * row skips findViewById. Positions double as item IDs.
 */
package com.velroria.ztl.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velroria.ztl.page.R;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter that shows each category name as one popup row.
 */
public class TypeDialogAdapater extends BaseAdapter {
    private List<String> datas;
    private Context context;

    public TypeDialogAdapater(Context context) {
        this.context = context;
        datas = new ArrayList<>();
    }

    public void setDatas(List<String> datas) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A non-null convertView was built by the else branch below, so its tag is always a
        // ViewHolder.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_popupwindow, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tv_kind = (TextView) convertView.findViewById(R.id.tv_item_popupwindow);
            convertView.setTag(viewHolder);
        }
        viewHolder.tv_kind.setText(datas.get(position));
        return convertView;
    }

    /**
     * Stored in each row's tag. tv_kind is the only view that changes from row to row.
     */
    class ViewHolder {
        TextView tv_kind;
    }
}
