package com.velroria.ztl.MyChart;

import com.github.mikephil.charting.components.YAxis;

/**
 * Y axis that also holds the base value (the previous close) the minute chart centres on.
 */
public class MyYAxis extends YAxis {
    private float baseValue = Float.NaN;

    public MyYAxis(AxisDependency position) {
        super(position);
    }

    public void setBaseValue(float baseValue) {
        this.baseValue = baseValue;
    }
}
