/*
 * Lists signal entries in a RecyclerView. Each row shows a time cut from the entry's TM string,
 * its info and desc texts, and its last price formatted by MyUtils. Rows are coloured by the
 * entry's sign, and each holder remembers its layout colours so a reused row can be restored.
 * setDatas replaces the list and addDatas appends to the current one; both redraw every row. A tap
 * passes the whole tapped entry to the listener set through setDoSetClickListener.
 */
package com.velroria.ztl.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velroria.ztl.Model.SignalEntity;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.page.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SelfElvesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Starts empty, so getItemCount is 0 before data arrives. After setDatas, this field is the
     * caller's own list object.
     */
    private List<SignalEntity.DataBean> datas;

    public void setDoSetClickListener(doSetClickListener doSetClickListener) {
        this.doSetClickListener = doSetClickListener;
    }

    private doSetClickListener doSetClickListener;
    public SelfElvesAdapter(Context context){
        this.context = context;
        datas = new ArrayList<>();
    }

    public void setDatas(List<SignalEntity.DataBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Appends into whichever list setDatas last stored, so that list must accept addAll. An
     * unmodifiable list would throw UnsupportedOperationException.
     */
    public void addDatas(List<SignalEntity.DataBean> datas){
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_elves_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder){
            // TM needs at least 14 characters, or substring throws. For example, a TM whose
            // characters 8 to 13 are 093015 is shown as 09:30:15.
            String TM = datas.get(position).getTM();
            // TM holds a timestamp string; characters 8..14 are HHmmss
            String replace = TM.substring(8, 10) + ":" + TM.substring(10, 12) + ":" + TM.substring(12, 14);
            // Only sign 1 (red) and -1 (green) change the text colours. Any other value restores
            // the layout's own colours.
            int sign = datas.get(position).getSign();
            if (sign == 1){
                ((MyViewHolder)holder).text_time.setTextColor(context.getResources().getColor(R.color.KlineRed));
                ((MyViewHolder)holder).text_stockname.setTextColor(context.getResources().getColor(R.color.KlineRed));
                ((MyViewHolder)holder).text_name.setTextColor(context.getResources().getColor(R.color.KlineRed));
                ((MyViewHolder)holder).text_percent.setTextColor(context.getResources().getColor(R.color.KlineRed));
            }else if (sign == -1){
                ((MyViewHolder)holder).text_time.setTextColor(context.getResources().getColor(R.color.KlineGreen));
                ((MyViewHolder)holder).text_stockname.setTextColor(context.getResources().getColor(R.color.KlineGreen));
                ((MyViewHolder)holder).text_name.setTextColor(context.getResources().getColor(R.color.KlineGreen));
                ((MyViewHolder)holder).text_percent.setTextColor(context.getResources().getColor(R.color.KlineGreen));
            }else {
                ((MyViewHolder)holder).text_time.setTextColor(((MyViewHolder)holder).color_time);
                ((MyViewHolder)holder).text_stockname.setTextColor(((MyViewHolder)holder).color_stockname);
                ((MyViewHolder)holder).text_name.setTextColor(((MyViewHolder)holder).color_name);
                ((MyViewHolder)holder).text_percent.setTextColor(((MyViewHolder)holder).color_percent);
            }
            ((MyViewHolder)holder).text_time.setText(replace);
            ((MyViewHolder)holder).text_stockname.setText(datas.get(position).getInfo());
            ((MyViewHolder)holder).text_name.setText(datas.get(position).getDesc());
            ((MyViewHolder)holder).text_percent.setText(MyUtils.getNumberFormat2(Float.valueOf(datas.get(position).getLastPx())));
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder{

        TextView text_time;
        TextView text_stockname;
        TextView text_name;
        TextView text_percent;
        /**
         * Read in the constructor from the freshly inflated layout, before any bind recolours the
         * texts. A reused holder needs them to return to the layout's colours when the sign is
         * neither 1 nor -1.
         */
        ColorStateList color_time;
        ColorStateList color_stockname;
        ColorStateList color_name;
        ColorStateList color_percent;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            text_time = itemView.findViewById(R.id.text_time);
            text_stockname = itemView.findViewById(R.id.text_stockname);
            text_name = itemView.findViewById(R.id.text_name);
            text_percent = itemView.findViewById(R.id.text_percent);
            color_time = text_time.getTextColors();
            color_stockname = text_stockname.getTextColors();
            color_name = text_name.getTextColors();
            color_percent = text_percent.getTextColors();
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (doSetClickListener != null){
                        // Passes the entry object itself, read at the holder's position when the
                        // tap happens.
                        doSetClickListener.doSuccessClick(datas.get(getPosition()));
                    }
                }
            });
        }
    }
    /**
     * Callback for row taps. It receives the tapped entry.
     */
    public interface doSetClickListener{
        void doSuccessClick(SignalEntity.DataBean bean);
    }

    /**
     * Converts a decimal string of seconds since the Unix epoch into HH:mm:ss in the device's
     * default time zone. The seconds are multiplied by 1000L in long arithmetic to give the
     * milliseconds Date expects. For example, 3600 gives 01:00:00 where the default zone is UTC. A
     * non-numeric string makes Long.valueOf throw NumberFormatException.
     */
    public static String timedate(String time){
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        long lcc = Long.valueOf(time);
        String times = sdf.format(new Date(lcc * 1000L));
        return times;
    }
}
