package com.velroria.ztl.MyChart;

import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;

/**
 * Horizontal line across the chart at the highlighted value; its layout is the line itself.
 */
public class MyHMarkerView extends MarkerView {

    public MyHMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }
}
