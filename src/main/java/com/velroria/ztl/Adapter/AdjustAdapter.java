/*
 * Shows factor entries in a grid and lets the user select them. Selection is kept in two places:
 * the shared FactorUtil store, keyed by each entry's key, and the local cacheColor map from
 * position to title view. getView rebuilds cacheColor for each position from FactorUtil, so
 * FactorUtil decides what is highlighted. Taps and removeSelect(int) update both places, refresh
 * the grid and post an EventBus "cache" event carrying the new FactorUtil size. A tap adds a
 * selection only while FactorUtil holds fewer than 12 factors.
 */
package com.velroria.ztl.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.Model.FactorEntity;
import com.velroria.ztl.Util.FactorUtil;
import com.velroria.ztl.interfaces.FactorItemClick;
import com.velroria.ztl.page.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AdjustAdapter extends BaseAdapter {
    private Context context;
    private List<FactorEntity.DataBean> datas ;
    /**
     * Holds the positions currently drawn as selected. getView puts or removes the entry for every
     * position it binds, so this map mirrors FactorUtil for the rows that have been drawn.
     */
    private HashMap<Integer,View> cacheColor = new HashMap<Integer, View>();

    public AdjustAdapter(Context context){
        this.context = context;
        this.datas = new ArrayList<>();
    }
    /**
     * Notified only when a tap adds a selection, never when a tap removes one.
     */
    public FactorItemClick factorItemClick;
    public void setDoitemClick(FactorItemClick clickItemListener){
        this.factorItemClick = clickItemListener;
    }

    public void setDatas(List<FactorEntity.DataBean> datas){
        this.datas = datas;
        notifyDataSetChanged();
    }
    /**
     * Appends to the current list in place; after setDatas, that is the caller's own list, which
     * grows.
     */
    public void addDatas(List<FactorEntity.DataBean> datas){
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }
    /**
     * Clears only the local highlight map and leaves FactorUtil untouched, so the next getView
     * pass re-marks every key FactorUtil still holds.
     */
    public void removeSelect(){
       cacheColor.clear();
        notifyDataSetInvalidated();
    }
    public void removeSelected(HashMap<String,FactorEntity.DataBean> map){
    }
    private String getKey(int position){
       return datas.get(position).getKey();
    }

    /**
     * Deselects the entry at this position in both places and broadcasts the new count, the same
     * sequence a tap on a selected cell performs.
     */
    public void removeSelect(int position){
        cacheColor.remove(position);
        FactorUtil.removeFactor(getKey(position));
        notifyDataSetChanged();
        EventBus.getDefault().post(new EventData("cache",FactorUtil.size()));
    }
    public void removeCache(HashMap<String,FactorEntity.DataBean> map){
    }
    class ViewHolder{
        TextView hottitle;
    }
    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Reuses the holder stored as the view's tag when the grid recycles a cell; a new holder
        // is inflated and tagged only for a fresh view.
        ViewHolder viewHolder;
        if (view != null) {
            viewHolder = (ViewHolder) view.getTag();
        } else {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_hot_gridview, null);
            viewHolder.hottitle = (TextView) view.findViewById(R.id.hot_title);
            view.setTag(viewHolder);
        }
        final FactorEntity.DataBean bean = datas.get(position);
        String name_cn = bean.getName_cn();
        // Prefers name_cn and falls back to factor_name only when name_cn is null; an empty
        // name_cn is still shown as it is.
        if (name_cn== null){
            String factor_name = bean.getFactor_name();
            viewHolder.hottitle.setText(factor_name);
        }else {
            viewHolder.hottitle.setText(name_cn);
        }
        final String key = getKey(position);

        // FactorUtil is consulted on every bind, so a recycled cell takes its highlight from the
        // shared store rather than from what it showed before.
        if (FactorUtil.existsKey(key)){
            cacheColor.put(position,viewHolder.hottitle);
        }else {
            cacheColor.remove(position);}
        if (cacheColor.containsKey(position)) {
            viewHolder.hottitle.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_factor_red));
            viewHolder.hottitle.setTextColor(ContextCompat.getColor(context, R.color.colorWords));
        } else {
            viewHolder.hottitle.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_factor_grey));
            viewHolder.hottitle.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        }
        // A new listener is set on each bind so that position, key and bean refer to the row being
        // bound now.
        viewHolder.hottitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cacheColor.containsKey(position)) {
                    cacheColor.remove(position);
                    FactorUtil.removeFactor(key);
                } else {
                    // Example: at size 11 the tap adds the twelfth factor; at size 12 nothing is
                    // added, but the grid still refreshes and the event is still posted with 12.
                    if (FactorUtil.size() < 12){
                        cacheColor.put(position, viewHolder.hottitle);
                    if (factorItemClick != null){
                        factorItemClick.doItemIdClick(bean,position);
                    }
                    FactorUtil.addFactor(key,bean);}
                }
               notifyDataSetChanged();
               EventBus.getDefault().post(new EventData("cache",FactorUtil.size()));

            }
        });
        return view;
    }
}
