/*
 * Shows a watchlist of stocks with name, code, last price and change from the previous close,
 * colored by direction. Binding works out the change and the percentage from lastPx and prevClsPx,
 * and a suspended stock overrides the price, color and label. Taps and long presses go to a
 * doSetItemClick listener along with the row's id and details. removeItem drops a row and notifies
 * only that removal, so positions are always read at event time.
 */
package com.velroria.ztl.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velroria.ztl.Model.StockEntity;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.page.R;

import java.util.ArrayList;
import java.util.List;

public class OptionalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<StockEntity.DataBean> datas;
    private OptionalAdapter.doSetItemClick doSetItemClick;

    public void setDoSetItemClick(OptionalAdapter.doSetItemClick doSetItemClick) {
        this.doSetItemClick = doSetItemClick;
    }

    public OptionalAdapter(Context context) {
        this.context = context;
        // Starts empty so the list can be shown before setDatas is called.
        this.datas = new ArrayList<>();
    }

    /**
     * notifyItemRemoved shifts the positions of later rows, which is why the click listeners read
     * getAdapterPosition when the event happens instead of caching a position.
     */
    public void removeItem(int position){
        datas.remove(position);
        notifyItemRemoved(position);
    }

    public void setDatas(List<StockEntity.DataBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_optionalself_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof  MyViewHolder){
            MyViewHolder viewHolder = (MyViewHolder) holder;
            StockEntity.DataBean dataBean = datas.get(position);
            viewHolder.text_desc.setText(dataBean.getDesc());
            String id = dataBean.getID();
            // Shows the id up to its first dot, so 600000.SH is shown as 600000.
            viewHolder.text_id.setText(id.substring(0,id.indexOf(".")));
            float lastPx = dataBean.getLastPx();
            float prevClsPx = dataBean.getPrevClsPx();
            float difference = lastPx - prevClsPx;
            // Percent change against the previous close: a last price of 11.00 and a previous
            // close of 10.00 give a difference of 1.00 and 10 percent.
            float floatrange = difference / prevClsPx * 100;
            // Up is red, down is green and unchanged is grey, for both the price text and the
            // badge background.
            if (difference > 0) {
                viewHolder.text_lastpx.setTextColor(ContextCompat.getColor(context, R.color.KlineRed));
                viewHolder.btn_range.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_updown_red));
            } else if (difference < 0) {
                viewHolder.text_lastpx.setTextColor(ContextCompat.getColor(context, R.color.KlineGreen));
                viewHolder.btn_range.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_updown_green));
            } else {
                viewHolder.text_lastpx.setTextColor(ContextCompat.getColor(context, R.color.colorGrey888));
                viewHolder.btn_range.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_updown_deep));
            }
            viewHolder.text_lastpx.setText(MyUtils.getNumberFormat2(lastPx));
            // A suspended stock overrides the colors chosen above, shows the previous close
            // instead of the last price, and shows the suspended label in the badge instead of a
            // percentage.
            if(dataBean.isSuspend()){
                viewHolder.btn_range.setText("停牌");
                viewHolder.text_lastpx.setText(MyUtils.getNumberFormat2(prevClsPx));
                viewHolder.text_lastpx.setTextColor(ContextCompat.getColor(context, R.color.colorGrey888));
                viewHolder.btn_range.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_updown_deep));
            }else{
                viewHolder.btn_range.setText(MyUtils.getNumberFormat2(floatrange)+"%");
            }
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView text_desc,text_id,text_lastpx;
        Button btn_range;
        public MyViewHolder(View itemView) {
            super(itemView);
            text_desc = itemView.findViewById(R.id.text_desc);
            text_id = itemView.findViewById(R.id.text_id);
            text_lastpx = itemView.findViewById(R.id.text_LastPx);
            btn_range = itemView.findViewById(R.id.btn_range);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();
                    // getAdapterPosition returns NO_POSITION while a row is being removed or
                    // before layout has caught up, and such clicks are dropped.
                    if(doSetItemClick!=null && pos != RecyclerView.NO_POSITION){
                        doSetItemClick.itemClick(v,datas.get(pos).getID(),datas.get(pos).getDesc(),datas.get(pos).getSecTyp());
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = getAdapterPosition();
                    if(doSetItemClick!=null && pos != RecyclerView.NO_POSITION){
                        // Passes the row object and the current list size along with the position
                        // and id, all read at the moment of the long press.
                        doSetItemClick.longClick(v,pos,datas.get(pos).getID(),datas.get(pos),datas.size());
                    }
                    // Returning true consumes the long press, so the click listener does not
                    // also run when the finger lifts.
                    return true;
                }
            });
        }
    }

    public void moveToBottom(){

    }
    public void moveToTop(){

    }
    /**
     * Callbacks for row taps and long presses; each receives data read from the list when the
     * event happens.
     */
    public interface doSetItemClick{
        void itemClick(View view, String id, String desc, String secTyp);
        void longClick(View view, int position, String id, StockEntity.DataBean data, int size);
    }
}
