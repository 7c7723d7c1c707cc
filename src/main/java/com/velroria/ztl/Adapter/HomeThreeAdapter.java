/*
 * Lists StockEntity.DataBean quotes with name, last price, absolute change and percent change. The
 * change values come from the last price and the previous close. The direction of change sets red,
 * a neutral deep color or green on the three numeric texts. Each holder is its own click listener.
 * On a tap it passes the view plus the current row's ID and description to the optional
 * doSetItemClick callback.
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

public class HomeThreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<StockEntity.DataBean> datas;
    private doSetItemClick doSetItemClick;

    public void setDoSetItemClick(HomeThreeAdapter.doSetItemClick doSetItemClick) {
        this.doSetItemClick = doSetItemClick;
    }

    public HomeThreeAdapter(Context context) {
        this.context = context;
        datas = new ArrayList<>();
    }

    /**
     * Replaces the list by reference and redraws every row.
     */
    public void setDatas(List<StockEntity.DataBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(context).inflate(R.layout.item_threemarket_stock, parent, false);
        RecyclerView.ViewHolder viewHolder = new MyViewHolder(layout);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).text_stockname.setText(datas.get(position).getDesc());

            float lastpx = datas.get(position).getLastPx();
            float prepx = datas.get(position).getPrevClsPx();
            ((MyViewHolder) holder).text_stocklastpx.setText(MyUtils.getNumberFormat2(Float.valueOf(lastpx)));
            // Absolute change from the previous close. Its sign picks the color below: positive is
            // red, zero is the deep color and negative is green, applied alike to price, change
            // and percent. For example, a last price of 10.5 and a previous close of 10 give 0.5.
            float up = lastpx - prepx;
            // Percent relative to the previous close, so 0.5 / 10 × 100 = 5. Float division means
            // a previous close of 0 gives Infinity or NaN rather than an exception.
            float percent = up / prepx * 100;
            //红色字体
            if (up > 0) {
                ((MyViewHolder) holder).text_stocklastpx.setTextColor(context.getResources().getColor(R.color.KlineRed));
                ((MyViewHolder) holder).text_up.setTextColor(context.getResources().getColor(R.color.KlineRed));
                ((MyViewHolder) holder).text_uppercent.setTextColor(context.getResources().getColor(R.color.KlineRed));
            } else if (up == 0) {
                //黑色字体
                ((MyViewHolder) holder).text_stocklastpx.setTextColor(context.getResources().getColor(R.color.colorDeep));
                ((MyViewHolder) holder).text_up.setTextColor(context.getResources().getColor(R.color.colorDeep));
                ((MyViewHolder) holder).text_uppercent.setTextColor(context.getResources().getColor(R.color.colorDeep));
            } else if (up < 0) {
                //绿色字体
                ((MyViewHolder) holder).text_stocklastpx.setTextColor(context.getResources().getColor(R.color.KlineGreen));
                ((MyViewHolder) holder).text_up.setTextColor(context.getResources().getColor(R.color.KlineGreen));
                ((MyViewHolder) holder).text_uppercent.setTextColor(context.getResources().getColor(R.color.KlineGreen));
            }
            ((MyViewHolder) holder).text_up.setText(MyUtils.getNumberFormat2(Float.valueOf(up)));
            ((MyViewHolder) holder).text_uppercent.setText(MyUtils.getNumberFormat2(Float.valueOf(percent)) + "%");
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Sets itself as the item view's listener once, at construction, so no listener is created on
     * each bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView text_stockname, text_stocklastpx, text_up, text_uppercent;

        public MyViewHolder(View itemView) {
            super(itemView);
            text_stockname = (TextView) itemView.findViewById(R.id.text_stockname);
            text_stocklastpx = (TextView) itemView.findViewById(R.id.text_stocklastpx);
            text_up = (TextView) itemView.findViewById(R.id.stock_up);
            text_uppercent = (TextView) itemView.findViewById(R.id.stock_uppercent);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Looks up the holder's position at click time, so the ID and name it reports belong
            // to the row shown now.
            if (doSetItemClick != null) {
                doSetItemClick.itemClick(v, datas.get(getPosition()).getID(), datas.get(getPosition()).getDesc());
            }
        }
    }

    /**
     * Callback carrying the tapped view, the stock ID and the stock's description.
     */
    public interface doSetItemClick {
        void itemClick(View view, String stockcode, String stockname);
    }
}
