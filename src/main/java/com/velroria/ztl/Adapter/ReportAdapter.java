/*
 * Shows research report rows with the stock name and code, the title and the publish time.
 * setDatas replaces the list and addDatas appends a further page to it. A row tap passes that
 * row's web URL to the registered doSetItemClick listener.
 */
package com.velroria.ztl.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velroria.ztl.Model.ReportEntity;
import com.velroria.ztl.page.R;

import java.util.ArrayList;
import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private doSetItemClick doSetItemClick;

    public void setDoSetItemClick(ReportAdapter.doSetItemClick doSetItemClick) {
        this.doSetItemClick = doSetItemClick;
    }

    private Context context;
    private List<ReportEntity.DataBean> datas;

    public ReportAdapter(Context context) {
        this.context = context;
        // Starts empty so addDatas can append before any setDatas call.
        this.datas = new ArrayList<>();
    }

    public void setDatas(List<ReportEntity.DataBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list, which after setDatas is the caller's own list, then redraws
     * every row.
     */
    public void addDatas(List<ReportEntity.DataBean> datas){
        if(this.datas!=null){
            this.datas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_report_layout, parent, false);
        return new WebViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WebViewHolder) {
            ReportEntity.DataBean dataBean = datas.get(position);
            WebViewHolder viewHolder = (WebViewHolder) holder;
            // The stock line reads as name(code).
            viewHolder.stock_code.setText(dataBean.getStock_name()+"("+dataBean.getCode()+")");
            viewHolder.text_title.setText(dataBean.getTitle());
            viewHolder.text_time.setText(dataBean.getPublish_time());
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Each holder is its own click listener, registered on the whole row view.
     */
    public class WebViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView stock_code, text_title, text_time;
        public WebViewHolder(View itemView) {
            super(itemView);
            stock_code = itemView.findViewById(R.id.stock_code);
            text_title = itemView.findViewById(R.id.text_title);
            text_time = itemView.findViewById(R.id.text_time);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (doSetItemClick != null) {
                // The lists showing these rows are XRecyclerViews, whose refresh header takes
                // position 0, so the data index is the position less one.
                doSetItemClick.itemClick(view, datas.get(getPosition() - 1).getWeb_url());
            }
        }
    }

    /**
     * Receives the web URL of the tapped row.
     */
    public interface doSetItemClick {
        void itemClick(View view, String webUrl);
    }
}
