package com.github.mikephil.charting.data;

import java.util.Collections;

/**
 * Stand-in for the MPAndroidChart library (2.x API): the bars of a chart, from one data set.
 */
public class BarData extends ChartData<BarDataSet> {

    public BarData(String[] xVals, BarDataSet dataSet) {
        super(xVals, Collections.singletonList(dataSet));
    }
}
