package com.velroria.ztl.Presenter;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.MyChart.MinutesBean;
import com.velroria.ztl.MyChart.MyBottomMarkerView;
import com.velroria.ztl.MyChart.MyCombinedChartX;
import com.velroria.ztl.MyChart.MyDataParse;
import com.velroria.ztl.MyChart.MyHMarkerView;
import com.velroria.ztl.MyChart.MyLeftMarkerView;
import com.velroria.ztl.MyChart.MyXAxis;
import com.velroria.ztl.MyChart.MyYAxis;
import com.velroria.ztl.page.R;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MainPresenterCompl implements MainPresenter, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    protected MyCombinedChartX mChartPrice, mChartVolume;
    protected MyXAxis xAxisPrice, xAxisVolume;
    protected MyYAxis axisLeftPrice, axisRightPrice, axisLeftVolume, axisRightVolume;
    /**
     * Maps x index to axis label. The data loops use it to skip "/" break slots.
     */
    protected SparseArray<String> stringSparseArray;
    /**
     * Stays null until set, and setXLabels and getMinutesCount both call equals on it.
     */
    private String minutesType = null;
    private Context context;
    //初始化图像Price


    private void initChartPrice() {
        mChartPrice.setScaleEnabled(false);
        mChartPrice.setDrawBorders(true);
        mChartPrice.setBorderWidth(1f);
        mChartPrice.setBorderWidth(0.3f);
        mChartPrice.setDragEnabled(true);
        mChartPrice.setScaleYEnabled(false);
        mChartPrice.setBorderColor(ContextCompat.getColor(context, R.color.colorDeep));
        //没有描述
        mChartPrice.setDescription("");
        mChartPrice.setHardwareAccelerationEnabled(true);

        mChartPrice.setMinOffset(2f);
        // Zero side offsets on both charts, with the same minimum offset of 2, keep the two plot
        // areas the same width.
        mChartPrice.setMinOffsetLR(0);

        mChartPrice.setExtraOffsets(0, 0, 0, 0);
        mChartPrice.getLegend().setEnabled(false);
        xAxisPrice = mChartPrice.getXAxis();
        xAxisPrice.setEnabled(true);
        xAxisPrice.setGridColor(ContextCompat.getColor(context, R.color.coloGrey));
        xAxisPrice.setDrawLabels(true);
        xAxisPrice.setDrawAxisLine(false);
        xAxisPrice.setDrawGridLines(true);
        xAxisPrice.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxisPrice.enableGridDashedLine(10f, 10f, 0f);
        xAxisPrice.setYOffset(7);
        axisLeftPrice = mChartPrice.getAxisLeft();
        axisLeftPrice.setEnabled(true);
        axisLeftPrice.setLabelCount(5, false);
        axisLeftPrice.setDrawLabels(true);
        axisLeftPrice.setDrawGridLines(true);
        axisLeftPrice.setDrawAxisLine(false);
        axisLeftPrice.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        axisLeftPrice.setShowOnlyMinMax(true);
        axisLeftPrice.enableGridDashedLine(10f, 10f, 0f);

        axisRightPrice = mChartPrice.getAxisRight();
        axisRightPrice.setEnabled(true);
        axisRightPrice.setLabelCount(5, false);
        axisRightPrice.setDrawLabels(true);
        axisRightPrice.setDrawGridLines(true);
        axisRightPrice.setDrawAxisLine(false);
        axisRightPrice.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        axisRightPrice.setShowOnlyMinMax(true);
        axisRightPrice.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                // "%" multiplies by 100, so 0.0123 shows as "1.23%". The right axis range comes
                // from getPercentMin and getPercentMax.
                DecimalFormat decimalFormat = new DecimalFormat("#.##%");
                return decimalFormat.format(value);
            }
        });

        axisLeftPrice.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                // Always two decimals, e.g. 5 shows as "5.00".
                DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                return decimalFormat.format(value);
            }
        });

    }

    //初始化图像Volume

    private void initChartVolume() {
        mChartVolume.setScaleEnabled(false);
        mChartVolume.setDrawBorders(true);
        mChartVolume.setBorderWidth(0.3f);
        mChartVolume.setDragEnabled(true);
        mChartVolume.setScaleYEnabled(false);
        mChartVolume.setBorderColor(ContextCompat.getColor(context, R.color.coloGrey));
        mChartVolume.setDescription("交易量");
        mChartVolume.setHardwareAccelerationEnabled(true);

        mChartVolume.setMinOffset(2f);
        mChartVolume.setMinOffsetLR(0);

        mChartVolume.setExtraOffsets(0, 0, 0, 0);
        mChartVolume.setDescriptionPosition(0, 0);
        mChartVolume.setDescriptionColor(ContextCompat.getColor(context, R.color.colorGrey888));
        mChartVolume.getLegend().setEnabled(false);
        xAxisVolume = mChartVolume.getXAxis();
        xAxisVolume.setEnabled(true);
        xAxisVolume.setDrawLabels(false);
        xAxisVolume.setDrawAxisLine(false);
        xAxisVolume.setDrawGridLines(true);
        xAxisVolume.setGridColor(ContextCompat.getColor(context, R.color.coloGrey));

        xAxisVolume.enableGridDashedLine(10f, 10f, 0f);

        axisLeftVolume = mChartVolume.getAxisLeft();
        // Both volume axes start at 0 and their top is set to volmax when data arrives.
        axisLeftVolume.setAxisMinValue(0);
        axisLeftVolume.setShowOnlyMinMax(true);
        axisLeftVolume.setDrawLabels(false);
        axisLeftVolume.setDrawGridLines(true);
        axisLeftVolume.setDrawAxisLine(true);

        axisRightVolume = mChartVolume.getAxisRight();
        axisRightVolume.setAxisMinValue(0);
        axisRightVolume.setShowOnlyMinMax(true);
        axisRightVolume.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        axisRightVolume.setDrawLabels(true);
        axisRightVolume.setDrawGridLines(true);
        axisRightVolume.enableGridDashedLine(10f, 10f, 0f);
        axisRightVolume.setDrawAxisLine(false);
        axisRightVolume.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                return decimalFormat.format(value);
            }
        });

    }

    //计算数据量

    public String[] getMinutesCount(String type) {
        int minutscount;
        if (SharedUtil.getString("stocktype_market").equals("HK")) {
            minutscount = 332;
        } else {
            minutscount = 242;
        }
        String[] minutescount;
        if (type.equals("5Day")) {
            minutescount = new String[minutscount * 5];
        } else {
            minutescount = new String[minutscount];
        }

        return minutescount;
    }


    private void initChartListener() {
        // Selecting on either chart mirrors the highlight onto the other at the same x index, so
        // both show one crosshair.
        mChartPrice.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                Highlight highlightLeft = new Highlight(h.getXIndex(), h.getValue(), h.getDataIndex(), h.getDataSetIndex());

                // The volume chart is read as sitting directly below the price chart, so
                // subtracting the price chart's height turns this touch Y into a Y inside the
                // volume chart.
                float touchYValue = h.getTouchY() - mChartPrice.getHeight();

                Highlight highlightRight = mChartVolume.getHighlightByTouchPoint(h.getXIndex(), touchYValue);

                highlightLeft.setTouchY(touchYValue);

                // With no hit on the other chart, the touch value falls back to 0 rather than
                // leaving the highlight without one.
                if (highlightRight == null) {
                    highlightLeft.setTouchYValue(0.0f);
                } else {
                    highlightLeft.setTouchYValue(highlightRight.getTouchYValue());
                }

                mChartVolume.highlightValues(new Highlight[]{highlightLeft});
            }

            @Override
            public void onNothingSelected() {
                mChartVolume.highlightValue(null);
            }
        });
        mChartVolume.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                Highlight highlightLeft = new Highlight(h.getXIndex(), h.getValue(), h.getDataIndex(), h.getDataSetIndex());

                // This is the reverse of the price listener: adding the price chart's height maps
                // a volume-chart touch back into price-chart coordinates.
                float touchYValue = h.getTouchY() + mChartPrice.getHeight();

                Highlight highlightRight = mChartPrice.getHighlightByTouchPoint(h.getXIndex(), touchYValue);

                highlightLeft.setTouchY(touchYValue);

                if (highlightRight == null) {
                    highlightLeft.setTouchYValue(0.0f);
                } else {
                    highlightLeft.setTouchYValue(highlightRight.getTouchYValue());
                }

                mChartPrice.highlightValues(new Highlight[]{highlightLeft});
            }

            @Override
            public void onNothingSelected() {
                mChartPrice.highlightValue(null);
            }
        });
    }

    //设置X轴

    private SparseArray<String> setXLabels() {
        SparseArray<String> xlabels = new SparseArray<>();
        String marketTyep = SharedUtil.getString("stocktype_market");
        // The data loops read this same map via stringSparseArray to find the "/" break slots.
        if (minutesType.equals("1Min")) {
            if (marketTyep.equals("HK")) {
                xlabels.put(0, "09:30");
                xlabels.put(30, "");
                xlabels.put(90, "11:00");
                xlabels.put(151, "12:00/13:00");
                xlabels.put(212, "14:00");
                xlabels.put(272, "15:00");
                xlabels.put(331, "16:00");
            } else {
                xlabels.put(0, "09:30");
                xlabels.put(60, "10:30");
                xlabels.put(121, "11:30/13:00");
                xlabels.put(182, "14:00");
                xlabels.put(241, "15:00");
            }

        } else if (minutesType.equals("5Day")) {
            if (marketTyep.equals("HK")) {
                xlabels.put(0, "第一天");
                xlabels.put(333, "第二天");
                xlabels.put(665, "第三天");
                xlabels.put(997, "第四天");
                xlabels.put(1329, "第五天");
                xlabels.put(1659, "");
            } else {
                xlabels.put(0, "第一天");
                xlabels.put(243, "第二天");
                xlabels.put(485, "第三天");
                xlabels.put(727, "第四天");
                xlabels.put(969, "第五天");
                xlabels.put(1209, "");
            }
        }
        return xlabels;

    }

    /**
     * Both charts get the same labels so their vertical grid lines line up.
     */
    public void setShowLabels(SparseArray<String> labels) {
        this.xAxisPrice.setXLabels(labels);
        this.xAxisVolume.setXLabels(labels);
    }

    /**
     * Needs stringSparseArray and minutesType set first. Every data object is built with the same
     * getMinutesCount length, so the line and bar sets share one x range.
     */
    private void initChartPriceData(MyCombinedChartX mChartPrice, MyDataParse parse) {
        setMarkerViewButtom(parse, mChartPrice);

        Log.e("###", parse.getDatas().size() + "ee");
        // With no data the chart shows its no-data text and keeps its old axes. The markers above
        // are still attached.
        if (parse.getDatas().size() == 0) {
            mChartPrice.setNoDataText("暂无数据");
            return;
        }
        mChartPrice.getAxisLeft().setAxisMinValue(parse.getMin());
        mChartPrice.getAxisLeft().setAxisMaxValue(parse.getMax());
        mChartPrice.getAxisRight().setAxisMinValue(parse.getPercentMin());
        mChartPrice.getAxisRight().setAxisMaxValue(parse.getPercentMax());

        List<LimitLine> limitLines = mChartPrice.getAxisLeft().getLimitLines();


        LimitLine ll = new LimitLine(parse.getBaseValue());
        ll.setLineWidth(1f);
        ll.setLineColor(ContextCompat.getColor(context, R.color.colorGrey888));
        ll.enableDashedLine(10f, 10f, 0f);
        ll.setTextColor(ContextCompat.getColor(context, R.color.colorDeep));
        ll.setTextSize(10f);
        ll.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
        ll.setLabel(parse.getBaseValue() + "");
        // Limit line slots 0, 1 and 2 are replaced in place when present, so calling this again
        // for new data does not stack extra lines.
        if (limitLines != null && limitLines.size() > 0 && limitLines.get(0) != null) {
            limitLines.set(0, ll);
        } else {
            mChartPrice.getAxisLeft().addLimitLine(ll);
        }


        // Lines at base ± half of pxmax, e.g. base 10.00 with pxmax 0.40 gives 10.20 and 9.80.
        LimitLine ll1 = new LimitLine(parse.getBaseValue() + parse.getPxmax() / 2);
        ll1.setLineWidth(1f);
        ll1.setLineColor(ContextCompat.getColor(context, R.color.coloGrey));
        ll1.enableDashedLine(10f, 10f, 0f);
        if (limitLines != null && limitLines.size() > 1 && limitLines.get(1) != null) {
            limitLines.set(1, ll1);
        } else {
            mChartPrice.getAxisLeft().addLimitLine(ll1);
        }

        LimitLine ll2 = new LimitLine(parse.getBaseValue() - parse.getPxmax() / 2);
        ll2.setLineWidth(1f);
        ll2.setLineColor(ContextCompat.getColor(context, R.color.coloGrey));
        ll2.enableDashedLine(10f, 10f, 0f);
        if (limitLines != null && limitLines.size() > 2 && limitLines.get(2) != null) {
            limitLines.set(2, ll2);
        } else {
            mChartPrice.getAxisLeft().addLimitLine(ll2);
        }


        mChartPrice.getAxisLeft().setBaseValue(parse.getBaseValue());


        ArrayList<Entry> list = new ArrayList<>();
        ArrayList<Entry> ma120 = new ArrayList<>();
        List<BarEntry> BarList = new ArrayList<>();
        int j = 0;
        int i = 0;
        while (j < parse.getDatas().size()) {
            MinutesBean minutesBean = (MinutesBean) parse.getDatas().get(i);
            if (minutesBean == null) {

                list.add(new Entry(Float.NaN, j));
                ma120.add(new Entry(Float.NaN, j));

            } else {
                // skip the index of a combined "xx:xx/xx:xx" break label
                if (!TextUtils.isEmpty(stringSparseArray.get(j))) {
                    if (stringSparseArray.get(j).contains("/")) {
                        j++;
                    }

                }
                // The skip can push j to the data size, so stop here before reading past the end.
                if (j >= parse.getDatas().size()) {
                    break;
                }
                float Price = ((MinutesBean) parse.getDatas().get(j)).cjprice;
                float Price2 = ((MinutesBean) parse.getDatas().get(j)).avprice;
                // Prices move 0.1% toward the base value and equal ones stay put, e.g. base 10.00:
                // 11.00 becomes 10.989 and 9.00 becomes 9.009.
                if (Price > parse.getBaseValue()) {
                    Price = Price * 0.999f;

                } else if (Price < parse.getBaseValue()) {
                    Price = Price * 1.001f;
                }
                if (Price2 > parse.getBaseValue()) {
                    Price2 = Price2 * 0.999f;

                } else if (Price2 < parse.getBaseValue()) {
                    Price2 = Price2 * 1.001f;
                }
                list.add(new Entry(Price, j));
                ma120.add(new Entry(Price2, j));

                // These bars reuse the line price but are drawn transparent, and only the bar data
                // has highlighting on. They are what makes a touch on the price chart produce a
                // highlight.
                BarList.add(new BarEntry(Price, j));

            }
            j++;
            i++;
        }

        ArrayList<ILineDataSet> sets = new ArrayList<>();
        LineDataSet dataSet = setLine(0, getMinutesCount(minutesType), list);
        sets.add(dataSet);
        LineDataSet dataSet3 = setLine(1, getMinutesCount(minutesType), ma120);
        sets.add(dataSet3);

        LineData ld = new LineData(getMinutesCount(minutesType), sets);
        // Line highlighting is off, so highlights come only from the transparent bar set below.
        ld.setHighlightEnabled(false);


        BarDataSet dataSet2 = new BarDataSet(BarList, "");
        dataSet2.setHighlightEnabled(true);
        dataSet2.setHighLightAlpha(255);
        dataSet2.setHighLightColor(ContextCompat.getColor(context, R.color.colorBlack));
        dataSet2.setDrawValues(false);

        dataSet2.setColor(ContextCompat.getColor(context, R.color.transparent));
        BarData barData = new BarData(getMinutesCount(minutesType), dataSet2);
        barData.setHighlightEnabled(true);
        // Bars are set before lines.
        CombinedData cd = new CombinedData(getMinutesCount(minutesType));
        cd.setData(barData);
        cd.setData(ld);

        mChartPrice.setData(cd);

        mChartPrice.invalidate();
    }

    /**
     * i picks the style: 0 is the filled blue price line, 1 the yellow average line, and anything
     * else is transparent.
     */
    private LineDataSet setLine(int i, String[] minutescount, ArrayList<Entry> list) {
        LineDataSet dataSet = new LineDataSet(list, "ma" + i);
        dataSet.setHighlightEnabled(false);
        dataSet.setDrawValues(false);
        if (i == 0) {
            dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            dataSet.setColor(ContextCompat.getColor(context, R.color.colorBlue));
            dataSet.setColor(ContextCompat.getColor(context, R.color.colorBlue));
            dataSet.setDrawFilled(true);
            dataSet.setFillColor(ContextCompat.getColor(context, R.color.colorTintBlue));
        } else if (i == 1) {
            dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            dataSet.setColor(ContextCompat.getColor(context, R.color.minute_yellow));
        } else {
            dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            dataSet.setColor(ContextCompat.getColor(context, R.color.transparent));
        }

        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataSet.setLineWidth(1f);
        dataSet.setDrawCircles(false);
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        return dataSet;

    }


    /**
     * Follows the same x-index walk as initChartPriceData, so bars line up with the price points,
     * but it has no empty-data early return.
     */
    private void initChartVolumeData(MyCombinedChartX mChartVolume, MyDataParse parse) {

        setMarkerView(parse, mChartVolume);

        mChartVolume.getAxisLeft().setAxisMaxValue(parse.getVolmax());
        mChartVolume.getAxisRight().setAxisMaxValue(parse.getVolmax());
        List<LimitLine> limitLines = mChartVolume.getAxisLeft().getLimitLines();


        // A single limit line at half the volume maximum, e.g. volmax 5000 gives a line at 2500
        // labelled "2500.0".
        LimitLine ll1 = new LimitLine(parse.getVolmax() / 2);
        ll1.setLineWidth(1f);
        ll1.setLineColor(ContextCompat.getColor(context, R.color.coloGrey));
        ll1.enableDashedLine(10f, 10f, 0f);
        ll1.setTextColor(ContextCompat.getColor(context, R.color.colorDeep));
        ll1.setTextSize(10f);
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        ll1.setLabel(parse.getVolmax() / 2 + "");
        if (limitLines != null && limitLines.size() > 0 && limitLines.get(0) != null) {
            limitLines.set(0, ll1);
        } else {
            mChartVolume.getAxisLeft().addLimitLine(ll1);
        }


        ArrayList<Entry> list = new ArrayList<>();
        ArrayList<BarEntry> BarList = new ArrayList<>();
        int j = 0;
        int i = 0;
        while (j < parse.getDatas().size()) {
            MinutesBean minutesBean = (MinutesBean) parse.getDatas().get(i);
            // An empty minute still takes its x slot with a NaN bar.
            if (minutesBean == null) {
                BarList.add(new BarEntry(Float.NaN, j));
            } else {
                if (!TextUtils.isEmpty(stringSparseArray.get(j))) {
                    if (stringSparseArray.get(j).contains("/")) {
                        j++;
                    }

                }
                // Bar height is 99.8% of the traded amount, e.g. 1000 becomes 998.
                BarEntry entry = new BarEntry(minutesBean.cjnum * 0.998f, j);
                // Open and close are kept on each bar next to the two colours set below.
                entry.setOpen(minutesBean.preLastPx);
                entry.setClose(minutesBean.cjprice);
                // A zero line over the same x range, drawn transparent by setLine(2, ...), so the
                // combined data also holds a line set.
                list.add(new Entry(0, j));
                BarList.add(entry);
            }
            j++;
            i++;
        }
        BarDataSet dataSet2 = new BarDataSet(BarList, "成交量");
        dataSet2.setHighLightColor(ContextCompat.getColor(context, R.color.colorBlack));
        dataSet2.setHighLightAlpha(255);
        dataSet2.setDrawValues(false);
        dataSet2.setHighlightEnabled(true);
        dataSet2.setColor(ContextCompat.getColor(context, R.color.colorBlue));
        List<Integer> colors = new ArrayList<>();
        colors.add(ContextCompat.getColor(context, R.color.KlineRed));
        colors.add(ContextCompat.getColor(context, R.color.KlineGreen));
        dataSet2.setColors(colors);
        dataSet2.setAxisDependency(YAxis.AxisDependency.RIGHT);
        BarData barData = new BarData(getMinutesCount(minutesType), dataSet2);

        ArrayList<ILineDataSet> sets = new ArrayList<>();
        LineDataSet dataSet = setLine(2, getMinutesCount(minutesType), list);
        sets.add(dataSet);

        LineData ld = new LineData(getMinutesCount(minutesType), sets);
        ld.setHighlightEnabled(false);

        CombinedData cd = new CombinedData(getMinutesCount(minutesType));
        cd.setData(barData);
        cd.setData(ld);
        mChartVolume.setData(cd);


        mChartVolume.invalidate();


    }

    /**
     * The price chart gets the extra bottom marker. The volume chart uses the three-argument
     * setMarker in setMarkerView.
     */
    private void setMarkerViewButtom(MyDataParse parse, MyCombinedChartX barChart) {
        MyLeftMarkerView mv = new MyLeftMarkerView(context, R.layout.mymarkerview);
        MyHMarkerView xMarkerView = new MyHMarkerView(context, R.layout.mymarkerview_line);
        MyBottomMarkerView myBottomMarkerView = new MyBottomMarkerView(context, R.layout.mymarkerview);
        barChart.setMarker(mv, myBottomMarkerView, xMarkerView, parse);
    }

    private void setMarkerView(MyDataParse parse, MyCombinedChartX combinedChart) {
        MyLeftMarkerView mv = new MyLeftMarkerView(context, R.layout.mymarkerview);
        MyHMarkerView xMarkerView = new MyHMarkerView(context, R.layout.mymarkerview_line);
        combinedChart.setMarker(mv, xMarkerView, parse);
    }

}
