/*
 * Builds one row per factor name, pairing a label with a spinner whose choices come from the
 * factor_union_cross array resource. Each spinner opens on the index FactorUtil.getFlag gives for
 * its factor, and every selection is written back through FactorUtil.setFlag, so the chosen option
 * lives in FactorUtil rather than in this adapter. One ArrayAdapter is shared by every row's
 * spinner.
 */
package com.velroria.ztl.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.velroria.ztl.Util.FactorUtil;
import com.velroria.ztl.page.R;

public class UnionCrossAdapter extends BaseAdapter {
    private Context context;
    private String[] datas;
    private ArrayAdapter<CharSequence> spinnerAdapter;

    public UnionCrossAdapter(Context context) {
        // Without explicit names the factor list comes from FactorUtil.
        this.datas = FactorUtil.getUnionCrossValues(context);
        this.context = context;
        spinnerAdapter = ArrayAdapter.createFromResource(this.context, R.array.factor_union_cross, android.R.layout.simple_spinner_item);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    public UnionCrossAdapter(Context context, String[] datas) {
        this.datas = datas;
        this.context = context;
        spinnerAdapter = ArrayAdapter.createFromResource(this.context, R.array.factor_union_cross, android.R.layout.simple_spinner_item);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public int getCount() {
        return datas.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, since rows are identified only by position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // No holder is cached, so the label and spinner are looked up again on every bind.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_union_cross, null);
        }
        TextView unionText = (TextView) convertView.findViewById(R.id.union_cross_text);
        Spinner unionCross = (Spinner) convertView.findViewById(R.id.union_cross_spinner);

        String data = datas[position];
        // The factor name rides on the spinner, so on a recycled row the listener writes to the
        // factor of the latest bind.
        unionCross.setTag(data);

        unionText.setText(data + ":");
        unionCross.setAdapter(spinnerAdapter);
        // A spinner reports its selection after layout, so the listener below may be called with
        // this same index and write back the value just read.
        unionCross.setSelection(FactorUtil.getFlag(data)); //设置状态记忆选择
        unionCross.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The tag is read when the event fires, not captured at bind time.
                String factor = (String) unionCross.getTag();  //通过状态记忆设置 对应的下标
                FactorUtil.setFlag(factor, position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        return convertView;
    }
}
