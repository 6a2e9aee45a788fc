package com.onesignal;

/**
 * Stand-in: the push service's notification controller: a the notification store, b its logger;
 * a_2 receives whether a notification is already stored.
 */
public final class b2_2 {
    public interface a_2 {
        void a(boolean duplicate);
    }

    public final NotificationStore a;
    public final e_2 b;

    public b2_2(NotificationStore store, e_2 logger) {
        this.a = store;
        this.b = logger;
    }
}
