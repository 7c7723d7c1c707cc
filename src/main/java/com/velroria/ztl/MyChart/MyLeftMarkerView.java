package com.velroria.ztl.MyChart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.velroria.ztl.page.R;

import java.text.DecimalFormat;

/**
 * Marker at the left axis: the highlighted minute's price.
 */
public class MyLeftMarkerView extends MarkerView {
    private final TextView markerTv;

    public MyLeftMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        markerTv = (TextView) findViewById(R.id.marker_tv);
    }

    /**
     * Two decimals, e.g. 10.5 shows as "10.50".
     */
    public void setData(float num) {
        markerTv.setText(new DecimalFormat("#0.00").format(num));
    }
}
