package app.ui

import android.os.Handler
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/** A coroutine dispatcher that runs its blocks on a thread's Handler. */
abstract class HandlerContextBase : CoroutineDispatcher()

class AsyncHandlerContext(val handler: Handler) : HandlerContextBase() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }
}
