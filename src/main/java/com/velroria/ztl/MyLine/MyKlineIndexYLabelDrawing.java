/*
 * Draws the largest and smallest value of an index panel as two Y-axis text labels, one at the top
 * edge and one at the bottom edge of the panel rectangle. onInit must run first, because it copies
 * the rectangle and sets up the paint from the render's MySizeColor. onComputeOver then formats
 * both values, showing large ones in 亿 or 万 units, and draws them.
 */
package com.velroria.ztl.MyLine;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.wordplat.ikvstockchart.align.YLabelAlign;

import java.text.DecimalFormat;

public class MyKlineIndexYLabelDrawing implements MyIDrawing{

    /**
     * Y轴标签文字画笔
     */
    private Paint yLabelPaint;

    /**
     * 上下文矩形
     */
    private final RectF indexRect = new RectF();

    private final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();

    private YLabelAlign yLabelAlign;

    private final DecimalFormat decimalFormatter = new DecimalFormat("0.00");
    @Override
    public void onInit(RectF dataRect, MyAbstractRender derection) {

        final MySizeColor sizeColor = derection.getSizeColor();

        // The paint and its text size are set only on the first init; colour and alignment are
        // refreshed on every call.
        if (yLabelPaint == null) {
            yLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            yLabelPaint.setTextSize(sizeColor.getYLabelSize());
        }
        yLabelPaint.setColor(sizeColor.getYLabelColor());
        // Font metrics are cached here so onComputeOver can place both baselines without measuring
        // text.
        yLabelPaint.getFontMetrics(fontMetrics);

        yLabelAlign = sizeColor.getYLabelAlign();
        if (yLabelAlign == YLabelAlign.RIGHT) {
            yLabelPaint.setTextAlign(Paint.Align.RIGHT);
        } else {
            yLabelPaint.setTextAlign(Paint.Align.LEFT);
        }

        indexRect.set(dataRect);
    }

    @Override
    public void computePoint(int startIndex, int stopIndex, int index) {
    }

    @Override
    public void onComputeOver(Canvas canvas, int startIndex, int stopIndex, float maxValue, float minValue) {
        final float labelX;
        // Labels sit 5 px inside the left edge for LEFT alignment and otherwise 5 px inside the
        // right edge, which matches the paint alignment chosen in onInit.
        if (yLabelAlign == YLabelAlign.LEFT) {
            labelX = indexRect.left + 5;
        } else {
            labelX = indexRect.right - 5;
        }

        // fontMetrics.top is negative, so top minus it lowers the baseline until the tallest glyph
        // touches the rectangle top; subtracting the positive bottom lifts the min label clear of
        // the lower edge.
        String maxValueLabel = getVolUnit(maxValue);
        String minValueLabel = getVolUnit(minValue);

        //在背景矩形的顶端绘制
        canvas.drawText(maxValueLabel, labelX, indexRect.top - fontMetrics.top, yLabelPaint);

        //在背景矩形的底端绘制
        canvas.drawText(minValueLabel, labelX, indexRect.bottom - fontMetrics.bottom, yLabelPaint);
    }

    @Override
    public void onDrawOver(Canvas canvas) {
    }

    /**
     * 现在把大一点的换算就"亿","万"为单位显示
     */
    private String getVolUnit(float value){
        // The floor of log10 is the digit count minus one: 25000000 gives 7 and becomes "0.25亿",
        // 350000 gives 5 and becomes "35.00万", and 12345 gives 4 and stays "12345.0". Zero gives
        // negative infinity and takes the raw branch; a negative value gives NaN, fails every test
        // and reaches the last return.
        double log = Math.floor(Math.log10(value));

        if(log >= 7){
            return getNumberFormat2(value/100000000f) + "亿";
        }else if(log > 4 && log < 7){
            return getNumberFormat2(value/10000f) + "万";
        }else if(log <= 4){
            return "" + value;
        }
        return "" + value;
    }

    /**
     * 保留2位小数
     */
    private String getNumberFormat2(float value){
        // With "#0.00" at least one integer digit is kept, so 0.25 prints as "0.25".
        DecimalFormat decimalFormat=new DecimalFormat("#0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        return decimalFormat.format(value);//format 返回的是字符串
    }
}
