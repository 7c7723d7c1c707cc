package com.velroria.ztl.MyChart;

import com.github.mikephil.charting.components.YAxis;

/**
 * Y axis that also takes the base value (the previous close) the minute chart centres on; the
 * stand-in chart draws nothing, so it is not kept.
 */
public class MyYAxis extends YAxis {

    public MyYAxis(AxisDependency position) {
        super(position);
    }

    public void setBaseValue(float baseValue) {
    }
}
