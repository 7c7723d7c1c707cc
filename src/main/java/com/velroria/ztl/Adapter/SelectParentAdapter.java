/*
 * Builds a list of up to seven factor groups, where each row is a coloured title over a grid of
 * that group's factors. The groups come in a SparseArray keyed 1 to 7. Row position p maps through
 * getItemViewType to type p+1, and the row reads the group stored under that key. Each getView
 * call gives the row's grid a fresh EditorChildAdapter, so a reused row never keeps cells from the
 * group it showed before. An empty group hides its title, and its grid's fresh adapter gets no
 * data.
 */
package com.velroria.ztl.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.velroria.ztl.Model.FactorEntity;
import com.velroria.ztl.page.R;

import java.util.List;

public class SelectParentAdapter extends BaseAdapter {
    private Context context;
    /**
     * Keyed by group number. getCount returns the number of entries, while getView reads key
     * position+1, so the map is expected to hold consecutive keys starting at 1.
     */
    private SparseArray<List<FactorEntity.DataBean>> datas;
    /**
     * Holds only the adapter made by the latest getView call. Each row's grid keeps its own
     * instance.
     */
    private EditorChildAdapter selectChildAdapter;
    /**
     * Each type value equals the row position plus one, and it is also the SparseArray key read
     * for that row.
     */
    private final int TYPE_1=1;
    private final int TYPE_2=2;
    private final int TYPE_3=3;
    private final int TYPE_4=4;
    private final int TYPE_5=5;
    private final int TYPE_6=6;
    private final int TYPE_7=7;
    public SelectParentAdapter(Context context){
        this.context = context;
        datas = new SparseArray<>();
    }

    public void setDatas(SparseArray<List<FactorEntity.DataBean>> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions start at 0 and keys start at 1, so position 0 returns the group stored under
        // key 1.
        return datas.get(position + 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder=null;
        // A reused row already carries its ViewHolder as its tag, so the child views are looked up
        // only once per inflated row.
        if (convertView != null){
            mViewHolder = (ViewHolder) convertView.getTag();
        }else{
            switch (getItemViewType(position)){
                case TYPE_1:
                case TYPE_2:
                case TYPE_3:
                case TYPE_4:
                case TYPE_5:
                case TYPE_6:
                case TYPE_7:
                    // Inflated with a null parent, so the row root's XML layout parameters are not
                    // resolved against the list.
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_listview_select,null);
                    mViewHolder = new ViewHolder();
                    mViewHolder.item_select_title = convertView.findViewById(R.id.item_select_title);
                    mViewHolder.item_gv = convertView.findViewById(R.id.item_select_gv);
                    break;
            }
            // Stores the holder on the new row so the reuse branch above can find it on later
            // calls.
            convertView.setTag(mViewHolder);
        }
        // A new child adapter on every bind replaces whatever cells the reused grid was showing.
        selectChildAdapter = new EditorChildAdapter(context);
        mViewHolder.item_gv.setAdapter(selectChildAdapter);
        // Visibility is reset here because a reused row may have had its title hidden by an
        // earlier empty group.
        mViewHolder.item_select_title.setVisibility(View.VISIBLE);
        // Each case uses a fixed title and colour for its group, then hands that group's list to
        // the child grid. Types 6 and 7 share the same colour.
        switch (getItemViewType(position)){
            case TYPE_1:
                // An empty list hides the title, and setDatas is never called on this row's fresh
                // child adapter.
                if (datas.get(1).size() == 0){
                    mViewHolder.item_select_title.setVisibility(View.GONE);
                }else {
                    mViewHolder.item_select_title.setText("概念");
                    mViewHolder.item_select_title.setTextColor(Color.parseColor("#e84c3d"));
                    selectChildAdapter.setDatas(datas.get(1));
                }
                break;
            case TYPE_2:
                if (datas.get(2).size() == 0){
                    mViewHolder.item_select_title.setVisibility(View.GONE);
                }else {
                    mViewHolder.item_select_title.setText("行业");
                    mViewHolder.item_select_title.setTextColor(Color.parseColor("#f1c40f"));
                    selectChildAdapter.setDatas(datas.get(2));
                }
                break;
            case TYPE_3:
                if (datas.get(3).size() == 0){
                    mViewHolder.item_select_title.setVisibility(View.GONE);
                }else {
                    mViewHolder.item_select_title.setText("风格");
                    mViewHolder.item_select_title.setTextColor(Color.parseColor("#2cacd9"));
                    selectChildAdapter.setDatas(datas.get(3));
                }
                break;
            case TYPE_4:
                if (datas.get(4).size() == 0){
                    mViewHolder.item_select_title.setVisibility(View.GONE);
                }else {
                    mViewHolder.item_select_title.setText("财务");
                    mViewHolder.item_select_title.setTextColor(Color.parseColor("#1c54a9"));
                    selectChildAdapter.setDatas(datas.get(4));
                }
                break;
            case TYPE_5:
                if (datas.get(5).size() == 0){
                    mViewHolder.item_select_title.setVisibility(View.GONE);
                }else {
                    mViewHolder.item_select_title.setText("技术");
                    mViewHolder.item_select_title.setTextColor(Color.parseColor("#9b58b5"));
                    selectChildAdapter.setDatas(datas.get(5));
                }
                break;
            case TYPE_6:
                if (datas.get(6).size() == 0){
                    mViewHolder.item_select_title.setVisibility(View.GONE);
                }else {
                    mViewHolder.item_select_title.setText("地域");
                    mViewHolder.item_select_title.setTextColor(Color.parseColor("#d90179"));
                    selectChildAdapter.setDatas(datas.get(6));
                }
                break;
            case TYPE_7:
                if (datas.get(7).size() == 0){
                    mViewHolder.item_select_title.setVisibility(View.GONE);
                }else {
                    mViewHolder.item_select_title.setText("可调");
                    mViewHolder.item_select_title.setTextColor(Color.parseColor("#d90179"));
                    selectChildAdapter.setDatas(datas.get(7));
                }
                break;
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // Eight types cover the seven group types plus 0, which getItemViewType returns for
        // positions past 6. ListView requires every value from getItemViewType to be below this
        // count.
        return 8;
    }

    @Override
    public int getItemViewType(int position) {
        switch (position){
            case 0:
                return TYPE_1;
            case 1:
                return TYPE_2;
            case 2:
                return TYPE_3;
            case 3:
                return TYPE_4;
            case 4:
                return TYPE_5;
            case 5:
                return TYPE_6;
            case 6:
                return TYPE_7;
        }
        return 0;
    }

    class ViewHolder{
        TextView item_select_title;
        GridView item_gv;
    }
}
