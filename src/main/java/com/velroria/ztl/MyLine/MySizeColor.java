/*
 * Gives fixed line widths, a label size, colours as ARGB ints and the label alignment to the
 * render and its drawings; every getter returns a constant, so a change of look is made here.
 */
package com.velroria.ztl.MyLine;

import com.wordplat.ikvstockchart.align.YLabelAlign;

/**
 * Line sizes (px) and colours of the K-line view.
 */
public class MySizeColor {

    public float getAxisSize() {
        return 1;
    }

    public float getMaLineSize() {
        return 2;
    }

    public float getBollLineSize() {
        return 2;
    }

    /**
     * 24 px, not scaled for screen density.
     */
    public float getYLabelSize() {
        return 24;
    }

    public int getAxisColor() {
        return 0xFFCCCCCC;
    }

    /** 阳线（收盘不低于开盘） */
    public int getIncreasingColor() {
        // Opaque red for rising bars, with green below for falling ones.
        return 0xFFE93030;
    }

    /** 阴线 */
    public int getDecreasingColor() {
        return 0xFF1BA81B;
    }

    public int getMa5Color() {
        return 0xFFF5A623;
    }

    public int getMa10Color() {
        return 0xFF4A90E2;
    }

    public int getMa20Color() {
        return 0xFFBD10E0;
    }

    public int getBollMidLineColor() {
        return 0xFF888888;
    }

    public int getBollUpperLineColor() {
        return 0xFFF5A623;
    }

    public int getBollLowerLineColor() {
        return 0xFF4A90E2;
    }

    public int getYLabelColor() {
        return 0xFF333333;
    }

    public YLabelAlign getYLabelAlign() {
        return YLabelAlign.LEFT;
    }
}
