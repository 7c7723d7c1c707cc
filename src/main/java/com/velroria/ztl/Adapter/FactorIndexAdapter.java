/*
 * Shows one row per FactorIndexEntity.DataBean with the factor name, base value and change
 * percent, colored by direction. Binding also stores the factor id on the holder. The click
 * listener, set once per holder, reads that stored id, so a tap reports the id of whatever item
 * the holder shows now to the optional doSetClickListener.
 */
package com.velroria.ztl.Adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velroria.ztl.Model.FactorIndexEntity;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.page.R;

import java.util.ArrayList;
import java.util.List;

public class FactorIndexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<FactorIndexEntity.DataBean> datas;

    public FactorIndexAdapter(Context context) {
        this.context = context;
        datas = new ArrayList<>();
    }

    /**
     * Keeps the caller's list by reference; addDatas later appends into that same list.
     */
    public void setDatas(List<FactorIndexEntity.DataBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }


    public void addDatas(List<FactorIndexEntity.DataBean> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(context).inflate(R.layout.item_hotplate_layout, parent, false);
        RecyclerView.ViewHolder viewHolder = new MyViewHolder(layout);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            FactorIndexEntity.DataBean bean = datas.get(position);
            // Scales the raw change to percent, so 0.0123 becomes 1.23. The result is formatted by
            // MyUtils.getNumberFormat2 and given a % suffix below.
            float point_int = bean.getArith_zdf() * 100;
            String str = MyUtils.getNumberFormat2(point_int);
            ((MyViewHolder) holder).setDescText(bean.getFactor_name());
            ((MyViewHolder) holder).text_index.setText(MyUtils.getNumberFormat2(Float.valueOf(bean.getArith_base())));
            ((MyViewHolder) holder).text_updown.setText(str + "%");
            ((MyViewHolder) holder).setFactor_id(bean.getFactorId());
            // A negative change is green; zero and positive changes are both red.
            if (point_int < 0) {
                ((MyViewHolder) holder).text_updown.setTextColor(context.getResources().getColor(R.color.KlineGreen));
            } else {
                ((MyViewHolder) holder).text_updown.setTextColor(context.getResources().getColor(R.color.KlineRed));
            }
        }
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Read at click time, so a listener set after rows already exist still gets clicks.
     */
    private doSetClickListener doSetClickListener;

    public void setDoSetClickListener(FactorIndexAdapter.doSetClickListener doSetClickListener) {
        this.doSetClickListener = doSetClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView text_desc, text_index, text_updown;
        final int defaultLen = 6;

        public MyViewHolder(View itemView) {
            super(itemView);
            text_desc = (TextView) itemView.findViewById(R.id.text_desc);
            text_index = (TextView) itemView.findViewById(R.id.text_index);
            text_updown = (TextView) itemView.findViewById(R.id.text_uppercent);

            // Registered once per holder rather than on each bind. It uses factor_id, which each
            // bind overwrites through setFactor_id.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (doSetClickListener != null) {
                        doSetClickListener.doSetSuccessClick(factor_id);
                    }
                }
            });
        }


        private String factor_id;

        /**
         * Sets the factor name and centers it vertically within the view.
         */
        public void setDescText(String descText) {
            descText.length();
            text_desc.setText(descText);
            text_desc.setGravity(Gravity.CENTER_VERTICAL);
        }

        public String getFactor_id() {
            return factor_id;
        }

        public void setFactor_id(String factor_id) {
            this.factor_id = factor_id;
        }
    }

    /**
     * Callback that receives the factor id of the tapped row.
     */
    public interface doSetClickListener {
        void doSetSuccessClick(String item);
    }
}
