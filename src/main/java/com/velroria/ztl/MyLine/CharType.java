/*
 * Holds string constants for chart periods and for chart and indicator types. The two
 * source-retained @StringDef annotations let lint check that a String marked Period or Types is
 * one of the listed constants; they have no effect at runtime.
 */
package com.velroria.ztl.MyLine;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CharType {
    public static final String DAY = "Day";
    public static final String WEEK = "Week";
    public static final String MONTH = "Month";
    public static final String MIN1 = "1Min";
    public static final String MIN5 = "5Min";
    public static final String MIN15 = "15Min";
    public static final String MIN30 = "30Min";
    public static final String MIN60 = "60Min";
    public static final String MIN120 = "120Min";

    public static final String FS = "fs";
    public static final String FSDAY5 = "day5fs";
    public static final String VOL = "VOL";
    public static final String MACD = "MACD";
    public static final String KDJ = "KDJ";
    public static final String RSI = "RSI";
    public static final String BOLL = "BOLL";
    /**
     * Only the first nine constants are valid as Period; the rest form Types.
     */
    @StringDef({DAY,WEEK,MONTH,MIN1,MIN5,MIN15,MIN30,MIN60,MIN120})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Period {}
    @StringDef({FS,FSDAY5,VOL,MACD,KDJ,RSI,BOLL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Types{}
}
