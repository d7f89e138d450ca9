/*
 * Runs the tasks given to it one at a time, in order, on an underlying executor.
 */
package executor

import dispatch.DispatchTask
import java.util.ArrayDeque
import java.util.concurrent.Executor

class QueuedExecutor(private val executor: Executor) : Executor {
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    @Synchronized
    override fun execute(command: Runnable) {
        tasks.offer(DispatchTask(this, 20, command))
        if (active == null) scheduleNext()
    }

    @Synchronized
    fun scheduleNext() {
        active = tasks.poll()
        active?.let { executor.execute(it) }
    }
}
