package com.velroria.ztl.MyChart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * Combined chart of the minute charts: its axes are MyXAxis and MyYAxis, and its markers show the
 * highlighted minute from the MyDataParse given with them.
 */
public class MyCombinedChartX extends CombinedChart {
    private MyLeftMarkerView myMarkerViewLeft;
    private MyBottomMarkerView myBottomMarkerView;
    private MyDataParse minuteHelper;

    public MyCombinedChartX(Context context, AttributeSet attrs) {
        super(context, attrs);
        mXAxis = new MyXAxis();
        mAxisLeft = new MyYAxis(MyYAxis.AxisDependency.LEFT);
        mAxisRight = new MyYAxis(MyYAxis.AxisDependency.RIGHT);
    }

    @Override
    public MyXAxis getXAxis() {
        return (MyXAxis) mXAxis;
    }

    @Override
    public MyYAxis getAxisLeft() {
        return (MyYAxis) mAxisLeft;
    }

    @Override
    public MyYAxis getAxisRight() {
        return (MyYAxis) mAxisRight;
    }

    public void setMarker(MyLeftMarkerView markerLeft, MyBottomMarkerView markerBottom, MyHMarkerView markerH, MyDataParse minuteHelper) {
        this.myMarkerViewLeft = markerLeft;
        this.myBottomMarkerView = markerBottom;
        this.minuteHelper = minuteHelper;
    }

    public void setMarker(MyLeftMarkerView markerLeft, MyHMarkerView markerH, MyDataParse minuteHelper) {
        setMarker(markerLeft, null, markerH, minuteHelper);
    }

    /**
     * Left and right side offset, in dp; the stand-in chart draws nothing, so it is not kept.
     */
    public void setMinOffsetLR(float minOffsetLR) {
    }

    /**
     * The markers show the minute at the highlight's x index (the price chart puts minute i at x
     * index i): the left one its price, the bottom one its time.
     */
    @Override
    public void highlightValues(Highlight[] highs) {
        super.highlightValues(highs);
        if (highs == null || highs.length == 0 || highs[0] == null || minuteHelper == null) {
            return;
        }
        List<MinutesBean> datas = minuteHelper.getDatas();
        int index = highs[0].getXIndex();
        if (index < 0 || index >= datas.size() || datas.get(index) == null) {
            return;
        }
        MinutesBean bean = datas.get(index);
        if (myMarkerViewLeft != null) {
            myMarkerViewLeft.setData(bean.cjprice);
        }
        if (myBottomMarkerView != null) {
            myBottomMarkerView.setData(bean.time);
        }
    }
}
