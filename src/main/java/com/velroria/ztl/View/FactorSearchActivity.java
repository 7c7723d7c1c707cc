/*
 * Declares a screen whose getContentId returns 0 and which adds no behaviour of its own.
 */
package com.velroria.ztl.View;

import com.velroria.ztl.Base.BaseActivity;

/**
 * 因子库搜索页面
 */

public class FactorSearchActivity extends BaseActivity {

    @Override
    protected int getContentId() {
        return 0;
    }

}
