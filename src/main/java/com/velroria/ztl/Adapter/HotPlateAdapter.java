/*
 * Binds a list of hot-sector entries into RecyclerView rows, each showing a name, a base value and
 * a signed percentage change coloured by its sign. setDatas replaces the backing list and addDatas
 * appends to it, and both then refresh the whole view. Each holder keeps the factor id of the row
 * it last bound. A row click passes that id to the optional doSetClickListener.
 */
package com.velroria.ztl.Adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velroria.ztl.Model.HotPlateEntity;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.page.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 热点 板块
 */
@Deprecated
public class HotPlateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<HotPlateEntity.DataBean> datas;

    /**
     * Stays null until setDoSetClickListener is called, and while it is null row clicks do
     * nothing.
     */
    private doSetClickListener doSetClickListener;

    public void setDoSetClickListener(HotPlateAdapter.doSetClickListener doSetClickListener) {
        this.doSetClickListener = doSetClickListener;
    }

    public HotPlateAdapter(Context context) {
        this.context = context;
        datas = new ArrayList<>();
    }

    /**
     * Keeps a reference to the caller's list, not a copy, so a later addDatas appends into that
     * same list object.
     */
    public void setDatas(List<HotPlateEntity.DataBean> data) {
        this.datas = data;
        notifyDataSetChanged();
    }

    public void addDatas(List<HotPlateEntity.DataBean> list) {
        datas.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hotplate_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {


            HotPlateEntity.DataBean dataBean = datas.get(position);

            // The bean value is scaled to a percent before formatting, so 0.0125 becomes 1.25 and
            // is then shown with a trailing "%".
            float zdf = dataBean.getArith_zdf() * 100;
            String zdfStr = MyUtils.getNumberFormat2(zdf);

            MyViewHolder myViewHolder = (MyViewHolder) holder;
            myViewHolder.setDescText(dataBean.getFactor_name());

            myViewHolder.text_index.setText(MyUtils.getNumberFormat2(Float.valueOf(dataBean.getArith_base())));
            myViewHolder.text_updown.setText(zdfStr+"%");

            // The id is stored on the holder at bind time, so a click reports whichever row the
            // recycled holder last showed.
            myViewHolder.setFactor_id(dataBean.getFactorId());

            // Only a strictly negative change is green, so zero and positive changes are both red.
            if (zdf<0){
                myViewHolder.text_updown.setTextColor(context.getResources().getColor(R.color.KlineGreen));
            }else{
                myViewHolder.text_updown.setTextColor(context.getResources().getColor(R.color.KlineRed));
            }

        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView text_desc, text_index, text_updown;
        final int defaultLen = 6;
        private String factor_id;
        public MyViewHolder(View itemView) {
            super(itemView);
            text_desc = itemView.findViewById(R.id.text_desc);
            text_index = itemView.findViewById(R.id.text_index);
            text_updown = itemView.findViewById(R.id.text_uppercent);

            // The listener field is read when the click happens, not when the holder is built, so
            // a listener set after the rows are created still receives clicks.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (doSetClickListener != null) {
                        doSetClickListener.doSetSuccessClick(factor_id);
                    }
                }
            });

        }

        public void setDescText(String desc) {


            desc.length();

            text_desc.setText(desc);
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
     * Receives the factor id the clicked holder last bound, which is null if the bean's id was
     * null.
     */
    public interface doSetClickListener{
        public void doSetSuccessClick(String factor_id);
    }

}
