/*
 * Completes a Task once, with a result or an exception.
 */
package tasks

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class CompletionSource {
    private val source = TaskCompletionSource<Any?>()

    val task: Task<Any?> get() = source.task

    fun setResult(result: Any?) = source.setResult(result)

    fun setException(e: Exception) = source.setException(e)
}
