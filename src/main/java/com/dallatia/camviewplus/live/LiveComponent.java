/*
 * Dagger generates DaggerLiveComponent from this interface, and LiveFragment calls inject to fill
 * its @Inject fields.
 */
package com.dallatia.camviewplus.live;

import dagger.Component;

/**
 * Injects the live screen (its LiveViewModel and what that needs), from a LiveModule.
 */
@Component(modules = LiveModule.class)
public interface LiveComponent {
    void inject(LiveFragment fragment);
}
