/*
 * Wraps a single MyKLineView created in code and stretched to fill the frame, so callers reach the
 * chart through getKLineView rather than from the layout XML.
 */
package com.velroria.ztl.MyLine;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The K-line screen part: a MyKLineView filling the layout.
 */
public class MyInteractiveKLineLayout extends FrameLayout {
    private final MyKLineView kLineView;

    public MyInteractiveKLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        kLineView = new MyKLineView(context);
        addView(kLineView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public MyKLineView getKLineView() {
        return kLineView;
    }
}
