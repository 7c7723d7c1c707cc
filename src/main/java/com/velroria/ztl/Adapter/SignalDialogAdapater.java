/*
 * Supplies an AdapterView with one text row per description entry, showing that entry's name.
 * setDatas replaces the list and asks the view to refresh.
 */
package com.velroria.ztl.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velroria.ztl.Model.JsonTypeEntity;
import com.velroria.ztl.page.R;

import java.util.ArrayList;
import java.util.List;

public class SignalDialogAdapater extends BaseAdapter {

    private Context context;
    /**
     * Starts empty, so getCount is 0 until setDatas is called.
     */
    private List<JsonTypeEntity.DescBean> datas;

    public SignalDialogAdapater(Context context){
        this.context = context;
        datas = new ArrayList<>();
    }

    public void setDatas(List<JsonTypeEntity.DescBean> datas) {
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
        // The position doubles as the ID, so an ID follows its position, not its entry, after
        // setDatas.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        // A reused row keeps its ViewHolder as its tag, so findViewById runs only once per
        // inflated row.
        if (convertView != null){
            mHolder = (ViewHolder) convertView.getTag();
        }else {
            // Inflating against the parent without attaching keeps the row's XML layout
            // parameters.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_popupwindow, parent, false);
            mHolder = new ViewHolder();
            mHolder.tv_kind = convertView.findViewById(R.id.tv_item_popupwindow);
            convertView.setTag(mHolder);
        }
        mHolder.tv_kind.setText(datas.get(position).getName());
        return convertView;
    }

    class ViewHolder{
        TextView tv_kind;
    }
}
