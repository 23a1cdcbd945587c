/*
 * Stand-in for the push services a device's push is registered with (the maker's push server,
 * Baidu push, GCM/Firebase messaging, TUTK push): in-process, no network. A registration ties a
 * device's push ID of one push type to an app install's token and that install's receiver;
 * deliver() is the device sending an alarm: the message goes to every install registered for it;
 * registered() is the device asking whether any install is.
 */
package com.dallatia.pushserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PushServer {
    /** The app side of a registration: gets the messages pushed to it. */
    public interface Receiver {
        void onMessage(String message);
    }

    private static final Map<String, Map<String, Receiver>> REGISTRATIONS = new HashMap<>();

    private PushServer() {
    }

    /** Registers token for the device; false (nothing registered) for an empty push ID or token. */
    public static synchronized boolean register(int pushType, String pushId, String token, Receiver receiver) {
        if (pushId == null || pushId.isEmpty() || token == null || token.isEmpty()) {
            return false;
        }
        REGISTRATIONS.computeIfAbsent(pushType + "/" + pushId, k -> new HashMap<>()).put(token, receiver);
        return true;
    }

    /** Returns whether token was registered for the device. */
    public static synchronized boolean unregister(int pushType, String pushId, String token) {
        Map<String, Receiver> tokens = REGISTRATIONS.get(pushType + "/" + pushId);
        return tokens != null && tokens.remove(token) != null;
    }

    /** Returns whether any install holds a registration for the device. */
    public static synchronized boolean registered(int pushType, String pushId) {
        Map<String, Receiver> tokens = REGISTRATIONS.get(pushType + "/" + pushId);
        return tokens != null && !tokens.isEmpty();
    }

    /** The device sends message; returns to how many installs it was pushed. */
    public static int deliver(int pushType, String pushId, String message) {
        List<Receiver> receivers;
        synchronized (PushServer.class) {
            Map<String, Receiver> tokens = REGISTRATIONS.get(pushType + "/" + pushId);
            receivers = tokens == null ? new ArrayList<>() : new ArrayList<>(tokens.values());
        }
        for (Receiver receiver : receivers) {
            receiver.onMessage(message);
        }
        return receivers.size();
    }
}
