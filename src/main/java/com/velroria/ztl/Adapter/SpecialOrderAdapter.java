/*
 * Shows stock entries in a RecyclerView, one row per StockEntity.DataBean with its description, a
 * six-character code, last price and the price change against the previous close. setDatas
 * replaces the backing list and redraws everything, while removeItem deletes one entry and
 * notifies only that row. Taps and long presses on a row go to the doSetItemClick listener when
 * one is set, with the row's data looked up by its current position.
 */
package com.velroria.ztl.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velroria.ztl.Model.StockEntity;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.page.R;

import java.util.ArrayList;
import java.util.List;

public class SpecialOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    private List<StockEntity.DataBean> datas;
    private Context context;

    public SpecialOrderAdapter(Context context) {
        this.context = context;
        // Starts empty so getItemCount returns 0 until setDatas is called.
        datas = new ArrayList<>();
    }

    public void moveToTop(){

    }
    public void moveToBottom(){

    }
    /**
     * position must be a valid index; the list removal and notifyItemRemoved use the same index so
     * the RecyclerView stays in step with datas.
     */
    public void removeItem(int position){
        datas.remove(position);
        notifyItemRemoved(position);
    }
    public void setDatas(List<StockEntity.DataBean> datas) {
        // Stores the caller's list itself, so removeItem later removes from that same list.
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_optionalself_layout,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder){
            MyViewHolder holder1 = (MyViewHolder)holder;
            holder1.text_desc.setText(datas.get(position).getDesc());
            // Requires an ID of at least six characters, or substring throws.
            holder1.text_id.setText(datas.get(position).getID().substring(0,6));
            float lastPx = datas.get(position).getLastPx();
            float prevClsPx = datas.get(position).getPrevClsPx();
            // Absolute change, not percent: last 10.50 against previous close 10.00 gives 0.50.
            float rangeNum = lastPx-prevClsPx;
            // Only a rise is red; a change of exactly zero takes the green branch along with
            // falls.
            if (rangeNum>0) {
                holder1.btn_range.setBackgroundColor(context.getResources().getColor(R.color.KlineRed));
            } else {
                holder1.btn_range.setBackgroundColor(context.getResources().getColor(R.color.KlineGreen));
            }
            String lastPx2 = MyUtils.getNumberFormat2(Float.valueOf(lastPx));
            holder1.text_lastpx.setText(lastPx2);
            holder1.btn_range.setText(MyUtils.getNumberFormat2(Float.valueOf(rangeNum)));
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView text_desc;
        TextView text_id;
        TextView text_lastpx;
        Button btn_range;

        public MyViewHolder(View itemView) {
            super(itemView);
            text_desc = (TextView)itemView.findViewById(R.id.text_desc);
            text_id = (TextView) itemView.findViewById(R.id.text_id);
            text_lastpx = (TextView) itemView.findViewById(R.id.text_LastPx);
            btn_range = (Button) itemView.findViewById(R.id.btn_range);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (doSetItemClick != null){
                        // Passes the row's ID and its description, the description filling the
                        // parameter named marketID.
                        doSetItemClick.itemClick(v,datas.get(getPosition()).getID(),datas.get(getPosition()).getDesc());
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (doSetItemClick != null){
                        // Hands over position, ID, the bean and the current list size; returning
                        // false leaves the long press unconsumed, so the platform may also deliver
                        // a normal click on release.
                        doSetItemClick.longClick(v,getPosition(),datas.get(getPosition()).getID(),datas.get(getPosition()),datas.size());
                    }
                    return false;
                }
            });


        }

    }
    public interface doSetItemClick{
        void itemClick(View view, String id, String marketID);
        void longClick(View view, int postion, String stockID, StockEntity.DataBean item, int listCount);
    }

    /**
     * Null until setDoSetItemClick; both row handlers check for null before calling it.
     */
    private doSetItemClick doSetItemClick;

    public void setDoSetItemClick(SpecialOrderAdapter.doSetItemClick doSetItemClick) {
        this.doSetItemClick = doSetItemClick;
    }


}
