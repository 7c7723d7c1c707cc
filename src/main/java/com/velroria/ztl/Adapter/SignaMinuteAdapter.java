/*
 * Lists per-minute signal results in a RecyclerView. Each row shows an HH:mm:ss time cut from TM,
 * the desc and info texts, and the last price formatted by MyUtils, all coloured by the entry's
 * sign. setDatas replaces the list and addDatas appends to it; both redraw every row. Tapping any
 * row opens ElvesActivity with a plain Intent that carries no data from the row.
 */
package com.velroria.ztl.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velroria.ztl.Model.ResultForSignalSlelctEntity;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.View.ElvesActivity;
import com.velroria.ztl.page.R;

import java.util.ArrayList;
import java.util.List;

public class SignaMinuteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Starts empty, so getItemCount is 0 before data arrives. addDatas appends into whichever list
     * setDatas last stored, so that list must accept addAll.
     */
    private List<ResultForSignalSlelctEntity.DataBean> datas;

    public SignaMinuteAdapter(Context context) {
        this.context = context;
        datas = new ArrayList<>();
    }

    public void setDatas(List<ResultForSignalSlelctEntity.DataBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void addDatas(List<ResultForSignalSlelctEntity.DataBean> datas){
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row root's XML layout parameters are not applied, and
        // RecyclerView gives the row default parameters from its layout manager.
        View view = LayoutInflater.from(context).inflate(R.layout.item_signalminute_layout,null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder){
            ((MyViewHolder) holder).layout.requestDisallowInterceptTouchEvent( false);
            String TM = datas.get(position).getTM();
            // Characters 8 to 13 of TM become a colon-separated time. For example, 093015 there
            // gives 09:30:15. A TM shorter than 14 characters makes substring throw.
            String timedate = TM.substring(8, 10)+":"+TM.substring(10, 12)+":"+TM.substring(12, 14);
            ((MyViewHolder)holder).text_stockname.setText(datas.get(position).getDesc());
            ((MyViewHolder)holder).text_name.setText(datas.get(position).getInfo());
            float lastPx = datas.get(position).getLastPx();
            float PrevClsPx = datas.get(position).getPrevClsPx();
            int sign = datas.get(position).getSign();

            ((MyViewHolder) holder).text_time.setText(timedate);
            // Every branch sets all four text colours, so a reused row never keeps an earlier
            // row's colour. A sign of -1 is green, 1 is red, and any other value is grey.
            if (sign == -1){
                ((MyViewHolder)holder).text_time.setTextColor(context.getResources().getColor(R.color.KlineGreen));
                ((MyViewHolder)holder).text_LastPx.setTextColor(context.getResources().getColor(R.color.KlineGreen));
                ((MyViewHolder)holder).text_name.setTextColor(context.getResources().getColor(R.color.KlineGreen));
                ((MyViewHolder)holder).text_stockname.setTextColor(context.getResources().getColor(R.color.KlineGreen));
            }else if (sign == 1){
                ((MyViewHolder)holder).text_time.setTextColor(context.getResources().getColor(R.color.KlineRed));
                ((MyViewHolder)holder).text_LastPx.setTextColor(context.getResources().getColor(R.color.KlineRed));
                ((MyViewHolder)holder).text_name.setTextColor(context.getResources().getColor(R.color.KlineRed));
                ((MyViewHolder)holder).text_stockname.setTextColor(context.getResources().getColor(R.color.KlineRed));
            }else {
                ((MyViewHolder)holder).text_time.setTextColor(context.getResources().getColor(R.color.colorGrey888));
                ((MyViewHolder)holder).text_LastPx.setTextColor(context.getResources().getColor(R.color.colorGrey888));
                ((MyViewHolder)holder).text_name.setTextColor(context.getResources().getColor(R.color.colorGrey888));
                ((MyViewHolder)holder).text_stockname.setTextColor(context.getResources().getColor(R.color.colorGrey888));
            }
            ((MyViewHolder)holder).text_LastPx.setText(""+ MyUtils.getNumberFormat2(Float.valueOf(lastPx)));

            // A new listener is set on each bind and replaces the one from the holder's previous
            // row.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, ElvesActivity.class));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder{

        private TextView text_name;
        private TextView text_time;
        private TextView text_stockname;
        private TextView text_LastPx;
        /**
         * Found by the id layout_recyclerview. It is used only to reset touch interception during
         * bind.
         */
        RelativeLayout layout;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            text_name = itemView.findViewById(R.id.text_name);
            text_time = itemView.findViewById(R.id.text_time);
            text_stockname = itemView.findViewById(R.id.text_stockname);
            // The field text_LastPx is bound to the view whose id is text_percent.
            text_LastPx = itemView.findViewById(R.id.text_percent);
            layout = itemView.findViewById(R.id.layout_recyclerview);
        }
    }
    public interface doSetItemClick{
        void itemClick(View view,String id,String type);
    }
}
