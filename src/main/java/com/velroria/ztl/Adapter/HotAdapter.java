/*
 * Shows FactorEntity.DataBean items as a plain list of their name_cn values in item_hot_layout
 * rows. setDatas swaps in the caller's list and redraws.
 */
package com.velroria.ztl.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velroria.ztl.Model.FactorEntity;
import com.velroria.ztl.page.R;

import java.util.ArrayList;
import java.util.List;

public class HotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<FactorEntity.DataBean> datas;

    public HotAdapter(Context context) {
        this.context = context;
        datas = new ArrayList<>();
    }

    /**
     * Stores the list by reference without copying it, so later edits to it appear after the next
     * notify call.
     */
    public void setDatas(List<FactorEntity.DataBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(context).inflate(R.layout.item_hot_layout, parent, false);
        RecyclerView.ViewHolder viewHolder = new MyViewHolder(layout);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only each bean's name_cn is shown; the bean's other fields are not used here.
        if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).text_name.setText(datas.get(position).getName_cn());
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Holds the single name TextView, found once for each inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView text_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            text_name = (TextView) itemView.findViewById(R.id.text_name);
        }
    }
}
