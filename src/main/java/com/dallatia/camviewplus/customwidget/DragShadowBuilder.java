/*
 * Passes the view unchanged to View.DragShadowBuilder, so the shadow is drawn from the view as it
 * looks.
 */
package com.dallatia.camviewplus.customwidget;

import android.view.View;

/**
 * The shadow of a device dragged from the device list: the view itself.
 */
public class DragShadowBuilder extends View.DragShadowBuilder {
    public DragShadowBuilder(View view) {
        super(view);
    }
}
