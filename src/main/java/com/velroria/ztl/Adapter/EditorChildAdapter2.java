/*
 * Adapter for the editor's grid of chosen factors, with each cell drawn red when active and grey
 * when hidden. The hide flag lives on the beans of the caller's list, so a tap changes that shared
 * list directly and the caller sees the result without a callback. A tap on a hidden factor of
 * type "adjust" does not toggle at once when a FactorItemClick is set. Instead it is handed to the
 * listener with its position, and removeSelected lets the listener turn that factor back off by
 * the same index.
 */
package com.velroria.ztl.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velroria.ztl.Model.FactorEntity;
import com.velroria.ztl.interfaces.FactorItemClick;
import com.velroria.ztl.page.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the chosen factors in the editor. A tap switches a factor off (hidden: kept in the
 * choice but left out of the pick request) or on again; switching on an adjust factor goes through
 * factorItemClick, whose dialog confirms or cancels it.
 */
public class EditorChildAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<FactorEntity.DataBean> datas;
    /**
     * Gets taps that would re-enable an "adjust" factor. While it is null, such factors toggle on
     * like any other.
     */
    private FactorItemClick factorItemClick;

    public EditorChildAdapter2(Context context) {
        this.context = context;
        datas = new ArrayList<>();
    }

    public void setDatas(List<FactorEntity.DataBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setFactorItemClick(FactorItemClick factorItemClick) {
        this.factorItemClick = factorItemClick;
    }

    /**
     * Switches the factor at index off again, e.g. when its threshold dialog is cancelled.
     */
    public void removeSelected(int index) {
        // index is a position in the caller's list, such as the one passed to doItemIdClick, and
        // the bean there is changed in place.
        datas.get(index).setHide(true);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_hot_gridview, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FactorEntity.DataBean bean = datas.get(position);
        TextView hottitle = ((MyViewHolder) holder).hottitle;
        hottitle.setText(bean.getName_cn() == null ? bean.getFactor_name() : bean.getName_cn());
        // Both branches set both the background and the text colour, so a recycled holder never
        // keeps the look of the other state.
        if (bean.isHide()) {
            hottitle.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_factor_grey));
            hottitle.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        } else {
            hottitle.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_factor_red));
            hottitle.setTextColor(ContextCompat.getColor(context, R.color.colorWords));
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView hottitle;

        MyViewHolder(View itemView) {
            super(itemView);
            hottitle = itemView.findViewById(R.id.hot_title);
            hottitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time rather than bind time, so the position matches the list as
                    // it is now.
                    int position = getAdapterPosition();
                    FactorEntity.DataBean bean = datas.get(position);
                    // Three cases: an active factor is hidden at once; a hidden adjust factor with
                    // a listener set is passed on unchanged; any other hidden factor becomes
                    // active.
                    if (!bean.isHide()) {
                        bean.setHide(true);
                    } else if ("adjust".equals(bean.getFactor_type()) && factorItemClick != null) {
                        factorItemClick.doItemIdClick(bean, position);
                        // The bean stays hidden and the grid is not redrawn, so what follows is up
                        // to the listener.
                        return;
                    } else {
                        bean.setHide(false);
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }
}
