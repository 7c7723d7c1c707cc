/*
 * Shows the highlighted minute's time string under the x axis; MyCombinedChartX sets it on each
 * highlight.
 */
package com.velroria.ztl.MyChart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.velroria.ztl.page.R;

/**
 * Marker under the x axis: the highlighted minute's time.
 */
public class MyBottomMarkerView extends MarkerView {
    private final TextView markerTv;

    public MyBottomMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        // The layout must hold a marker_tv TextView, else setData has nothing to write to.
        markerTv = (TextView) findViewById(R.id.marker_tv);
    }

    public void setData(String time) {
        markerTv.setText(time);
    }
}
