/*
 * Shows BaodianDetailEntity entries as rows holding only a title and passes the tapped entry's url
 * to the optional doSetItemClick listener. setDatas replaces the list whole, and binding and the
 * click lookup read it at the same position, so a tap reports the entry whose title the row
 * displays.
 */
package com.velroria.ztl.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velroria.ztl.Model.BaodianDetailEntity;
import com.velroria.ztl.page.R;

import java.util.ArrayList;
import java.util.List;

public class BibleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Starts as an empty list, so the RecyclerView shows nothing until setDatas supplies entries.
     */
    private List<BaodianDetailEntity.DataBean> datas;

    private doSetItemClick doSetItemClick;
    public void setDoSetItemClick(BibleListAdapter.doSetItemClick doSetItemClick){
        this.doSetItemClick = doSetItemClick;
    }
    public interface doSetItemClick{
        void itemClick(View view,
                       String url);
    }

    public BibleListAdapter(Context context) {
        this.context = context;
        datas = new ArrayList<>();
    }
    /**
     * An empty list clears the rows, while a null argument would make the next getItemCount throw.
     */
    public void setDatas(List<BaodianDetailEntity.DataBean> datas){
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemview = LayoutInflater.from(context).inflate(R.layout.item_biblelist_layoutl,viewGroup,false);
        return new MyViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof MyViewHolder){
            final MyViewHolder holder = (MyViewHolder) viewHolder;
            holder.title.setText(datas.get(i).getTitle());
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView title;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.item_title);
            // One listener per holder, attached at creation. The url is read from datas at tap
            // time, so a recycled holder reports its current row. The null check runs on each tap,
            // so taps made before setDoSetItemClick are ignored.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (doSetItemClick != null){
                        doSetItemClick.itemClick(v,datas.get(getPosition()).getUrl());
                    }
                }
            });
        }
    }
}
