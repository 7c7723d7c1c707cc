/*
 * Lists signal statistics in a RecyclerView. Each row shows a stock name, ID, name, count, a rate
 * followed by a percent sign, and the last price. Rows are red for a positive sign and green for a
 * negative one; a sign of zero restores the layout's colours, which each holder captures once.
 * setDatas replaces the list and addDatas appends to it. A tap passes the row's ID and type
 * strings to the listener set through setDoSetItemClick.
 */
package com.velroria.ztl.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velroria.ztl.Model.SignalSsatsEntity;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.page.R;

import java.util.ArrayList;
import java.util.List;

public class SignaSstatslAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Starts empty, so getItemCount is 0 before data arrives. After setDatas, this field is the
     * caller's own list object.
     */
    private List<SignalSsatsEntity.DataBean> datas;

    public SignaSstatslAdapter(Context context){
        this.context = context;
        datas = new ArrayList<>();
    }

    public void setDatas(List<SignalSsatsEntity.DataBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }
    /**
     * Appends into whichever list setDatas last stored, so that list must be mutable. Every row is
     * then redrawn, not just the new ones.
     */
    public void addDatas(List<SignalSsatsEntity.DataBean> datas){
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row root's XML layout parameters are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_signalsstats_layout,null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder){
            ((MyViewHolder)holder).text_stockname.setText(datas.get(position).getStock_name());
            ((MyViewHolder)holder).text_id.setText(datas.get(position).getID());
            ((MyViewHolder)holder).text_name.setText(datas.get(position).getName());
            ((MyViewHolder)holder).text_count.setText(""+datas.get(position).getCount());
            float LastPx = datas.get(position).getLastPx();
            float PrevClsPx = datas.get(position).getPrevClsPx();
            // Change from the previous close, in percent. For example, LastPx 11 and PrevClsPx 10
            // give (11 - 10) / 10 * 100 = 10. A PrevClsPx of 0 yields Infinity or NaN under float
            // division rather than an exception.
            float percent = (LastPx - PrevClsPx) / PrevClsPx * 100;
            float ImRate = datas.get(position).getImRate();
            int sign = datas.get(position).getSign();
            if (String.valueOf(ImRate) != null){
                ((MyViewHolder)holder).text_ImRate.setText(""+MyUtils.getNumberFormat2(Float.valueOf(ImRate))+"%");
                // A positive sign is red and a negative sign is green. A sign of 0 uses the
                // layout's own colours.
                if (sign>0){
                    ((MyViewHolder)holder).text_LastPx.setTextColor(context.getResources().getColor(R.color.KlineRed));
                    ((MyViewHolder)holder).text_ImRate.setTextColor(context.getResources().getColor(R.color.KlineRed));
                    ((MyViewHolder)holder).text_name.setTextColor(context.getResources().getColor(R.color.KlineRed));
                }else if (sign <0){
                    ((MyViewHolder)holder).text_LastPx.setTextColor(context.getResources().getColor(R.color.KlineGreen));
                    ((MyViewHolder)holder).text_ImRate.setTextColor(context.getResources().getColor(R.color.KlineGreen));
                    ((MyViewHolder)holder).text_name.setTextColor(context.getResources().getColor(R.color.KlineGreen));
                }else {
                    ((MyViewHolder)holder).text_LastPx.setTextColor(((MyViewHolder)holder).color_LastPx);
                    ((MyViewHolder)holder).text_ImRate.setTextColor(((MyViewHolder)holder).color_ImRate);
                    ((MyViewHolder)holder).text_name.setTextColor(((MyViewHolder)holder).color_name);
                }
            }else if (String.valueOf(ImRate) == null){
                ((MyViewHolder)holder).text_ImRate.setText(MyUtils.getNumberFormat2(Float.valueOf(percent))+"%");
                if (sign >0){
                    ((MyViewHolder)holder).text_LastPx.setTextColor(context.getResources().getColor(R.color.KlineRed));
                    ((MyViewHolder)holder).text_ImRate.setTextColor(context.getResources().getColor(R.color.KlineRed));
                    ((MyViewHolder)holder).text_name.setTextColor(context.getResources().getColor(R.color.KlineRed));
                }else {
                    ((MyViewHolder)holder).text_LastPx.setTextColor(context.getResources().getColor(R.color.KlineGreen));
                    ((MyViewHolder)holder).text_ImRate.setTextColor(context.getResources().getColor(R.color.KlineGreen));
                    ((MyViewHolder)holder).text_name.setTextColor(context.getResources().getColor(R.color.KlineGreen));
                }
            }
            ((MyViewHolder)holder).text_LastPx.setText(""+MyUtils.getNumberFormat2(Float.valueOf(LastPx)));
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
    /**
     * The holder is its own click listener and registers itself on the whole row in its
     * constructor.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private TextView text_name;
        private TextView text_count;
        private TextView text_stockname;
        private TextView text_time;
        private TextView text_ImRate;
        private TextView text_LastPx;
        private TextView text_id;
        /**
         * Captured before any bind recolours the row, so a reused holder can return to these
         * colours when the sign is 0.
         */
        private ColorStateList color_name;
        private ColorStateList color_ImRate;
        private ColorStateList color_LastPx;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            text_name = itemView.findViewById(R.id.text_name);
            text_count = itemView.findViewById(R.id.text_count);
            text_stockname = itemView.findViewById(R.id.text_stockname);
            text_time = itemView.findViewById(R.id.text_time);
            text_ImRate = itemView.findViewById(R.id.text_ImRate);
            text_LastPx = itemView.findViewById(R.id.text_LastPx);
            text_id = itemView.findViewById(R.id.text_id);
            color_name = text_name.getTextColors();
            color_ImRate = text_ImRate.getTextColors();
            color_LastPx = text_LastPx.getTextColors();
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (doSetItemClick != null){
                // Both strings are read from the entry at the holder's position when the tap
                // happens.
                doSetItemClick.itemClick(view,datas.get(getPosition()).getID(),datas.get(getPosition()).getType());
            }
        }
    }
    public void setDoSetItemClick(doSetItemClick doSetItemClick) {
        this.doSetItemClick = doSetItemClick;
    }

    /**
     * Null until setDoSetItemClick is called. Taps are ignored while it is null.
     */
    private doSetItemClick doSetItemClick;

    /**
     * Callback for row taps. It receives the tapped view and the entry's ID and type strings.
     */
    public interface doSetItemClick{
        void itemClick(View view,String id,String type);
    }
}
