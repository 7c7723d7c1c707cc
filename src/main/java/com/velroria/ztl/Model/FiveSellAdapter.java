/*
 * Binds a list of FifthOrderSellBean rows into a RecyclerView, one item_fiverange view per row,
 * showing name, price and volume with the price colored against a reference close price. setDatas
 * installs the list and the reference together and then refreshes all rows, so each bind compares
 * against the value that arrived with the current list. MyViewHolder looks up its three text views
 * once per inflated view, and onBindViewHolder only fills and colors them.
 */
package com.velroria.ztl.Model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velroria.ztl.page.R;

import java.util.ArrayList;
import java.util.List;

public class FiveSellAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<FiveRangeEntity.DataBean.FifthOrderSellBean> datas;
    private Context context;
    /**
     * Starts at 0, so before the first setDatas call any positive price is colored as above the
     * reference.
     */
    private double PrevClsPx = 0;

    public FiveSellAdapter(Context context) {
        this.context = context;
        this.datas = new ArrayList<>();
    }

    public void setDatas(List<FiveRangeEntity.DataBean.FifthOrderSellBean> datas, double prevClsPx) {
        // The list is kept by reference, not copied, and must not be null because getItemCount
        // calls size() on it.
        this.datas = datas;
        this.PrevClsPx = prevClsPx;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View item = LayoutInflater.from(context).inflate(R.layout.item_fiverange, viewGroup, false);
        return new FiveSellAdapter.MyViewHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof MyViewHolder) {
            MyViewHolder holder = (MyViewHolder) viewHolder;
            holder.text_name.setText(datas.get(i).getName());
            double price = datas.get(i).getPrice();
            // A zero price shows as "--"; any other price gets three decimals, for example 12.3456
            // becomes 12.346.
            String sprice = price == 0 ? "--" : String.format("%.3f", price);
            holder.text_price.setText(sprice);
            holder.text_value.setText("" + datas.get(i).getVolume());
            // Above the reference is red, equal is deep and below is green; with a reference of
            // 10.0, 10.5 turns red and 9.8 green, and a "--" row (price 0) turns green whenever
            // the reference is positive.
            if (price > PrevClsPx) {
                holder.text_price.setTextColor(context.getResources().getColor(R.color.KlineRed));
            } else if (price == PrevClsPx) {
                holder.text_price.setTextColor(context.getResources().getColor(R.color.colorDeep));
            } else if (price < PrevClsPx) {
                holder.text_price.setTextColor(context.getResources().getColor(R.color.KlineGreen));
            }
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView text_name, text_price, text_value;

        public MyViewHolder(@NonNull View item) {
            super(item);
            text_name = item.findViewById(R.id.text_name);
            text_price = item.findViewById(R.id.text_price);
            text_value = item.findViewById(R.id.text_value);
        }
    }
}
