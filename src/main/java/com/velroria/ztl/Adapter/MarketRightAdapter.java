/*
 * Fills the right-hand, numeric column of a market list. It shows last price, percent change,
 * turnover, volume ratio and amplitude for each stock, taken mostly as precomputed bean fields.
 * setDatas replaces and addDatas appends the backing list. Price and percent are coloured by
 * comparing the last price with the previous close, and rows are recycled through a ViewHolder in
 * the tag.
 */
package com.velroria.ztl.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velroria.ztl.Model.StockEntity;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.page.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情 右边
 */
public class MarketRightAdapter extends BaseAdapter {
    private Context context;
    private List<StockEntity.DataBean> datas;

    public MarketRightAdapter(Context context) {
        this.context = context;
        datas = new ArrayList<>();
    }

    public void setDatas(List<StockEntity.DataBean> dataBeans) {
        this.datas = dataBeans;
        notifyDataSetChanged();
    }

    public void addDatas(List<StockEntity.DataBean> list) {
        datas.addAll(list);
        notifyDataSetChanged();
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_marketright_layout, null);

            viewHolder.text_zxj = convertView.findViewById(R.id.text_zxj);
            viewHolder.text_zdf = convertView.findViewById(R.id.text_zdf);

            // Field names and layout ids differ here. text_hsl is bound to R.id.text_zd, text_lb
            // to R.id.text_zf, and text_zf to R.id.text_je.
            viewHolder.text_hsl = convertView.findViewById(R.id.text_zd);
            viewHolder.text_lb = convertView.findViewById(R.id.text_zf);
            viewHolder.text_zf = convertView.findViewById(R.id.text_je);

            convertView.setTag(viewHolder);
        }
        StockEntity.DataBean dataBean = datas.get(position);

        float zxj = dataBean.getLastPx();
        float zs = dataBean.getPrevClsPx();

        dataBean.getHighPx();
        dataBean.getLowPx();

        dataBean.getZf();
        // The percent change comes from the bean as a fraction rather than being derived from
        // prices. For example, 0.0321 becomes 3.21 and is shown as "3.21%".
        float dZdf = dataBean.getZdf() * 100;

        // The colour depends on the price comparison, not on the sign of dZdf. An unchanged price
        // is green.
        if (zxj > zs) {
            viewHolder.text_zxj.setTextColor(context.getResources().getColor(R.color.KlineRed));
            viewHolder.text_zdf.setTextColor(context.getResources().getColor(R.color.KlineRed));
        } else {
            viewHolder.text_zxj.setTextColor(context.getResources().getColor(R.color.KlineGreen));
            viewHolder.text_zdf.setTextColor(context.getResources().getColor(R.color.KlineGreen));
        }


        viewHolder.text_zxj.setText("" + MyUtils.getNumberFormat2(Float.valueOf(zxj)));
        viewHolder.text_zdf.setText(MyUtils.getNumberFormat2(Float.valueOf(dZdf)) + "%");


        // Turnover and amplitude are fractions scaled by 100 and given a "%". The volume ratio is
        // printed unscaled and has no suffix.
        viewHolder.text_hsl.setText(MyUtils.getNumberFormat2(Float.valueOf(dataBean.getHsl() * 100)) + "%");//换手

        viewHolder.text_zf.setText(MyUtils.getNumberFormat2(Float.valueOf(dataBean.getZf() * 100)) + "%");//振幅

        viewHolder.text_lb.setText("" + MyUtils.getNumberFormat2(Float.valueOf(dataBean.getLb())));//量比


        return convertView;
    }

    public class ViewHolder {
        TextView text_zxj, text_zdf, text_hsl, text_lb, text_zf;
    }
}
