/*
 * Builds asynchronous Handlers for any Looper, choosing the creation route by SDK level, and keeps
 * one handler context on the main looper. The main-looper context is built through createHandler
 * when the object initializes.
 */
package app.ui

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandler {

    // Context bound to the main looper, or null when it cannot be created
    private val mainContext: HandlerContextBase? = runCatching {
        AsyncHandlerContext(createHandler(Looper.getMainLooper()))
    }.getOrNull()

    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        // From API 28 (P), the static createAsync factory is looked up by reflection and invoked
        // with a null receiver, because static methods take no instance.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        } else {
            // Below P, the hidden constructor with a boolean async flag is tried with true. If it
            // is absent, a plain Handler(looper) is returned, and its messages are not
            // asynchronous.
            try {
                val constructor = Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                constructor.newInstance(looper, null, true)
            } catch (ignored: NoSuchMethodException) {
                Handler(looper)
            }
        }
    }

    @Volatile
    private var choreographer: Choreographer? = null

}
