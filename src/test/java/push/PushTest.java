/*
 * Launches MainActivity the way the launcher does, for a user with CheckUser already stored and
 * with i3_2.o set to true beforehand. It checks that startup puts a PushHandler into i3_2.n, sets
 * i3_2.o back to false and starts MainActivity a second time.
 */
package push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.onesignal.i3_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import winds.velnetro.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    @Test
    public void openedNotificationWaitingAtStartBringsActivityUp() {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so CheckUser is stored before the activity reads the
        // preferences during setup.
        app.getSharedPreferences("sharedAllPrefsConst", Context.MODE_PRIVATE).edit().putBoolean("CheckUser", true).commit();
        i3_2.o = true;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity.class)).setup().get();
        assertTrue(i3_2.n instanceof PushHandler);
        assertFalse(i3_2.o);
        // The next started activity is MainActivity itself, so the launch reopens the app's own
        // entry screen rather than another component.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
