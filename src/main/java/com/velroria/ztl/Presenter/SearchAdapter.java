/*
 * Backs a ListView of stock search results: setDatas swaps in the caller's list, addDatas appends
 * to the current one, and both refresh the view. Each getView inflates a new row without reusing
 * the recycled one and stores a ViewHolder holding the row's stock code as its tag.
 */
package com.velroria.ztl.Presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velroria.ztl.Model.SearchEntity;
import com.velroria.ztl.page.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SearchAdapter extends BaseAdapter {

    private List<SearchEntity.ResultsBean> datas;
    private Context context;
    private List<String> idline = new ArrayList<>();
    private String userid,code;

    public SearchAdapter(Context context) {
        this.context = context;
        datas = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself, so later addDatas calls append into that list.
     */
    public void setDatas(List<SearchEntity.ResultsBean> datas) {
        this.datas = datas;
        this.notifyDataSetChanged();
    }

    public void addDatas(List<SearchEntity.ResultsBean> datas) {
        this.datas.addAll(datas);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        // Positions outside the list give null instead of throwing.
        if (i >= 0 && i < datas.size()) {
            return datas.get(i);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the id, so ids shift when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final String code = datas.get(i).getStock_code();

        ViewHolder mViewHolder = new ViewHolder();
        View v = LayoutInflater.from(context).inflate(R.layout.item_stocksearch_layout, null);
        mViewHolder.name = (TextView) v.findViewById(R.id.stock_name);
        mViewHolder.stock_spell = (TextView) v.findViewById(R.id.stock_spell);
        mViewHolder.stock_id = (TextView) v.findViewById(R.id.stock_id);
        mViewHolder.setCode(code);
        v.setTag(mViewHolder);

        mViewHolder.name.setText(datas.get(i).getStock_name());
        // Shows the part before the first dot, so 600000.SH displays as 600000; a code without a
        // dot makes indexOf return -1 and substring throw.
        mViewHolder.stock_id.setText(code.substring(0,code.indexOf(".")));
        // A missing spelling shows as an empty string rather than the text null.
        mViewHolder.stock_spell.setText(datas.get(i).getSpell_name() ==null ?"":datas.get(i).getSpell_name());

        return v;
    }

    class ViewHolder {
        private boolean isAdd;
        private String code;
        TextView name;
        TextView stock_id;
        TextView stock_code;
        TextView stock_spell;

        public boolean isAdd() {
            return isAdd;
        }

        public void setAdd(boolean add) {
            isAdd = add;
        }


        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }


    }

    private void getOkgo(String url, String strData) {
           // Tagged with this adapter so the request can be cancelled by tag; strData is the cache
           // key used by CacheMode.DEFAULT.
           OkGo.get(url)
                   .tag(this)
                   .cacheKey(strData)
                   .cacheMode(CacheMode.DEFAULT)
                   .execute(new StringCallback() {
                               @Override
                               public void onSuccess(String s, Call call, Response response){

                               }
                   });
    }
}
