/*
 * Feeds a list widget with VIP entries, one row per DataBean, each showing the entry's body text
 * in the vip_month view. A row is inflated only when no recycled view is offered, and its
 * ViewHolder is kept in the view tag and reused for later positions.
 */
package com.velroria.ztl.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velroria.ztl.Model.VipEntity;
import com.velroria.ztl.page.R;

import java.util.ArrayList;
import java.util.List;

public class VipAdapter extends BaseAdapter {
    private List<VipEntity.DataBean> datas;
    private Context context;


    public VipAdapter(Context context) {
        this.context = context;
        datas = new ArrayList<>();
    }


    /**
     * Replaces the list reference and redraws; getCount reads the list's size with no check, so
     * null is not accepted.
     */
    public void setDatas(List<VipEntity.DataBean> datas) {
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
        // The position serves as the id, so ids follow list order rather than the entries
        // themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_listview_vip, null);
            viewHolder.vip_price = (TextView) convertView.findViewById(R.id.vip_month);
            viewHolder.text_qianggou = (TextView) convertView.findViewById(R.id.text_qianggou);
            convertView.setTag(viewHolder);
        }
        viewHolder.vip_price.setText(datas.get(position).getBody());
        return convertView;
    }

    class ViewHolder {
        TextView vip_price;
        TextView text_qianggou;//抢购
    }
}
