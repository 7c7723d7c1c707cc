/*
 * Abstract factory that picks a node view binder for each view type.
 */
package com.velroria.ztl.treeview.base;

import android.view.View;

public abstract class BaseNodeViewFactory {

    public abstract BaseNodeViewBinder getNodeViewBinder(View view, int viewType);

}
