/*
 * The host activity: keeps the back dispatchers that want its back-invocation events.
 */
package activity

import android.app.Activity

/** Receives the activity's back invocations. */
class BackDispatcher

open class HostActivity : Activity() {
    val backObservers = mutableListOf<BackDispatcher>()

    fun addObserverForBackInvoker(dispatcher: BackDispatcher) {
        backObservers.add(dispatcher)
    }
}
