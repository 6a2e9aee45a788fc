/*
 * Robolectric test that stores one notification id in a real database. It then asks a2_2 about
 * that id and about a new one, each on its own thread, and checks both answers and the one log
 * line.
 */
package library;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;

import com.onesignal.NotificationStore;
import com.onesignal.a2_2;
import com.onesignal.b2_2;
import com.onesignal.e_2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** a2_2: whether a push notification id is already stored. */
@RunWith(RobolectricTestRunner.class)
public class DuplicateNotificationTest {

    @Test
    public void storedIdIsReportedAndLoggedAsDuplicateNewIdIsNot() throws Exception {
        NotificationStore store = new NotificationStore(RuntimeEnvironment.getApplication(), "notifications.db");
        ContentValues row = new ContentValues();
        row.put("notification_id", "known");
        // The row is inserted straight into the notification table, so the known id exists before
        // any lookup.
        store.getWritableDatabase().insert("notification", null, row);
        b2_2 controller = new b2_2(store, new e_2());
        List<Boolean> answers = new ArrayList<>();
        runInBackground(new a2_2(controller, "known", answers::add));
        // This id has to come back false: a lookup that pasted it into SQL text would match every
        // row and answer true.
        runInBackground(new a2_2(controller, "new' OR '1'='1", answers::add));
        store.close();

        // Each thread is joined before the next one starts, so the answers arrive in call order.
        assertEquals(List.of(true, false), answers);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(e_2.TAG);
        // Only the duplicate writes a log entry; the new id adds nothing under this tag.
        assertEquals(1, logs.size());
        assertEquals("Notification notValidOrDuplicated with id duplicated, duplicate FCM message received, "
                + "skip processing of known", logs.get(0).msg);
    }

    private static void runInBackground(Runnable runnable) throws InterruptedException {
        Thread thread = new Thread(runnable);
        thread.start();
        // join waits at most ten seconds and does not fail on a timeout, so a stalled thread shows
        // up as a missing answer in the assertion.
        thread.join(10_000);
    }
}
