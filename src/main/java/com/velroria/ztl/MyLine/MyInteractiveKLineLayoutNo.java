package com.velroria.ztl.MyLine;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The K-line part of the concept chart; the same view as MyInteractiveKLineLayout.
 */
public class MyInteractiveKLineLayoutNo extends MyInteractiveKLineLayout {

    public MyInteractiveKLineLayoutNo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
