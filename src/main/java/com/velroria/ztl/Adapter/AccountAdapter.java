/*
 * Binds a list of AccountEntity.DataBean entries to RecyclerView rows, each showing a name and an
 * image loaded with Glide, and reports row taps to an optional listener. The list starts empty and
 * setDatas replaces it whole. Click handling reads from that same list using the holder's current
 * position, so the listener receives whichever entry sits at that row at the moment it is tapped.
 */
package com.velroria.ztl.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velroria.ztl.Model.AccountEntity;
import com.velroria.ztl.page.R;

import java.util.ArrayList;
import java.util.List;

public class AccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * setDatas replaces this by reference rather than copying it; getItemCount and the click
     * lookup both read from it.
     */
    private List<AccountEntity.DataBean> datas;
    private doSetClickListener doSetClickListener;
    /**
     * Can be called before or after rows exist, because each click checks for null at tap time; a
     * listener set later still receives taps.
     */
    public void setDoSetClickListener(AccountAdapter.doSetClickListener doSetClickListener){
        this.doSetClickListener = doSetClickListener;
    }
    public interface doSetClickListener{
        void doSetSuccessClick(AccountEntity.DataBean url);
    }


    public AccountAdapter(Context context) {
        this.context = context;
        datas = new ArrayList<>();
    }
    /**
     * An empty list shows no rows, while a null list would make getItemCount throw.
     * notifyDataSetChanged rebinds every visible row.
     */
    public void setDatas(List<AccountEntity.DataBean> datas){
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemview = LayoutInflater.from(context).inflate(R.layout.item_account_layout,viewGroup,false);
       return  new MyViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof MyViewHolder){
            final MyViewHolder holder = (MyViewHolder) viewHolder;
            holder.text_name.setText(datas.get(i).getName());
            // centerCrop scales the image to fill the ImageView and trims whatever overflows its
            // bounds.
            Glide.with(context).load(datas.get(i).getImgUrl()).centerCrop().into(holder.img_url);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView text_name;
        ImageView img_url;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            img_url = (ImageView) itemView.findViewById(R.id.img_url);
            text_name = (TextView) itemView.findViewById(R.id.text_name);
            // The listener is attached once, when the holder is created. Because it looks up datas
            // at tap time, a recycled holder reports its current row, not the row it was built
            // for.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (doSetClickListener != null){
                        doSetClickListener.doSetSuccessClick(datas.get(getPosition()));
                    }
                }
            });
        }
    }

}
