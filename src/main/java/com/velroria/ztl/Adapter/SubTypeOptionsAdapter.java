/*
 * Shows each sub-type's name as a single text row for a list or dropdown widget. setData must be
 * called before the widget first asks for a count, since the list starts null and getCount reads
 * its size. Recycled rows keep their TextView in the view tag, so only newly inflated rows look it
 * up.
 */
package com.velroria.ztl.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velroria.ztl.Model.TypeTitleEntiy;
import com.velroria.ztl.page.R;

import java.util.List;

//子类型选择适配器
public class SubTypeOptionsAdapter extends BaseAdapter {
    private Context context;
    private List<TypeTitleEntiy.DataBean.Bean> list;

    public SubTypeOptionsAdapter(Context context){
        this.context = context;
    }

    /**
     * Keeps the caller's list itself and redraws with it right away.
     */
    public void setData(List<TypeTitleEntiy.DataBean.Bean> list){
        this.list = list;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView != null){
            // The tag holds the TextView itself rather than a holder object, since a row has only
            // one view to find.
            textView = (TextView)convertView.getTag();
        }else{
            convertView = LayoutInflater.from(context).inflate(R.layout.subtype_option, null);
            textView = (TextView)convertView.findViewById(R.id.textview_option);
            convertView.setTag(textView);
        }
        textView.setText(list.get(position).getSub_name());
        return convertView;
    }
}
