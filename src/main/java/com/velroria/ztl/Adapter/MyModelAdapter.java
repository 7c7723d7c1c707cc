/*
 * Shows a list of model rows, each with its name and, under it, the display names of the factors
 * it uses. setDatas stores the rows and takes a snapshot of all known factors from the AllFactor
 * singleton. Binding splits each row's factor string into ids with getFactoryId, then maps the ids
 * to names with getFactoryName. A row click passes the row's raw factor string, not the split ids,
 * to the registered doSetItemClick listener.
 */
package com.velroria.ztl.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velroria.ztl.Model.FactorEntity;
import com.velroria.ztl.Model.NoticeModelEntity;
import com.velroria.ztl.Util.AllFactor;
import com.velroria.ztl.page.R;

import java.util.List;

public class MyModelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<NoticeModelEntity.DataBean.ModelsBean> datas;
    private List<FactorEntity.DataBean> fatoryData;
    private AllFactor allFactor = AllFactor.getInstance();
    private doSetItemClick doSetItemClick;

    public void setDoSetItemClick(MyModelAdapter.doSetItemClick doSetItemClick) {
        this.doSetItemClick = doSetItemClick;
    }

    public MyModelAdapter(Context context) {
        this.context = context;
    }

    /**
     * datas stays null until this runs, and getItemCount reads its size, so this must be called
     * before the list is laid out. The factor snapshot is also refreshed only here.
     */
    public void setDatas(List<NoticeModelEntity.DataBean.ModelsBean> datas) {
        this.datas = datas;
        fatoryData = allFactor.getAllFactors();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_mymodel_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            // A row with no factor string shows its name plus the empty marker and hides the
            // detail line. Visibility is set in every branch because a recycled holder keeps
            // whatever the previous row left.
            if(datas.get(position).getFactors()==null){
                viewHolder.text_model.setText(datas.get(position).get_name()+"<空>");
                viewHolder.text_model_msg.setVisibility(View.GONE);
            }else{
                viewHolder.text_model.setText(datas.get(position).get_name());
                String factorys = getFactoryName(getFactoryId(datas.get(position).getFactors()));
                // An empty result means no id matched a known factor, so the detail line is hidden
                // rather than shown blank.
                if(factorys.length()!=0){
                    viewHolder.text_model_msg.setText(factorys);
                    viewHolder.text_model_msg.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.text_model_msg.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView text_model,text_model_msg;
        public MyViewHolder(View itemView) {
            super(itemView);
            text_model = itemView.findViewById(R.id.text_model);
            text_model_msg = itemView.findViewById(R.id.text_model_msg);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(doSetItemClick!=null){
                        // The position is read at click time, so the row reported is the one bound
                        // now.
                        doSetItemClick.itemClick(v,datas.get(getAdapterPosition()).getFactors());
                    }
                }
            });
        }
    }

    public interface doSetItemClick{
        void itemClick(View view,String factoryids);
    }

    /**
     * Looks up each id in the factor snapshot, keeps the ids' order and joins the matches with
     * commas; unmatched ids are skipped. For ids [a, b, x] where only a and b are known, the
     * result is nameA,nameB; with no matches it is empty.
     */
    private String getFactoryName(String[] factoryids){
        String names = "";
        for (int i=0;i<factoryids.length;i++){
            for (int j=0;j<fatoryData.size();j++){
                if(factoryids[i].equals(fatoryData.get(j).getId())){
                    if(names.length()!=0){
                        names = names +",";
                    }
                    names = names + fatoryData.get(j).getName_cn();
                    break;
                }
            }
        }
        return names;
    }

    /**
     * Splits on semicolons, then cuts each part at its first '|', or else at its first '='. '|' is
     * checked first, so a=1|2 becomes a=1, and a|1;b=2;c gives [a, b, c].
     */
    private String[] getFactoryId(String factorys){
        String[] factors;
        if(factorys.indexOf(";")==-1){
            factors = new String[1];
            factors[0] = factorys;
        }else{
            factors = factorys.split(";");
        }
        for (int i=0;i<factors.length;i++){
            String split = null;
            if(factors[i].indexOf("|")!=-1){
                split = "|";
            }else if(factors[i].indexOf("=")!=-1){
                split = "=";
            }
            if(split!=null){
                factors[i] = factors[i].substring(0,factors[i].indexOf(split));
            }
        }
        return factors;
    }
}
