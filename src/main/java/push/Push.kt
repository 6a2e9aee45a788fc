package push

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.onesignal.i3_2

/** Brings the activity up when a push notification is opened. */
class PushHandler(val activity: Activity) : i3_2.OpenedHandler {
    override fun notificationOpened() {
        activity.startActivity(
            Intent(activity, activity.javaClass)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        )
    }
}

/** Registers the app's push id with the push service. */
fun sendOneSignalId(id: String, context: Context, activity: Activity) {
    i3_2.register(id)
}
