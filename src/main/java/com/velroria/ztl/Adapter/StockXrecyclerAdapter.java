/*
 * Lists stocks in a RecyclerView with description, code, last price, percent change and a check
 * box that adds or removes the stock from the user's stocks held in UserStocks. Each bind colours
 * the change badge and price by direction, or shows a suspended label, then syncs the check box
 * from userStocks before attaching a fresh listener. A toggle updates userStocks, adds or removes
 * the bean in selectDatas and shows a toast. setDatas replaces the list, addDatas appends to it,
 * and row taps go to the doSetItemClick listener.
 */
package com.velroria.ztl.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velroria.ztl.Model.StockEntity;
import com.velroria.ztl.bean.UserStocks;
import com.velroria.ztl.page.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class StockXrecyclerAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<StockEntity.DataBean> datas;
    private Context context;
    private DecimalFormat decimalFormat;
    private UserStocks userStocks;
    /**
     * Default target for ticks until setSelectDatas swaps in a caller's list.
     */
    private List<StockEntity.DataBean> selectDatas = new ArrayList<>();

    public StockXrecyclerAdapter(Context context, UserStocks userStocks) {
        // Fixed two decimal places: 5.0 formats as "5.00" and 1.2345 as about "1.23".
        decimalFormat = new DecimalFormat("0.00");
        this.context = context;
        this.userStocks = userStocks;
        datas = new ArrayList<>();
    }
    public void setDatas(List<StockEntity.DataBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }
    /**
     * The rows ticked here are added to this list and unticked ones removed, for the batch add.
     */
    public void setSelectDatas(List<StockEntity.DataBean> selectDatas) {
        this.selectDatas = selectDatas;
    }
    public void addDatas(List<StockEntity.DataBean> dataBeans){
        // Appends to whichever list setDatas last stored, so that caller's list grows too.
        datas.addAll(dataBeans);
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_listview_stock_new, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder){
            StockEntity.DataBean dataBean = datas.get(position);
            MyViewHolder myViewHolder = (MyViewHolder)holder;

            myViewHolder.stock_desc.setText(dataBean.getDesc());
            myViewHolder.stock_id.setText(dataBean.getNoMarketID());
            double perClose = dataBean.getPrevClsPx();
            double lastPx = dataBean.getLastPx();
            String lastpx = decimalFormat.format(lastPx);
            myViewHolder.stock_lastpx.setText(lastpx+"");

            // Percent change: last 10.50 against previous close 10.00 gives 5.0, shown as "5.00%".
            // A previous close of 0 is shown as a change of 0.
            double rangeNum = perClose == 0 ? 0 : (lastPx - perClose) / perClose * 100;
            String rangepx = decimalFormat.format(rangeNum);
            // num is the percent rounded to four places and scaled by 100; only its sign is used
            // below, so a change of 0.00004 rounds to 0 and counts as flat.
            BigDecimal bigDecimal = new BigDecimal(rangeNum);
            float num = bigDecimal.setScale(4, BigDecimal.ROUND_HALF_UP).floatValue() * 100;

            // Suspended stocks skip the up, down and flat colouring and show a fixed label with a
            // grey price instead.
            if (!dataBean.isSuspend()){
                if (num<0){
                    myViewHolder.btn_range.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_updown_green));
                    myViewHolder.stock_lastpx.setTextColor(ContextCompat.getColor(context,R.color.KlineGreen));
                }else if (num>0){
                    myViewHolder.btn_range.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_updown_red));
                    myViewHolder.stock_lastpx.setTextColor(ContextCompat.getColor(context,R.color.KlineRed));
                }else {
                    myViewHolder.btn_range.setTextColor(Color.WHITE);
                    myViewHolder.btn_range.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_updown_deep));
                    myViewHolder.stock_lastpx.setTextColor(ContextCompat.getColor(context,R.color.colorGrey888));
                }
                myViewHolder.btn_range.setText(rangepx+"%");
            }else {
                myViewHolder.btn_range.setText("停牌");
                myViewHolder.btn_range.setTextColor(Color.WHITE);
                myViewHolder.stock_lastpx.setBackground(null);
                myViewHolder.stock_lastpx.setTextColor(ContextCompat.getColor(context,R.color.colorGrey888));
                myViewHolder.btn_range.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_updown_deep));

            }
            // 先解除复用视图上的旧监听, 避免 setChecked 误改上一只股票的自选状态
            myViewHolder.stock_checkBox.setOnCheckedChangeListener(null);
            //设置自选
            if (userStocks.getStock().indexOf(dataBean.getID())>-1){
                // Ticked when userStocks.getStock() finds this stock's ID; this runs with no
                // listener attached, so it changes nothing in userStocks.
                myViewHolder.stock_checkBox.setChecked(true);
            }else {
                myViewHolder.stock_checkBox.setChecked(false);
            }
            // The ID is stored on the check box so the listener reads the stock of the latest
            // bind.
            myViewHolder.stock_checkBox.setTag(dataBean.getID());
            // The listener captures this bind's bean, and because the old one was cleared first,
            // only user toggles reach it.
            myViewHolder.stock_checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    String stockID = (String)buttonView.getTag();
                    if (isChecked){
                        userStocks.addStock(stockID);
                        // The bean is added and later removed from selectDatas by equality, so the
                        // list tracks net ticks for the batch add.
                        selectDatas.add(dataBean);
                        Toast.makeText(context, "已添加自选", Toast.LENGTH_SHORT).show();
                    }else {
                        userStocks.delStock(stockID);
                        selectDatas.remove(dataBean);
                        Toast.makeText(context,"已删除自选",Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView stock_desc;
        TextView stock_id;
        TextView stock_lastpx;
        Button btn_range;
        TextView stock_range;
        CheckBox stock_checkBox;

        public MyViewHolder(View itemView) {
            super(itemView);
            stock_desc = (TextView)itemView.findViewById(R.id.text_desc);
            stock_id = (TextView) itemView.findViewById(R.id.text_id);
            stock_lastpx = (TextView) itemView.findViewById(R.id.text_LastPx);
            btn_range = (Button) itemView.findViewById(R.id.btn_range);
            stock_checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reads the item one before the row position, so tapping position 3 reports
                    // datas[2]; the listener must be set before any row is tapped, since there is
                    // no null check.
                    doSetItemClick.itemClick(v,datas.get(getPosition()-1).getID(), datas.get(getPosition()-1).getDesc());
                }
            });

        }
    }
    public interface doSetItemClick{
        void itemClick(View view, String id, String marketID);
    }

    /**
     * Set only through setDoSetItemClick and called directly from row taps.
     */
    private doSetItemClick doSetItemClick;

    public void setDoSetItemClick(doSetItemClick doSetItemClick) {
        this.doSetItemClick = doSetItemClick;
    }
}
