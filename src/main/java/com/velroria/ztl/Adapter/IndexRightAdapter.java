/*
 * Fills the right-hand, numeric column of an index list. For each entry it derives the change,
 * percent change and amplitude from the last, previous-close, high and low prices. It shows these
 * with traded amount and volume, colouring the price fields red when the last price is above the
 * previous close and green otherwise. Rows are recycled through a ViewHolder kept in the view tag.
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
 * 指数 右边
 */
public class IndexRightAdapter extends BaseAdapter {
    private Context context;
    private List<StockEntity.DataBean> datas;

    public IndexRightAdapter(Context context) {
        this.context = context;
        datas = new ArrayList<>();
    }

    /**
     * Replaces the list reference with the caller's list. No copy is made.
     */
    public void setDatas(List<StockEntity.DataBean> dataBeans) {
        this.datas = dataBeans;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_indexright_layout, null);

            viewHolder.text_zxj = convertView.findViewById(R.id.text_zxj);
            viewHolder.text_zdf = convertView.findViewById(R.id.text_zdf);
            viewHolder.text_zd = convertView.findViewById(R.id.text_zd);
            viewHolder.text_zf = convertView.findViewById(R.id.text_zf);

            viewHolder.text_je = convertView.findViewById(R.id.text_je);
            viewHolder.text_zs = convertView.findViewById(R.id.text_zs);

            convertView.setTag(viewHolder);
        }

        // Worked example: last 10.5, previous close 10, high 10.8, low 10.2. Amplitude is (10.8 -
        // 10.2) / 10.5 ≈ 0.0571, which is shown as 5.71%. Diff is 0.5 and the percent change is
        // 0.5 / 10 × 100 = 5.0%.
        float fLastPx = datas.get(position).getLastPx();
        float fPrevCls = datas.get(position).getPrevClsPx();

        float fHigPx = datas.get(position).getHighPx();
        float fLowPx = datas.get(position).getLowPx();

        // Amplitude is divided by the last price, not the previous close. A zero last price gives
        // Infinity or NaN in float arithmetic rather than an exception.
        float fZf = (fHigPx - fLowPx) / fLastPx;

        float fDiff = fLastPx - fPrevCls;
        // Multiplied by 100 here, so the percent change is printed directly. Amplitude, by
        // contrast, is scaled when it is displayed.
        float fZdf = fDiff / fPrevCls * 100;

        // Equal prices fall into the else branch and turn green. All four price-derived fields
        // share one colour, while amount and volume keep their layout colour.
        if (fLastPx > fPrevCls) {
            viewHolder.text_zxj.setTextColor(context.getResources().getColor(R.color.KlineRed));
            viewHolder.text_zdf.setTextColor(context.getResources().getColor(R.color.KlineRed));

            viewHolder.text_zd.setTextColor(context.getResources().getColor(R.color.KlineRed));
            viewHolder.text_zf.setTextColor(context.getResources().getColor(R.color.KlineRed));

        } else {
            viewHolder.text_zxj.setTextColor(context.getResources().getColor(R.color.KlineGreen));
            viewHolder.text_zdf.setTextColor(context.getResources().getColor(R.color.KlineGreen));

            viewHolder.text_zd.setTextColor(context.getResources().getColor(R.color.KlineGreen));
            viewHolder.text_zf.setTextColor(context.getResources().getColor(R.color.KlineGreen));
        }


        float trdAmt = datas.get(position).getTrdAmt();
        float trdVol = datas.get(position).getTrdVol();


        viewHolder.text_zxj.setText("" + MyUtils.getNumberFormat2(Float.valueOf(fLastPx)));
        viewHolder.text_zdf.setText(MyUtils.getNumberFormat2(Float.valueOf(fZdf)) + "%");//涨跌幅

        viewHolder.text_zd.setText("" + MyUtils.getNumberFormat2(Float.valueOf(fDiff)));//涨跌

        viewHolder.text_zf.setText(MyUtils.getNumberFormat2(Float.valueOf(fZf * 100)) + "%");//振幅

        // Amount and volume pass through MyUtils.getVolUnit, unlike the price fields, which use
        // two-decimal formatting.
        viewHolder.text_je.setText("" + MyUtils.getVolUnit(trdAmt));//金额
        viewHolder.text_zs.setText("" + MyUtils.getVolUnit(trdVol));//总手

        return convertView;
    }

    public class ViewHolder {
        TextView text_zxj, text_zdf, text_zd, text_zf, text_je, text_zs;
    }
}
