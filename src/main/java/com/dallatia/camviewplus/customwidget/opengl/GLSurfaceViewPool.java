/*
 * Keeps one process-wide synchronized list of spare video views. obtain hands back one made with
 * the very same Context instance, or a new view, and recycle puts a view back once.
 */
package com.dallatia.camviewplus.customwidget.opengl;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the video views given back by stopped streams and hands them out again (to the same
 * screen's context).
 */
public class GLSurfaceViewPool {
    private static final List<OpenGLSurfaceView> POOL = new ArrayList<>();

    public static synchronized OpenGLSurfaceView obtain(Context context) {
        for (OpenGLSurfaceView view : POOL) {
            if (view.getContext() == context) {
                // Removing while iterating is fine here only because the method returns right
                // after.
                POOL.remove(view);
                return view;
            }
        }
        return new OpenGLSurfaceView(context);
    }

    public static synchronized void recycle(OpenGLSurfaceView view) {
        if (view != null && !POOL.contains(view)) {
            POOL.add(view);
        }
    }
}
