/*
 * List adapter that shows DialogEntity items, one text row each, using the item_popupwindow layout
 * and a ViewHolder cached in each row's tag.
 */
package com.velroria.ztl.Base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velroria.ztl.page.R;

import java.util.ArrayList;
import java.util.List;

public class DialogAdapater extends BaseAdapter {
    private Context context;
    private List<DialogEntity> mDatas;

    public DialogAdapater(Context context) {
        this.context = context;
        mDatas = new ArrayList<>();
    }

    public void setDatas(List<DialogEntity> datas) {
        // The list is stored as given, not copied, and must be non-null because getCount calls
        // size on it.
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already carries its ViewHolder in its tag. A new row is inflated and
        // given one, so findViewById runs once per row view.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_popupwindow, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tv_kind = (TextView) convertView.findViewById(R.id.tv_item_popupwindow);
            convertView.setTag(viewHolder);
        }
        // Each row shows the item's getMinute text.
        viewHolder.tv_kind.setText(mDatas.get(position).getMinute());
        return convertView;
    }

    class ViewHolder {
        TextView tv_kind;
    }
}
