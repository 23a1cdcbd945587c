/*
 * Dagger generates DaggerPlaybackComponent from this interface; the playback fragment calls its
 * create() once per view to get its fisheye view model.
 */
package com.dallatia.camviewplus.playback;

import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel;

import dagger.Component;

/**
 * Gives the remote playback screen its fisheye view model (with the FishEyeController it sends
 * the views through).
 */
@Component
public interface PlaybackComponent {
    FishEyeViewModel fishEyeViewModel();
}
