/*
 * Wraps the SDK's alarm switch call in an RxJava Observable, so callers subscribe to get its
 * outcome.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.sdkwrapper.DeviceSdk;

import io.reactivex.Observable;

/**
 * Alarm settings of a recorder.
 */
public class AlarmFunctions {

    /**
     * Sets the recorder's alarm switch: emits the result code and completes, or fails when the
     * recorder refuses or the device is not logged in. The recorder reports the new state back.
     */
    public static Observable<Integer> setAlarmSwitch(RSDevice device, boolean on) {
        return Observable.create(emitter -> {
            LoginConnection connection = device.getmConnection();
            // A missing connection is mapped to -1, so it takes the same error path as a refused
            // call. Nothing runs until subscription, and each new subscriber sends the command
            // again.
            int result = connection == null ? -1 : DeviceSdk.setAlarmSwitch(connection.getSession(), on);
            if (result != 0) {
                emitter.onError(new IllegalStateException("alarm switch refused: " + result));
                return;
            }
            emitter.onNext(result);
            emitter.onComplete();
        });
    }
}
