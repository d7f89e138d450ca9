/*
 * Runs requests, jobs and batches on the calling thread and reports each outcome; finished counts
 * the runs that succeeded.
 */
package work;

import base.Completer;

import lifecycle.Listener;

import requests.Request;

public class Coordinator {

    public int finished;

    public static void runRequest(Coordinator coordinator, Request request, Listener listener) {
        Object result;
        try {
            result = request.call.call();
        } catch (Exception e) {
            listener.onError(e);
            return;
        }
        coordinator.finished++;
        listener.onResult(result);
    }

    public static void runJob(Coordinator coordinator, Job job, Completer completer) {
        if (ran(job, completer)) {
            coordinator.finished++;
            completer.complete(null);
        }
    }

    /** Stops at the first failing job; on success the result is the number of jobs run. */
    public static void runBatch(Coordinator coordinator, Batch batch, Completer completer) {
        for (Job job : batch.jobs) {
            if (!ran(job, completer)) {
                return;
            }
        }
        coordinator.finished++;
        completer.complete(batch.jobs.size());
    }

    /** Runs the job; a failure goes to the completer. */
    private static boolean ran(Job job, Completer completer) {
        try {
            job.body.run();
            return true;
        } catch (RuntimeException e) {
            completer.fail(e);
            return false;
        }
    }
}
