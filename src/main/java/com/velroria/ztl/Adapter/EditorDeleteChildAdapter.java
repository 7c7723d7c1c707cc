/*
 * Adapter for the delete dialog's grid, which draws each factor as its name followed by " ×". A
 * tap takes the row out of the shared list and removes the same factor from FactorUtil by its key.
 * It then animates only that removal and posts two events on the default EventBus: "cache" with
 * FactorUtil's new size, and "editorfresh" with no payload.
 */
package com.velroria.ztl.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.Model.FactorEntity;
import com.velroria.ztl.Util.FactorUtil;
import com.velroria.ztl.page.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The editor's delete dialog: a tap removes that factor from the choice. The list given to
 * setDatas is the editor's own, so the row leaves it too, and "editorfresh" redraws the editor.
 */
public class EditorDeleteChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<FactorEntity.DataBean> datas;

    public EditorDeleteChildAdapter(Context context) {
        this.context = context;
        datas = new ArrayList<>();
    }

    public void setDatas(List<FactorEntity.DataBean> datas) {
        this.datas = datas;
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
        // Falls back to factor_name when name_cn is null, the same rule the editor grid uses, so a
        // factor reads the same in both grids.
        String name = bean.getName_cn() == null ? bean.getFactor_name() : bean.getName_cn();
        ((MyViewHolder) holder).hottitle.setText(name + " ×");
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
                    int position = getAdapterPosition();
                    // datas.remove returns the removed bean, so its key reaches FactorUtil in the
                    // same step, and the list and the store lose the factor together.
                    FactorUtil.removeFactor(datas.remove(position).getKey());
                    // A single-item notify lets RecyclerView animate just this row and shift later
                    // rows up one, so the next tap's getAdapterPosition matches the shortened
                    // list.
                    notifyItemRemoved(position);
                    // The picker's count and grids follow "cache", as after ModleAdapter.removeSelect.
                    EventBus.getDefault().post(new EventData("cache", FactorUtil.size()));
                    EventBus.getDefault().post(new EventData("editorfresh", null));
                }
            });
        }
    }
}
