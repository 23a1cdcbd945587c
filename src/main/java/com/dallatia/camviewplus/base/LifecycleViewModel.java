/*
 * Turns lifecycle events into one onDestroy hook: registered as an observer on a LifecycleOwner,
 * it ignores every event but ON_DESTROY and passes that owner on.
 */
package com.dallatia.camviewplus.base;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;

/**
 * A view model that follows its screen's lifecycle once added to it
 * (getLifecycle().addObserver(model)): onDestroy runs when the screen is destroyed.
 */
public class LifecycleViewModel implements GenericLifecycleObserver {

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            onDestroy(source);
        }
    }

    /**
     * Does nothing here; subclasses override it and get the owner that is being destroyed.
     */
    public void onDestroy(@NonNull LifecycleOwner lifecycleOwner) {
    }
}
