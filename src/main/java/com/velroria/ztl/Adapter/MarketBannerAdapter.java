/*
 * Drives a horizontal strip of stock cards in a RecyclerView. Each card shows the name, last
 * price, absolute change and percent change against the previous close. The change fields are
 * coloured red when the price is up, colorDeep when unchanged and green when down. A click reports
 * the stock's ID and description to the optional doSetItemClick listener, looking the row up by
 * the holder's position at click time.
 */
package com.velroria.ztl.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velroria.ztl.Model.StockEntity;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.page.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner 股票
 */
public class MarketBannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<StockEntity.DataBean> datas;

    private doSetItemClick doSetItemClick;

    public void setDoSetItemClick(MarketBannerAdapter.doSetItemClick doSetItemClick) {
        this.doSetItemClick = doSetItemClick;
    }

    public MarketBannerAdapter(Context context) {
        this.context = context;
        datas = new ArrayList<>();
    }

    /**
     * Stores the caller's list reference and redraws every card.
     */
    public void setDatas(List<StockEntity.DataBean> data) {
        this.datas = data;
        notifyDataSetChanged();
    }

    /*
     * RecyclerView 创建 holder 方法
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_marketbanner_stock, parent, false);
        return new MyViewHolder(view);
    }

    /*
     * RecyclerView 绑定 holder 方法
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {

            MyViewHolder myViewHolder = (MyViewHolder) holder;

            myViewHolder.text_stockname.setText(datas.get(position).getDesc());

            // Worked example: last 9.8 and previous close 10 give a diff of -0.2 and a percent of
            // -0.2 / 10 × 100 = -2.0. The card is coloured green and shows "-2.00%" if two-decimal
            // formatting is used.
            float lastPx = datas.get(position).getLastPx();

            float prevClsPx = datas.get(position).getPrevClsPx();

            myViewHolder.text_stocklastpx.setText(MyUtils.getNumberFormat2(Float.valueOf(lastPx)));

            float diff = lastPx - prevClsPx;

            // A zero previous close yields Infinity or NaN under float division rather than
            // throwing.
            float percentNum = diff / prevClsPx * 100;

            // Has three branches so that an exactly unchanged price gets the neutral colorDeep
            // instead of red or green.
            if (diff > 0) {
                myViewHolder.text_stocklastpx.setTextColor(context.getResources().getColor(R.color.KlineRed));
                myViewHolder.text_up.setTextColor(context.getResources().getColor(R.color.KlineRed));
                myViewHolder.text_uppercent.setTextColor(context.getResources().getColor(R.color.KlineRed));
            } else if (diff == 0) {
                myViewHolder.text_stocklastpx.setTextColor(context.getResources().getColor(R.color.colorDeep));
                myViewHolder.text_up.setTextColor(context.getResources().getColor(R.color.colorDeep));
                myViewHolder.text_uppercent.setTextColor(context.getResources().getColor(R.color.colorDeep));
            } else if (diff < 0) {
                myViewHolder.text_stocklastpx.setTextColor(context.getResources().getColor(R.color.KlineGreen));
                myViewHolder.text_up.setTextColor(context.getResources().getColor(R.color.KlineGreen));
                myViewHolder.text_uppercent.setTextColor(context.getResources().getColor(R.color.KlineGreen));
            }

            myViewHolder.text_up.setText(MyUtils.getNumberFormat2(Float.valueOf(diff)));

            myViewHolder.text_uppercent.setText(MyUtils.getNumberFormat2(Float.valueOf(percentNum)) + "%");
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView text_stockname, text_stocklastpx, text_up, text_uppercent;


        public MyViewHolder(View itemView) {
            super(itemView);

            text_stockname = itemView.findViewById(R.id.text_stockname);
            text_stocklastpx = itemView.findViewById(R.id.text_stocklastpx);
            text_up = itemView.findViewById(R.id.stock_up);
            text_uppercent = itemView.findViewById(R.id.stock_uppercent);

            // The holder itself handles clicks, so each card needs only one listener, created with
            // the holder.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (doSetItemClick != null) {
                // The row is looked up by getPosition() when the click happens, not at bind time,
                // so the ID and description come from the current datas list.
                doSetItemClick.itemClick(view, datas.get(getPosition()).getID(), datas.get(getPosition()).getDesc());
            }
        }

    }

    /**
     * Receives the clicked view together with the stock's ID and description.
     */
    public interface doSetItemClick {
        public void itemClick(View view, String id, String desc);
    }
}
