/*
 * Lists BaodianEntity entries in a RecyclerView, each row showing a name, an explanation text and
 * an image. The image address is a fixed prefix joined to the entry's pic path and loaded through
 * Glide. Tapping a row sends the entry's type and name to the optional doSetItemClick listener,
 * and the entry is looked up when the tap happens.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velroria.ztl.Model.BaodianEntity;
import com.velroria.ztl.page.R;

import java.util.ArrayList;
import java.util.List;

public class BibleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<BaodianEntity.DataBean> datas;

    private doSetItemClick doSetItemClick;
    public void setDoSetItemClick(BibleAdapter.doSetItemClick doSetItemClick){
        this.doSetItemClick = doSetItemClick;
    }
    public interface doSetItemClick{
        void itemClick(View view, String word, String name);
    }

    public BibleAdapter(Context context) {
        this.context = context;
        datas = new ArrayList<>();
    }
    /**
     * Replaces the list by reference and redraws every row; getItemCount then reports the new
     * list's size.
     */
    public void setDatas(List<BaodianEntity.DataBean> datas){
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemview = LayoutInflater.from(context).inflate(R.layout.item_bible_layout,viewGroup,false);
        return new MyViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof MyViewHolder){
            final MyViewHolder holder = (MyViewHolder) viewHolder;
            holder.name.setText(datas.get(i).getName());
            // Joined by plain concatenation, so no separator is added between the prefix and the
            // pic path.
            String ip = "https://api.example";
            String url = ip+datas.get(i).getPic();
            holder.explainText.setText(datas.get(i).getExplainText());
            // DiskCacheStrategy.ALL keeps both the downloaded source and the center-cropped result
            // on disk, so a row shown again can load without fetching the image again.
            Glide.with(context).load(url).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.pic);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView name,explainText;
        ImageView pic;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            name =  itemView.findViewById(R.id.name);
            explainText =  itemView.findViewById(R.id.explainText);
            pic =  itemView.findViewById(R.id.pic);

            // Attached once per holder, and the listener is null-checked on each tap, so taps made
            // before setDoSetItemClick are ignored.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (doSetItemClick != null){
                        // Reads datas two indices below the holder position at tap time and passes
                        // getType as the word argument: a tap on adapter position 5 reports the
                        // entry at index 3.
                        doSetItemClick.itemClick(v,datas.get(getPosition()-2).getType(),datas.get(getPosition()-2).getName());
                    }
                }
            });
        }
    }

}
