/*
 * A future whose value is set once: a result, or a CancelledState once cancelled.
 */
package futures

class CancelledState(val interrupted: Boolean)

open class BaseFuture {
    @Volatile
    @JvmField
    var value: Any? = null

    @Synchronized
    fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        if (value != null) return false
        value = CancelledState(mayInterruptIfRunning)
        return true
    }
}

class ResultFuture : BaseFuture()
