/*
 * Completes a Task once, with a result or an exception.
 */
package tasks

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import completion.TaskSource

class CompletionSource : TaskSource {
    private val source = TaskCompletionSource<Any?>()

    val task: Task<Any?> get() = source.task

    override fun setResult(result: Any?) = source.setResult(result)

    override fun setException(e: Exception) = source.setException(e)
}
