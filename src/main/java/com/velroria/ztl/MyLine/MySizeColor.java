package com.velroria.ztl.MyLine;

import com.wordplat.ikvstockchart.align.YLabelAlign;

/**
 * Line sizes (px) and colours of the K-line view.
 */
public class MySizeColor {
    private final float axisSize = 1;
    private final float maLineSize = 2;
    private final float bollLineSize = 2;
    private final float yLabelSize = 24;

    private final int axisColor = 0xFFCCCCCC;
    private final int increasingColor = 0xFFE93030;
    private final int decreasingColor = 0xFF1BA81B;
    private final int ma5Color = 0xFFF5A623;
    private final int ma10Color = 0xFF4A90E2;
    private final int ma20Color = 0xFFBD10E0;
    private final int bollMidLineColor = 0xFF888888;
    private final int bollUpperLineColor = 0xFFF5A623;
    private final int bollLowerLineColor = 0xFF4A90E2;
    private final int yLabelColor = 0xFF333333;
    private final YLabelAlign yLabelAlign = YLabelAlign.LEFT;

    public float getAxisSize() {
        return axisSize;
    }

    public float getMaLineSize() {
        return maLineSize;
    }

    public float getBollLineSize() {
        return bollLineSize;
    }

    public float getYLabelSize() {
        return yLabelSize;
    }

    public int getAxisColor() {
        return axisColor;
    }

    /** 阳线（收盘不低于开盘） */
    public int getIncreasingColor() {
        return increasingColor;
    }

    /** 阴线 */
    public int getDecreasingColor() {
        return decreasingColor;
    }

    public int getMa5Color() {
        return ma5Color;
    }

    public int getMa10Color() {
        return ma10Color;
    }

    public int getMa20Color() {
        return ma20Color;
    }

    public int getBollMidLineColor() {
        return bollMidLineColor;
    }

    public int getBollUpperLineColor() {
        return bollUpperLineColor;
    }

    public int getBollLowerLineColor() {
        return bollLowerLineColor;
    }

    public int getYLabelColor() {
        return yLabelColor;
    }

    public YLabelAlign getYLabelAlign() {
        return yLabelAlign;
    }
}
