/*
 * Keeps a class that has thrown from running again: once handle() took its Throwable, the class
 * counts as crashing.
 */
package safety

import android.util.Log
import java.util.Collections

object CrashGuard {
    private val crashing = Collections.synchronizedSet(HashSet<Class<*>>())

    fun isCrashing(type: Class<*>): Boolean = crashing.contains(type)

    fun handle(type: Class<*>, error: Throwable) {
        crashing.add(type)
        Log.e("CrashGuard", "${type.name} stopped after an error", error)
    }
}
