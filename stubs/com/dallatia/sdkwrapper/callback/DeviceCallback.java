/*
 * Stand-in for the recorder SDK's device callback (com.dallatia.sdkwrapper, see DeviceSdk): the
 * SDK calls it from its own thread with connection states and the messages a recorder sends.
 */
package com.dallatia.sdkwrapper.callback;

public interface DeviceCallback {
    /** A connection state, as JSON {"status": "success" | "user or password error" | ...}. */
    void connction_callback_process(String param);

    /** A message of the given type sent by the recorder; param is its JSON text. */
    void alarm_callback_process(String type, String param);
}
