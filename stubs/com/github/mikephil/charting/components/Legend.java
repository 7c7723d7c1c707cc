package com.github.mikephil.charting.components;

/**
 * Stand-in for the MPAndroidChart library (2.x API): the chart legend; it only holds whether it
 * is shown.
 */
public class Legend extends ComponentBase {
}
