package com.velroria.ztl.MyMarketView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The vertical scroll view of the market lists; the screens load the next page when a touch on it
 * ends at the bottom.
 */
public class LoadmoreScrollView extends ScrollView {

    public LoadmoreScrollView(Context context) {
        super(context);
    }

    public LoadmoreScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
