/*
 * Lists ResultForSignalSlelctEntity.DataBean records as rows of time, description, info and last
 * price, colored by the record's sign. The list can be replaced, appended to or cleared, and each
 * of these redraws everything. A row tap hands that row's bean to an optional doSetClickListener.
 * A static helper also turns a timestamp in seconds into clock time.
 */
package com.velroria.ztl.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velroria.ztl.Model.ResultForSignalSlelctEntity;
import com.velroria.ztl.page.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ElvesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ResultForSignalSlelctEntity.DataBean> datas;
    /**
     * Formats with exactly two decimals, so 12.5 shows as "12.50". Because the pattern has '#'
     * before the point, a value below one has no leading zero, so 0.5 shows as ".50".
     */
    private DecimalFormat df = new DecimalFormat("#.00");

    public ElvesAdapter(Context context) {
        this.context = context;
        datas = new ArrayList<>();
    }


    private doSetClickListener doSetClickListener;
    public void setDoSetClickListener(ElvesAdapter.doSetClickListener doSetClickListener)
    {
        this.doSetClickListener=doSetClickListener;
    }

    /**
     * Stores the caller's list itself, so addDatas and clearDatas later change that same list.
     */
    public void setDatas(List<ResultForSignalSlelctEntity.DataBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void addDatas(List<ResultForSignalSlelctEntity.DataBean> datas) {

        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * 清空数据
     */
    public void clearDatas() {
        // A null list is left alone; otherwise the stored list is emptied in place and the rows
        // are redrawn.
        if (datas != null) {
            datas.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(context).inflate(R.layout.item_elves_layout, parent, false);
        RecyclerView.ViewHolder viewHolder = new MyViewHolder(layout);
        return viewHolder;
    }

    /**
     * Resolves a color resource through the Context's Resources, for the sign-based text colors
     * below.
     */
    private int getColor(int id) {
        return context.getResources().getColor(id);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            String date = "";

                ResultForSignalSlelctEntity.DataBean bean = datas.get(position);
                // TM must be at least 14 characters long. Characters 8–13 are read as hour, minute
                // and second, so a value ending in "093015" shows as "09:30:15". A shorter string
                // throws StringIndexOutOfBoundsException.
                date = bean.getTM();
                String str = date.substring(8, 10) + ":" + date.substring(10, 12) + ":" + date.substring(12, 14);

                ((MyViewHolder) holder).text_time.setText(str);
                ((MyViewHolder) holder).text_stockname.setText(bean.getDesc());
                ((MyViewHolder) holder).text_name.setText(bean.getInfo());
                ((MyViewHolder) holder).text_percent.setText(df.format(bean.getLastPx()));

                // Sign 1 makes all four texts red, -1 makes them green, and any other value makes
                // them grey. Every branch sets all four, so a recycled row never keeps an old
                // color.
                switch (bean.getSign()) {
                    //1代表涨
                    case 1:
                        ((MyViewHolder) holder).text_time.setTextColor(getColor(R.color.KlineRed));
                        ((MyViewHolder) holder).text_stockname.setTextColor(getColor(R.color.KlineRed));
                        ((MyViewHolder) holder).text_name.setTextColor(getColor(R.color.KlineRed));
                        ((MyViewHolder) holder).text_percent.setTextColor(getColor(R.color.KlineRed));
                        break;

                    case -1:
                        ((MyViewHolder) holder).text_time.setTextColor(getColor(R.color.KlineGreen));
                        ((MyViewHolder) holder).text_stockname.setTextColor(getColor(R.color.KlineGreen));
                        ((MyViewHolder) holder).text_name.setTextColor(getColor(R.color.KlineGreen));
                        ((MyViewHolder) holder).text_percent.setTextColor(getColor(R.color.KlineGreen));
                        break;
                    default:
                        ((MyViewHolder) holder).text_time.setTextColor(getColor(R.color.colorGrey888));
                        ((MyViewHolder) holder).text_stockname.setTextColor(getColor(R.color.colorGrey888));
                        ((MyViewHolder) holder).text_name.setTextColor(getColor(R.color.colorGrey888));
                        ((MyViewHolder) holder).text_percent.setTextColor(getColor(R.color.colorGrey888));
                        break;
            }
            // The listener captures the position passed to this bind, and a click reports the item
            // at that index in the current list.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(doSetClickListener!=null)
                    {
                        doSetClickListener.doSuccessClick(datas.get(position));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView text_time, text_stockname, text_name, text_percent;

        public MyViewHolder(View itemView) {
            super(itemView);
            text_time = (TextView) itemView.findViewById(R.id.text_time);
            text_stockname = (TextView) itemView.findViewById(R.id.text_stockname);
            text_name = (TextView) itemView.findViewById(R.id.text_name);
            text_percent = (TextView) itemView.findViewById(R.id.text_percent);
        }
    }

    /**
     * 把秒级时间戳转换为 HH:mm:ss 格式
     */
    public static String timedate(String time) {
        // Multiplies the seconds by 1000 to get milliseconds for Date, then formats in the
        // device's default time zone. A non-numeric string throws NumberFormatException from
        // Long.valueOf.
        SimpleDateFormat sdr = new SimpleDateFormat("HH:mm:ss");
        long lcc_time = Long.valueOf(time);
        return sdr.format(new Date(lcc_time * 1000L));
    }

    /**
     * Callback that receives the bean of the tapped row.
     */
    public interface  doSetClickListener
    {
        void doSuccessClick(ResultForSignalSlelctEntity.DataBean item);
    }
}
