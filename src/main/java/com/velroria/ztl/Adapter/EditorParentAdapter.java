/*
 * Builds a list of up to seven titled sections, each showing one group of FactorEntity.DataBean
 * items in a grid. setDatas supplies a SparseArray keyed 1 to 7. getItemViewType turns list
 * position 0–6 into type 1–7, and onBindViewHolder uses that type both as the SparseArray key and
 * to pick the section title. Each bound section gets a new EditorChildAdapter on its GridView,
 * which renders the items for that key. A section whose list is empty is collapsed rather than
 * removed, so positions and keys stay aligned.
 */
package com.velroria.ztl.Adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velroria.ztl.Model.FactorEntity;
import com.velroria.ztl.page.R;

import java.util.List;

public class EditorParentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private EditorParentAdapter selectChildAdapter;
    private Context context;
    /**
     * Section lists keyed by section number. The row count is this array's size. For every
     * position p that is shown, key p+1 must be present, because onBindViewHolder calls size() on
     * the fetched list without a null check.
     */
    private SparseArray<List<FactorEntity.DataBean>> datas;
    /**
     * Holds only the child adapter made by the most recent bind. Each section's GridView keeps its
     * own instance, so this field does not stand for any particular section.
     */
    private EditorChildAdapter modleAdapter;
    public EditorParentAdapter(Context context) {
        this.context=context;
        this.datas = new SparseArray<List<FactorEntity.DataBean>>();
    }

    /**
     * Replaces the whole map by reference and redraws every row, so later edits to the caller's
     * SparseArray show up on the next bind.
     */
    public void setDatas(SparseArray<List<FactorEntity.DataBean>> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Section types 1–7 also serve as the SparseArray keys read in onBindViewHolder.
     */
    private final int TYPE_1 = 1;
    private final int TYPE_2 = 2;
    private final int TYPE_3 = 3;
    private final int TYPE_4 = 4;
    private final int TYPE_5 = 5;
    private final int TYPE_6 = 6;
    private final int TYPE_7 = 7;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Every section type inflates the same row layout. The types differ only in which key and
        // title the bind step applies.
        switch (viewType) {
            case TYPE_1:
            case TYPE_2:
            case TYPE_3:
            case TYPE_4:
            case TYPE_5:
            case TYPE_6:
            case TYPE_7:
                View layout = LayoutInflater.from(context).inflate(R.layout.item_listview_select,parent,false);
                viewHolder=new MyViewHolder(layout);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Visibility is reset first because holders are recycled. A row collapsed for an empty
        // section would otherwise stay hidden when reused for a section that has items.
        if(holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).layout.setVisibility(View.VISIBLE);
            switch (getItemViewType(position)) {
                case TYPE_1:
                    // The same pattern repeats for every case. An empty list sets the row to GONE
                    // instead of dropping it from the count, which keeps the position-to-key
                    // mapping intact. Otherwise the title is set and a new child adapter is
                    // attached before its data is handed over.
                    if(datas.get(1).size()==0)
                    {
                        ((MyViewHolder) holder).layout.setVisibility(View.GONE);
                    }
                    else {
                        ((MyViewHolder) holder).item_select_title.setText("概念");
                        modleAdapter = new EditorChildAdapter(context);
                        ((MyViewHolder) holder).item_gv.setAdapter(modleAdapter);
                        modleAdapter.setDatas(datas.get(1));
                    }
                    break;
                case TYPE_2:
                    if(datas.get(2).size()==0)
                    {
                        ((MyViewHolder) holder).layout.setVisibility(View.GONE);
                    }
                    else {
                        ((MyViewHolder) holder).item_select_title.setText("行业");
                        modleAdapter = new EditorChildAdapter(context);
                        ((MyViewHolder) holder).item_gv.setAdapter(modleAdapter);
                        modleAdapter.setDatas(datas.get(2));
                    }
                    break;
                case TYPE_3:
                    if(datas.get(3).size()==0)
                    {
                        ((MyViewHolder) holder).layout.setVisibility(View.GONE);
                    }
                    else {
                        ((MyViewHolder) holder).item_select_title.setText("风格");
                        modleAdapter = new EditorChildAdapter(context);
                        ((MyViewHolder) holder).item_gv.setAdapter(modleAdapter);
                        modleAdapter.setDatas(datas.get(3));
                    }
                    break;
                case TYPE_4:
                    if(datas.get(4).size()==0)
                    {
                        ((MyViewHolder) holder).layout.setVisibility(View.GONE);
                    }
                    else {
                        ((MyViewHolder) holder).item_select_title.setText("财务");
                        modleAdapter = new EditorChildAdapter(context);
                        ((MyViewHolder) holder).item_gv.setAdapter(modleAdapter);
                        modleAdapter.setDatas(datas.get(4));
                    }
                    break;
                case TYPE_5:
                    if(datas.get(5).size()==0)
                    {
                        ((MyViewHolder) holder).layout.setVisibility(View.GONE);
                    }
                    else {
                        ((MyViewHolder) holder).item_select_title.setText("技术");
                        modleAdapter = new EditorChildAdapter(context);
                        ((MyViewHolder) holder).item_gv.setAdapter(modleAdapter);
                        modleAdapter.setDatas(datas.get(5));

                    }
                    break;
                case TYPE_6:
                    if(datas.get(6).size()==0)
                    {
                        ((MyViewHolder) holder).layout.setVisibility(View.GONE);
                    }
                    else {
                        ((MyViewHolder) holder).item_select_title.setText("地域");
                        modleAdapter = new EditorChildAdapter(context);
                        ((MyViewHolder) holder).item_gv.setAdapter(modleAdapter);
                        modleAdapter.setDatas(datas.get(6));
                    }
                break;
                case TYPE_7:
                    if(datas.get(7).size()==0)
                    {
                        ((MyViewHolder) holder).layout.setVisibility(View.GONE);
                    }
                    else {
                        ((MyViewHolder) holder).item_select_title.setText("可调");
                        modleAdapter = new EditorChildAdapter(context);
                        ((MyViewHolder) holder).item_gv.setAdapter(modleAdapter);
                        modleAdapter.setDatas(datas.get(7));
                    }
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row per SparseArray entry, so seven keys give seven rows. The keys themselves are
        // not read here, so rows match keys only when the keys are 1 through size.
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position p becomes type p+1, so position 3 gives TYPE_4, which gives key 4. Positions
        // beyond 6 get 0, which is not one of the section types.
        switch (position)
        {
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
            default:
                return 0;
        }
    }

    /**
     * Caches the title, the grid that hosts the child adapter, and the container whose visibility
     * collapses empty sections.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView item_select_title;
        GridView item_gv;
        LinearLayout layout;

        public MyViewHolder(View itemView) {
            super(itemView);
            item_select_title = (TextView) itemView.findViewById(R.id.item_select_title);
            item_gv=(GridView)itemView.findViewById(R.id.item_select_gv);
            layout=(LinearLayout)itemView.findViewById(R.id.layout);
        }
    }
}
