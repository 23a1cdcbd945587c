/*
 * Shows only whether a preview or playback id is bound, by switching its background between a
 * playing and a stopped drawable. It starts unbound.
 */
package com.dallatia.camviewplus.customwidget.opengl;

import android.content.Context;
import android.view.View;

import com.dallatia.camviewplus.R;

/**
 * Stand-in for the OpenGL view that draws the decoded frames of the preview or playback bound to
 * it: no renderer here, the view only shows by its colour whether a stream is bound (playing).
 */
public class OpenGLSurfaceView extends View {
    public OpenGLSurfaceView(Context context) {
        super(context);
        SetPreviewID(0);
    }

    /** Binds the view to a preview or playback id; 0 binds none. */
    public void SetPreviewID(long previewId) {
        // Any nonzero id, negative ones included, counts as bound.
        setBackgroundResource(previewId != 0 ? R.drawable.live_video_playing : R.drawable.live_video_stopped);
    }
}
