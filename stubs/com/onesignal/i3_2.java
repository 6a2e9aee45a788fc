package com.onesignal;

/**
 * Stand-in for the push service: it keeps the handler for opened notifications (n), whether an
 * opened notification waits for it (o), and the id the app registers.
 */
public final class i3_2 {
    public interface OpenedHandler {
        void notificationOpened();
    }

    public static OpenedHandler n;
    public static boolean o;
    public static String registeredId;

    /** Hands a waiting opened notification to the handler. */
    public static void i() {
        if (o && n != null) {
            o = false;
            n.notificationOpened();
        }
    }

    public static void register(String id) {
        registeredId = id;
    }
}
