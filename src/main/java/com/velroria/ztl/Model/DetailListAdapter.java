/*
 * Renders MinutesEntity rows. setDatas swaps in a new list and redraws all rows, and each bind
 * formats one row's time, price and volume.
 */
package com.velroria.ztl.Model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.page.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Minute-by-minute detail rows: time, last price coloured against the previous close, and the
 * minute's volume.
 */
public class DetailListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MinutesEntity.DataBean> datas;
    private Context context;

    public DetailListAdapter(Context context) {
        this.context = context;
        // Starts empty so getItemCount returns 0 before the first setDatas.
        this.datas = new ArrayList<>();
    }

    public void setDatas(List<MinutesEntity.DataBean> datas) {
        // The list is kept by reference, not copied, and must not be null because getItemCount
        // calls size on it.
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View item = LayoutInflater.from(context).inflate(R.layout.item_detaillist, viewGroup, false);
        return new MyViewHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Only MyViewHolder is created by this adapter, so this check always passes.
        if (viewHolder instanceof MyViewHolder) {
            MyViewHolder holder = (MyViewHolder) viewHolder;
            MinutesEntity.DataBean bean = datas.get(i);
            // TrdDt reads "yyyy-MM-dd HH:mm:ss"; the row shows HH:mm.
            holder.text_time.setText(bean.getTrdDt().substring(11, 16));
            holder.text_price.setText(MyUtils.getNumberFormat2(bean.getLastPx()));
            // A price above the previous close uses KlineRed, below it KlineGreen, and equal to it
            // colorDeep; for example, a last price of 10.52 against a close of 10.40 is red.
            holder.text_price.setTextColor(context.getResources().getColor(bean.getLastPx() > bean.getPrevClsPx()
                    ? R.color.KlineRed : bean.getLastPx() < bean.getPrevClsPx() ? R.color.KlineGreen : R.color.colorDeep));
            holder.text_value.setText(MyUtils.getVolUnit(bean.getLastVol()));
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView text_time, text_price, text_value;

        public MyViewHolder(@NonNull View item) {
            super(item);
            text_time = item.findViewById(R.id.text_time);
            text_price = item.findViewById(R.id.text_price);
            text_value = item.findViewById(R.id.text_value);
        }
    }
}
