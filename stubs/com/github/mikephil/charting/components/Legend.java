package com.github.mikephil.charting.components;

/**
 * Stand-in for the MPAndroidChart library (2.x API): the chart legend.
 */
public class Legend extends ComponentBase {
}
