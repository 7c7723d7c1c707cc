package com.velroria.ztl.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velroria.ztl.Model.SelectEvent;
import com.velroria.ztl.Model.StockEntity;
import com.velroria.ztl.OverWrite.OnStartDragListener;
import com.velroria.ztl.bean.UserStocks;
import com.velroria.ztl.page.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import okhttp3.Callback;

import org.greenrobot.eventbus.EventBus;

/**
 * The watchlist editor: rows are checked for deletion and dragged by their handle to reorder.
 * The list given to setDatas is changed in place, and every change goes to UserStocks; a check
 * posts the checked count as a SelectEvent.
 */
public class EditorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private OnStartDragListener mDragStartListener;
    private EventBus eventBus;
    private UserStocks userStocks;
    private List<StockEntity.DataBean> datas;
    /**
     * IDs of the checked rows.
     */
    private Set<String> selected = new HashSet<>();

    public EditorAdapter(Context context, OnStartDragListener dragStartListener, EventBus eventBus, UserStocks userStocks) {
        this.context = context;
        this.mDragStartListener = dragStartListener;
        this.eventBus = eventBus;
        this.userStocks = userStocks;
        datas = new ArrayList<>();
    }

    public void setDatas(List<StockEntity.DataBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * true checks every row. false clears them only when all are checked: the select-all box also
     * turns false when a single row is unchecked, and that must not clear the others.
     */
    public void setSelectedAll(boolean selectedAll) {
        if (selectedAll) {
            for (StockEntity.DataBean bean : datas) {
                selected.add(bean.getID());
            }
        } else if (selected.size() == datas.size()) {
            selected.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Removes the checked stocks from the list and the watchlist, then syncs the watchlist; the
     * callback hears the server's answer.
     */
    public void onDelStocks(Callback callback) {
        if (selected.isEmpty()) {
            return;
        }
        Iterator<StockEntity.DataBean> iterator = datas.iterator();
        while (iterator.hasNext()) {
            String id = iterator.next().getID();
            if (selected.contains(id)) {
                userStocks.delStock(id);
                iterator.remove();
            }
        }
        selected.clear();
        notifyDataSetChanged();
        eventBus.post(new SelectEvent(0));
        userStocks.sync(callback);
    }

    /**
     * A row dragged from one place to another; the new order is kept in UserStocks and sent with
     * its next sync.
     */
    public boolean onItemMove(int fromPosition, int toPosition) {
        datas.add(toPosition, datas.remove(fromPosition));
        userStocks.move(datas.get(toPosition).getID(), toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_editor_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        StockEntity.DataBean bean = datas.get(position);
        viewHolder.text_desc.setText(bean.getDesc());
        String id = bean.getID();
        viewHolder.text_id.setText(id.substring(0, id.indexOf(".")));
        viewHolder.checkbox.setChecked(selected.contains(id));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkbox;
        TextView text_desc, text_id;

        MyViewHolder(View itemView) {
            super(itemView);
            checkbox = itemView.findViewById(R.id.checkbox);
            text_desc = itemView.findViewById(R.id.text_desc);
            text_id = itemView.findViewById(R.id.text_id);
            checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String id = datas.get(getAdapterPosition()).getID();
                    if (checkbox.isChecked()) {
                        selected.add(id);
                    } else {
                        selected.remove(id);
                    }
                    eventBus.post(new SelectEvent(selected.size()));
                }
            });
            // Pressing the handle starts the drag.
            itemView.findViewById(R.id.img_drag).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        mDragStartListener.onStartDrag(MyViewHolder.this);
                    }
                    return false;
                }
            });
        }
    }
}
