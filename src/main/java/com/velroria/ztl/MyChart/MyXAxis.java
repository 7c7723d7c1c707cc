package com.velroria.ztl.MyChart;

import android.util.SparseArray;

import com.github.mikephil.charting.components.XAxis;

/**
 * X axis whose labels stand at chosen x indexes (index -> label); the stand-in chart draws
 * nothing, so they are not kept.
 */
public class MyXAxis extends XAxis {

    public void setXLabels(SparseArray<String> labels) {
    }
}
