package com.github.mikephil.charting.interfaces.datasets;

/**
 * Stand-in for the MPAndroidChart library (2.x API): the type of a line data set, as LineData
 * takes it.
 */
public interface ILineDataSet {
}
