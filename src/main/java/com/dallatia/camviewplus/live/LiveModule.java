/*
 * Dagger module for the live screen: provides the activity passed in as the Context, and builds a
 * SnapShotUtil on that Context.
 */
package com.dallatia.camviewplus.live;

import android.app.Activity;
import android.content.Context;

import com.dallatia.camviewplus.utils.SnapShotUtil;

import dagger.Module;
import dagger.Provides;

/**
 * What the live screen's view models are given: the activity as their Context (it shows their
 * dialogs and starts activities) and the SnapShotUtil that shows captures over it.
 */
@Module
public class LiveModule {
    private final Activity mActivity;

    public LiveModule(Activity activity) {
        mActivity = activity;
    }

    @Provides
    Context provideContext() {
        return mActivity;
    }

    @Provides
    SnapShotUtil provideSnapShotUtil(Context context) {
        // The method has no scope annotation, so every injection gets its own SnapShotUtil.
        return new SnapShotUtil(context);
    }
}
