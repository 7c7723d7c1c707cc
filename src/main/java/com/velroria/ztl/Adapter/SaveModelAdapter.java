/*
 * Shows model entries in a RecyclerView, one row per entry, with the entry's name followed by its
 * factors in parentheses. setDatas replaces the backing list and redraws every row. A tap on a row
 * hands that entry's factors string to the listener set through setDoSetItemClick, if one is set.
 */
package com.velroria.ztl.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velroria.ztl.Model.NoticeModelEntity;
import com.velroria.ztl.page.R;

import java.util.ArrayList;
import java.util.List;

public class SaveModelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Starts as an empty list, so getItemCount is 0 before setDatas is called. setDatas then
     * stores the caller's list object itself.
     */
    private List<NoticeModelEntity.DataBean.ModelsBean> datas;

    public void setDoSetItemClick(doSetItemClick doSetItemClick) {
        this.doSetItemClick = doSetItemClick;
    }

    private doSetItemClick doSetItemClick;
    public SaveModelAdapter(Context context){
        this.context = context;
        datas = new ArrayList<>();
    }

    public void setDatas(List<NoticeModelEntity.DataBean.ModelsBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mymodel_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // For example, an entry named A with factors 1,2 is shown as A(1,2).
        if (holder instanceof MyViewHolder){
            ((MyViewHolder)holder).text_model.setText(datas.get(position).get_name()+"("+datas.get(position).getFactors()+")");
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        TextView text_model;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            text_model = itemView.findViewById(R.id.text_model);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (doSetItemClick != null){
                        // The entry is read from the list at the holder's position when the tap
                        // happens, so the factors sent belong to the row that was tapped.
                        doSetItemClick.itemClick(view,datas.get(getPosition()).getFactors());
                    }
                }
            });
        }
    }
    /**
     * Callback for row taps. It receives the tapped view and that entry's factors string.
     */
    public interface doSetItemClick{
        void itemClick(View view,String factors);
    }
}
