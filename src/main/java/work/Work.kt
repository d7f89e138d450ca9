/*
 * The work processor, told when a job has run, and a runner that holds the future of its result.
 */
package work

import futures.BaseFuture
import support.JobId

class JobProcessor {
    val running = mutableSetOf<JobId>()
    val needingReschedule = mutableSetOf<JobId>()

    @Synchronized
    fun onExecuted(id: JobId?, needsReschedule: Boolean) {
        if (id == null) return
        running.remove(id)
        if (needsReschedule) needingReschedule.add(id)
    }
}

class WorkRunner(val resultFuture: BaseFuture)
