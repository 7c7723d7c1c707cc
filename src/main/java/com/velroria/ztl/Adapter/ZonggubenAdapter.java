/*
 * Fills a list widget with ZonggubenEntity rows, each showing the entity's title in the
 * item_popupwindow layout, the same row layout ZhangtingtaAdapter uses. A row is inflated only
 * when no recycled view is offered, and its ViewHolder is kept in the view tag.
 */
package com.velroria.ztl.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velroria.ztl.Model.ZonggubenEntity;
import com.velroria.ztl.page.R;

import java.util.ArrayList;
import java.util.List;

public class ZonggubenAdapter extends BaseAdapter {
    private List<ZonggubenEntity> datas;
    private Context context;
    public ZonggubenAdapter(Context context) {
        this.context = context;
        datas = new ArrayList<>();
    }

    /**
     * Stores the caller's list reference and redraws; getCount reads its size directly, so null is
     * not accepted.
     */
    public void setDatas(List<ZonggubenEntity> datas) {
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
        ViewHolder viewHolder= null;
        if(convertView!=null){
            viewHolder=(ViewHolder) convertView.getTag();
        }else{
            convertView= LayoutInflater.from(context).inflate(R.layout.item_popupwindow,parent,false);
            viewHolder=new ViewHolder();
            viewHolder.tv_kind=(TextView)convertView.findViewById(R.id.tv_item_popupwindow);
            convertView.setTag(viewHolder);
        }
        // Every bind overwrites the title, so a recycled row never keeps its previous item's text.
        viewHolder.tv_kind.setText(datas.get(position).getTitle());
        return convertView;
    }

    class ViewHolder{
        TextView tv_kind;
    }
}
