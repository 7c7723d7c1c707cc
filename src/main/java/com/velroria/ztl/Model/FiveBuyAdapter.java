/*
 * RecyclerView adapter for buy-side order rows. setDatas stores the rows together with the
 * previous close and redraws. Each bind prints the level name, the price to three decimals and the
 * volume, and colours the price against that close.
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

/**
 * Shows buy-side order rows, colouring each price against the previous close passed to setDatas.
 */
public class FiveBuyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<FiveRangeEntity.DataBean.FifthOrderBuyBean> datas;
    private Context context;
    /**
     * Stays 0 until the first setDatas, so until then any positive price counts as above it.
     */
    private double PrevClsPx = 0;

    public FiveBuyAdapter(Context context) {
        this.context = context;
        this.datas = new ArrayList<>();
    }

    public void setDatas(List<FiveRangeEntity.DataBean.FifthOrderBuyBean> datas, double prevClsPx) {
        this.datas = datas;
        this.PrevClsPx = prevClsPx;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View item = LayoutInflater.from(context).inflate(R.layout.item_fiverange, viewGroup, false);
        return new FiveBuyAdapter.MyViewHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof MyViewHolder) {
            MyViewHolder holder = (MyViewHolder) viewHolder;
            holder.text_name.setText(datas.get(i).getName());
            double price = datas.get(i).getPrice();
            // A price of exactly 0 shows "--"; any other price shows three decimals, so 10.5
            // becomes "10.500". String.format uses the default locale here, so the decimal
            // separator may be a comma.
            String sprice = price == 0 ? "--" : String.format("%.3f", price);
            holder.text_price.setText(sprice);
            // Prefixing an empty string turns the volume into text, so the CharSequence overload
            // of setText is called whatever the volume's type.
            holder.text_value.setText("" + datas.get(i).getVolume());
            // A zero price shown as "--" is still coloured by these branches, green whenever the
            // close is positive.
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
