/*
 * Fills the left-hand column of an index list in a ListView with each entry's description and a
 * six-character code. setDatas swaps in a new list and refreshes. getView reuses recycled rows
 * through a ViewHolder stored in the row's tag.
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
 * 指数 左边
 */
public class IndexLeftAdapter extends BaseAdapter {
    private Context context;
    private List<StockEntity.DataBean> datas;

    public IndexLeftAdapter(Context context) {
        this.context = context;
        datas = new ArrayList<>();
    }

    /**
     * Stores the caller's list itself rather than a copy.
     */
    public void setDatas(List<StockEntity.DataBean> dataBeans) {
        this.datas = dataBeans;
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
        // A recycled row already carries its ViewHolder in its tag, so the findViewById lookups
        // run only once per inflated row.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {

            viewHolder = new ViewHolder();
            // Inflating with a null parent means the row layout's own layout params are not
            // applied against the ListView.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_leftindex_layout, null);

            viewHolder.text_desc = convertView.findViewById(R.id.text_name);
            viewHolder.text_id = convertView.findViewById(R.id.text_code);

            convertView.setTag(viewHolder);
        }
        viewHolder.text_desc.setText(datas.get(position).getDesc());
        // The ID must be at least six characters long, or substring throws. For example,
        // "600000.SH" is shown as "600000".
        viewHolder.text_id.setText(datas.get(position).getID().substring(0, 6));
        return convertView;
    }

    public class ViewHolder {
        TextView text_desc, text_id;
    }
}
