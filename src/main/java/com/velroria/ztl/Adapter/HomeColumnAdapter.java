/*
 * Shows ColumnEntity entries as tiles with an icon and a name. setDatas replaces the whole list
 * and redraws it.
 */
package com.velroria.ztl.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velroria.ztl.Model.ColumnEntity;
import com.velroria.ztl.page.R;

import java.util.ArrayList;
import java.util.List;

public class HomeColumnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ColumnEntity> datas;
    public HomeColumnAdapter(Context context) {
        this.context=context;
        datas=new ArrayList<>();
    }

    /**
     * Keeps the caller's list by reference, so edits made to it appear after the next notify call.
     */
    public void setDatas(List<ColumnEntity> datas)
    {
        this.datas=datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout= LayoutInflater.from(context).inflate(R.layout.item_hot_column,parent,false);
        RecyclerView.ViewHolder viewHolder=new MyViewHolder(layout);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The value from getImageView goes to setImageResource, so each entry must carry a
        // drawable resource id.
        if(holder instanceof MyViewHolder)
        {
            ((MyViewHolder) holder).img_icon.setImageResource(datas.get(position).getImageView());
            ((MyViewHolder) holder).text_name.setText(datas.get(position).getName());
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Looks up the name text and the icon once for each inflated item_hot_column view.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView text_name;
        ImageView img_icon;

        public MyViewHolder(View itemView) {
            super(itemView);
            text_name=(TextView)itemView.findViewById(R.id.text_name);
            img_icon=(ImageView)itemView.findViewById(R.id.img_icon);
        }
    }
}
