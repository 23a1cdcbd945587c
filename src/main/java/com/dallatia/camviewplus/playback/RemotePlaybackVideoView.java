/*
 * Binds one playback cell's widgets to its RemotePlaybackViewModel. setViewModel registers one
 * callback on thirteen observables and wires the sleep, fisheye and stream clicks to the view
 * model. refresh then redraws every widget from the view model's current values. Any observable
 * change redraws the whole cell, always on the main thread. The OpenGLSurfaceView is only held
 * here, for others to get and set.
 */
package com.dallatia.camviewplus.playback;

import android.content.Context;
import android.databinding.Observable;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.opengl.OpenGLSurfaceView;

/**
 * One cell of the remote playback screen: the video (an OpenGLSurfaceView its view model puts in
 * beneath the rest), the channel name, play mode, record mark, progress, status and sleep texts
 * and the tools (fisheye, main/sub stream), shown as its RemotePlaybackViewModel's observables say.
 * A tap on the sleep text plays again.
 */
public class RemotePlaybackVideoView extends RelativeLayout {
    private OpenGLSurfaceView openGLSurfaceView;
    private RemotePlaybackViewModel viewModel;
    /**
     * One callback is shared by all the observables: whichever one changed, the whole cell is
     * redrawn, so propertyId is ignored.
     */
    private final Observable.OnPropertyChangedCallback refresh = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // The view model's timers change it from their own threads.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                refresh();
            } else {
                // post queues refresh on the view's UI thread, because widgets may only be touched
                // on that thread.
                post(RemotePlaybackVideoView.this::refresh);
            }
        }
    };

    public RemotePlaybackVideoView(Context context) {
        super(context);
        inflate(context, R.layout.item_playback_video, this);
        setBackgroundResource(R.drawable.live_video_stopped);
    }

    public void setViewModel(RemotePlaybackViewModel vm) {
        // viewModel is assigned before the callback is registered, so refresh, which reads it
        // without a null check, never runs while it is unset.
        viewModel = vm;
        for (Observable o : new Observable[]{vm.channelName, vm.progressVisible, vm.recordImageVisible, vm.fishEyeButtonVisible,
                vm.fishEyeOn, vm.statusVisible, vm.statusText, vm.subStreamOn, vm.doubleStreamVisible, vm.playModeVisible,
                vm.playModeText, vm.toolsVisible, vm.sleepVisible}) {
            o.addOnPropertyChangedCallback(refresh);
        }
        findViewById(R.id.tv_sleep).setOnClickListener(v -> vm.onClickStart());
        findViewById(R.id.tv_fisheye).setOnClickListener(v -> vm.onClickFishEye());
        findViewById(R.id.tv_stream).setOnClickListener(v -> vm.playbackChangeStream());
        // Draws the current state at once, because the callback fires only on later changes.
        refresh();
    }

    private void refresh() {
        RemotePlaybackViewModel vm = viewModel;
        // The channel name is always shown, while the other texts follow their own visible flags.
        text(R.id.tv_channel_name, vm.channelName.get(), true);
        text(R.id.tv_play_mode, vm.playModeText.get(), vm.playModeVisible.get());
        text(R.id.tv_status, vm.statusText.get(), vm.statusVisible.get());
        show(R.id.tv_record_mark, vm.recordImageVisible.get());
        show(R.id.pb_progress, vm.progressVisible.get());
        show(R.id.tv_sleep, vm.sleepVisible.get());
        show(R.id.ll_tools, vm.toolsVisible.get());
        show(R.id.tv_fisheye, vm.fishEyeButtonVisible.get());
        show(R.id.tv_stream, vm.doubleStreamVisible.get());
        findViewById(R.id.tv_fisheye).setBackgroundResource(vm.fishEyeOn.get() ? R.drawable.live_tool_on : R.drawable.live_tool_off);
        // subStreamOn: the main stream plays, the button switches to the sub stream.
        ((TextView) findViewById(R.id.tv_stream)).setText(vm.subStreamOn.get() ? R.string.PLAYBACK_SUB_STREAM : R.string.PLAYBACK_MAIN_STREAM);
    }

    private void text(int id, String text, boolean visible) {
        ((TextView) findViewById(id)).setText(text);
        show(id, visible);
    }

    private void show(int id, boolean visible) {
        // GONE, not INVISIBLE, so a hidden widget takes no room in the layout.
        findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public OpenGLSurfaceView getOpenGLSurfaceView() {
        return openGLSurfaceView;
    }

    public void setOpenGLSurfaceView(OpenGLSurfaceView view) {
        openGLSurfaceView = view;
    }
}
