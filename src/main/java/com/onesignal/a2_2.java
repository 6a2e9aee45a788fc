/*
 * Checks whether a notification id already has a row in the "notification" table and reports the
 * answer to its callback.
 */
package com.onesignal;

import android.database.Cursor;

public final class a2_2 extends h_2 {

        public a2_2(b2_2 controller, String notificationId, b2_2.a_2 callback) {
            this.b = callback;
            this.c = controller;
            this.a = notificationId;
        }

        /**
         * Notification id that is bound as the single query argument.
         */
        public final String a;

        public final b2_2.a_2 b;
        public final b2_2 c;

        /**
         * Selects only the notification_id column. The cursor is closed before its result is used.
         * A match is logged as a duplicate before the callback receives true.
         */
        @Override
        public final void run() {
            super.run();
            Cursor cursor = c.a.h("notification", new String[]{"notification_id"}, "notification_id = ?", new String[]{a}, null);
            boolean moveToFirst = cursor.moveToFirst();
            cursor.close();
            if (moveToFirst) {
                ((e_2) c.b).a(android.support.v4.media.c_2.e("Notification notValidOrDuplicated with id duplicated, duplicate FCM message received, skip processing of ").append(a).toString());
            }
            b.a(moveToFirst);
        }
    }
