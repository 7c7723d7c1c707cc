/*
 * Shows factor or industry tags in a grid of toggleable titles and tracks which are selected. The
 * selection lives in cache, a map from each item's id, or its factor id when the id is null, to
 * the item. getView rebuilds the per-position cacheColor map from it on every bind. A click
 * toggles the entry, notifies the optional doItemClick callback, and posts the whole cache map on
 * the default EventBus under "cache". Other code can swap in its own selection map through
 * removeSelected.
 */
package com.velroria.ztl.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.Model.FactorEntity;
import com.velroria.ztl.page.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 热销 热点 行业
 */
public class IndustryAdapter extends BaseAdapter {
    private Context context;
    private List<FactorEntity.DataBean> datas, datas2, datas3;

    /**
     * Maps positions to the title views that are currently highlighted. It is rebuilt from cache
     * each time a position is bound, so cache is the source of truth for selection.
     */
    private HashMap<Integer, View> cacheColor = new HashMap<>();

    public doItemClick doitemClick;

    public void setDoitemClick(doItemClick doitemClick) {
        this.doitemClick = doitemClick;
    }

    /**
     * Holds the selected items. It can be replaced by a map supplied through removeSelected, after
     * which toggles read and write the caller's map.
     */
    private HashMap<String, FactorEntity.DataBean> cache = new HashMap<>();
    private HashMap<String, FactorEntity.DataBean> cacheParent = new HashMap<>();


    public IndustryAdapter(Context context) {
        this.context = context;
        datas = new ArrayList<>();
    }

    public void setDatas(List<FactorEntity.DataBean> factors) {
        this.datas = factors;
        notifyDataSetChanged();
    }

    public void addDatas(List<FactorEntity.DataBean> list) {
        datas.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Clears both selection maps and invalidates the view, so every title redraws grey.
     */
    public void removeSelect() {
        cacheColor.clear();

        cache.clear();
        this.notifyDataSetInvalidated();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Adopts the given map as the live selection without copying it. Later clicks mutate it and
     * post it on the EventBus.
     */
    public void removeSelected(HashMap<String, FactorEntity.DataBean> cache) {
        this.cache = cache;
    }

    public void removeCache(HashMap<String, FactorEntity.DataBean> cacheParent) {
        this.cacheParent = cacheParent;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
      final   ViewHolder viewHolder;

        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hot_gridview, null);

            viewHolder.hottitle = convertView.findViewById(R.id.hot_title);
            convertView.setTag(viewHolder);
        }

        // Prefers the Chinese name and falls back to factor_name only when name_cn is null.
        String factor_name_cn = datas.get(position).getName_cn();
        if (factor_name_cn == null) {
            String factor_name = datas.get(position).getFactor_name();
            viewHolder.hottitle.setText(factor_name);
        } else {
            viewHolder.hottitle.setText(factor_name_cn);
        }

        // Builds the lookup key the same way the click handler does. An item with id "A" is looked
        // up as "A", and one with a null id is looked up by its factor id.
        if (datas.get(position).getId()==null){
            if (cache.containsKey(datas.get(position).getFactor_id())) {
                cacheColor.put(position, viewHolder.hottitle);
            } else {
                cacheColor.remove(position);
            }
        }else{
            if (cache.containsKey(datas.get(position).getId())) {
                cacheColor.put(position, viewHolder.hottitle);
            } else {
                cacheColor.remove(position);
            }
        }


        // Selected titles get colorSelectRed and all others get colorTintGrey. Both branches set a
        // colour, which resets any highlight left on a recycled view.
        if (cacheColor.containsKey(position)) {
            viewHolder.hottitle.setBackgroundColor(context.getResources().getColor(R.color.colorSelectRed));
        } else {
            viewHolder.hottitle.setBackgroundColor(context.getResources().getColor(R.color.colorTintGrey));
        }
        final ViewHolder finalViewHolder = viewHolder;
        // A new listener is attached on every bind, and it captures the current position, so the
        // click toggles the row this view is showing now.
        viewHolder.hottitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On a toggle the cache key is getId(), falling back to getFactor_id() when it is
                // null, as in the lookup above. The callbacks always receive getId().
                if (cacheColor.containsKey(position)) {
                    cacheColor.remove(position);
                    if (datas.get(position).getId()==null){
                        cache.remove(datas.get(position).getFactor_id());
                    }else{
                        cache.remove(datas.get(position).getId());
                    }
                    if (doitemClick != null) {
                        doitemClick.doItemIdNoClick(datas.get(position).getId());
                    }
                    // Posts the same map instance held by the adapter, so subscribers see later
                    // toggles through that reference too.
                    EventBus.getDefault().post(new EventData("cache", cache));
                } else {
                    cacheColor.put(position, finalViewHolder.hottitle);
                    if (datas.get(position).getId()==null){
                        cache.put(datas.get(position).getFactor_id(), datas.get(position));
                    }else{
                        cache.put(datas.get(position).getId(), datas.get(position));
                    }
                    if (doitemClick != null) {
                        doitemClick.doItemIdClick(datas.get(position).getId());
                    }
                    EventBus.getDefault().post(new EventData("cache", cache));
                }
                // Redraws every cell so that getView reapplies the background from the updated
                // cache.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView hottitle;
    }

    /**
     * Called with the item's getId() on select (doItemIdClick) and on deselect (doItemIdNoClick).
     */
    public interface doItemClick {
        public void doItemIdClick(String id);

        public void doItemIdNoClick(String id);
    }
}
