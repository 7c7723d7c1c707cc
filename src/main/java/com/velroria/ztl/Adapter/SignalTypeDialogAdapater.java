/*
 * Feeds a list widget one text row per DialogEntity, showing its getMinute() value in the
 * item_popupwindow layout. setDatas replaces the backing list and redraws, and the count, item and
 * view methods all read that list by position.
 */
package com.velroria.ztl.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velroria.ztl.Base.DialogEntity;
import com.velroria.ztl.page.R;

import java.util.ArrayList;
import java.util.List;

public class SignalTypeDialogAdapater extends BaseAdapter {
        private List<DialogEntity> datas;
        private Context context;


        public SignalTypeDialogAdapater(Context context) {
            this.context = context;
            // Starts empty so getCount returns 0 until setDatas is called.
            datas = new ArrayList<>();
        }

        public void setDatas(List<DialogEntity> datas) {
            // Keeps the caller's list itself; passing null makes the next getCount fail on size().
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
                // A recycled row reuses the holder stored in its tag, so the TextView lookup
                // happens only when a row is first inflated.
                viewHolder = (ViewHolder) convertView.getTag();
            } else {
               convertView = LayoutInflater.from(context).inflate(R.layout.item_popupwindow,parent,false);
                viewHolder = new ViewHolder();
               viewHolder.tv_kind = (TextView) convertView.findViewById(R.id.tv_item_popupwindow);
                convertView.setTag(viewHolder);
            }
            viewHolder.tv_kind.setText(datas.get(position).getMinute());

            return convertView;
        }

        class ViewHolder {
            TextView tv_kind;

        }
}
