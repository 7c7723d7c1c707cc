package com.velroria.ztl.MyChart;

import android.util.SparseArray;

import com.github.mikephil.charting.components.XAxis;

/**
 * X axis whose labels stand at chosen x indexes (index -> label).
 */
public class MyXAxis extends XAxis {
    private SparseArray<String> labels;

    public void setXLabels(SparseArray<String> labels) {
        this.labels = labels;
    }
}
