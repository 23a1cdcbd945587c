/*
 * A LinearLayoutManager built only through the context constructor, so it keeps that class's
 * default vertical, non-reversed layout.
 */
package com.dallatia.camviewplus.base.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/** The app's vertical list layout. */
public class RSLinearLayoutManager extends LinearLayoutManager {
    public RSLinearLayoutManager(Context context) {
        super(context);
    }
}
