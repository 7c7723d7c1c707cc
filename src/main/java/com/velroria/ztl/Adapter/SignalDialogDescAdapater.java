/*
 * Feeds a list widget one text row per DescBean, showing its name in the item_popupwindow layout.
 * setDatas swaps in the caller's list and triggers a redraw, and getCount, getItem and getView all
 * read that same list. Rows are recycled through a ViewHolder kept in the view's tag.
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

public class SignalDialogDescAdapater extends BaseAdapter {
        private List<JsonTypeEntity.DescBean> datas;
        private Context context;


        public SignalDialogDescAdapater(Context context) {
            this.context = context;
            // Starts empty so getCount returns 0 until setDatas is called.
            datas = new ArrayList<>();
        }

        public void setDatas(List<JsonTypeEntity.DescBean> datas) {
            // Keeps the caller's list itself rather than a copy; passing null makes the next
            // getCount fail on size().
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
            if (convertView != null) {
                // A recycled row already carries its holder in the tag, so findViewById runs only
                // once per inflated row.
                viewHolder = (ViewHolder) convertView.getTag();
            } else {
               convertView = LayoutInflater.from(context).inflate(R.layout.item_popupwindow,parent,false);
                viewHolder = new ViewHolder();
               viewHolder.tv_kind = (TextView) convertView.findViewById(R.id.tv_item_popupwindow);
                convertView.setTag(viewHolder);
            }
            viewHolder.tv_kind.setText(datas.get(position).getName());

            return convertView;
        }

        class ViewHolder {
            TextView tv_kind;

        }
}
