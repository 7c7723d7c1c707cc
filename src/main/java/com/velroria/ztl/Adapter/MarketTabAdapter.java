/*
 * Binds a list of market entries into RecyclerView rows that show a name, a six-character code, a
 * last price and one switchable metric column. setDatas replaces the list together with the metric
 * key held in type, and each bind picks the metric text and colour from that key. Row taps go back
 * through the doSetItemClick callback with the tapped entry's ID and desc.
 */
package com.velroria.ztl.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velroria.ztl.Model.MarketTabEntity;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.page.R;

import java.util.ArrayList;
import java.util.List;

public class MarketTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before setDatas is first called; setDatas stores the
     * caller's list reference.
     */
    private List<MarketTabEntity.DataBean> datas;
    private Context context;

    /**
     * Optional; while it is null, row taps do nothing.
     */
    private doSetItemClick doSetItemClick; //点击

    /**
     * Chooses what fills text_zdf on bind; any key other than the four cases in onBindViewHolder
     * gets the same output as "zdf".
     */
    private String type = "zdf";

    public MarketTabAdapter(Context context) {
        this.context = context;
        datas = new ArrayList<>();
    }

    public void setDoSetItemClick(MarketTabAdapter.doSetItemClick doSetItemClick) {
        this.doSetItemClick = doSetItemClick;
    }

    /**
     * Even a change of type alone needs this call, because notifyDataSetChanged is what rebinds
     * every visible row with the new metric.
     */
    public void setDatas(List<MarketTabEntity.DataBean> datas, String type) {
        this.datas = datas;
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_markettab_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            // The code column takes the first six characters of getID(), so every ID must be at
            // least six characters long or substring throws.
            MarketTabEntity.DataBean dataBean = datas.get(position);
            ((MyViewHolder) holder).text_name.setText(dataBean.getDesc());
            ((MyViewHolder) holder).text_code.setText(dataBean.getID().substring(0, 6));
            ((MyViewHolder) holder).text_lastPX.setText(MyUtils.getNumberFormat2(
                    Float.valueOf(dataBean.getLastPx())));
            ((MyViewHolder) holder).text_zdf.setTextColor(context.getResources().getColor(R.color.colorBlack));
            ((MyViewHolder) holder).text_lastPX.setTextColor(context.getResources().getColor(R.color.colorBlack));

            // The black set just above matters because a recycled holder keeps the previous row's
            // colour; a zdf of exactly 0 therefore stays black.
            float zdf = dataBean.getZdf();
            if (zdf > 0) {
                ((MyViewHolder) holder).text_lastPX.setTextColor(context.getResources().getColor(R.color.KlineRed));
            } else if (zdf < 0) {
                ((MyViewHolder) holder).text_lastPX.setTextColor(context.getResources().getColor(R.color.KlineGreen));
            }


            // Only "zdf" and the default tint the metric red or green; "zf", "lb" and "hsl" stay
            // black. An hsl of 0.0123 reaches getNumberFormat2 as 1.23 and gets a "%" appended,
            // while the scaled zf gets none.
            switch (type) {
                case "zdf":
                    if (zdf > 0) {
                        ((MyViewHolder) holder).text_zdf.setTextColor(context.getResources().getColor(R.color.KlineRed));
                    } else if (zdf < 0) {
                        ((MyViewHolder) holder).text_zdf.setTextColor(context.getResources().getColor(R.color.KlineGreen));
                    }
                    ((MyViewHolder) holder).text_zdf.setText(MyUtils.getNumberFormat2(Float.valueOf(zdf * 100)) + "%");
                    break;
                case "zf":
                    ((MyViewHolder) holder).text_zdf.setText(MyUtils.getNumberFormat2(Float.valueOf(dataBean.getZf() * 100)));
                    break;
                // lb is passed on as is, with no scaling and no percent sign.
                case "lb":
                    ((MyViewHolder) holder).text_zdf.setText(MyUtils.getNumberFormat2(Float.valueOf(dataBean.getLb())));
                    break;
                case "hsl":
                    ((MyViewHolder) holder).text_zdf.setText(MyUtils.getNumberFormat2(Float.valueOf(dataBean.getHsl() * 100)) + "%");
                    break;
                default:
                    if (zdf > 0) {
                        ((MyViewHolder) holder).text_zdf.setTextColor(context.getResources().getColor(R.color.KlineRed));
                    } else if (zdf < 0) {
                        ((MyViewHolder) holder).text_zdf.setTextColor(context.getResources().getColor(R.color.KlineGreen));
                    }
                    ((MyViewHolder) holder).text_zdf.setText(MyUtils.getNumberFormat2(Float.valueOf(zdf * 100)) + "%");
                    break;
            }


        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView text_name, text_code, text_lastPX, text_zdf;

        public MyViewHolder(View itemView) {
            super(itemView);

            text_name = itemView.findViewById(R.id.text_name);
            text_code = itemView.findViewById(R.id.text_code);
            text_lastPX = itemView.findViewById(R.id.text_LastPx);
            text_zdf = itemView.findViewById(R.id.text_zdf);

            // The position is read at tap time, so a recycled holder reports whichever entry it is
            // bound to now.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (doSetItemClick != null) {
                        doSetItemClick.itemClick(view, datas.get(getPosition()).getID(), datas.get(getPosition()).getDesc());
                    }
                }
            });
        }

    }


    //自定义点击
    public interface doSetItemClick {
        /**
         * Receives the tapped row view and that entry's ID and desc.
         */
        void itemClick(View view, String ID, String DESC);
    }


}
