/*
 * Sends reports through an uploader and counts the failed attempts that the sender's backoff
 * grows with; rate is reports per minute and base the backoff factor.
 */
package reports;

import completion.TaskSource;

import java.util.concurrent.atomic.AtomicInteger;

import jobs.Report;

public class ReportQueue {

    public final State state = new State();
    public final double rate;
    public final double base;
    private final Uploader uploader;
    private int failures;

    public ReportQueue(double rate, double base, Uploader uploader) {
        this.rate = rate;
        this.base = base;
        this.uploader = uploader;
    }

    public static class State {

        /** Reports sent since the sender last reset it. */
        public final AtomicInteger counter = new AtomicInteger();
    }

    public interface Uploader {

        void upload(Report report) throws Exception;
    }

    /** Consecutive failed uploads. */
    public int attempts() {
        return failures;
    }

    /** Uploads the report and completes the source with it, or with the upload's failure. */
    public void send(Report report, TaskSource source) {
        state.counter.incrementAndGet();
        try {
            uploader.upload(report);
            failures = 0;
            source.setResult(report);
        } catch (Exception e) {
            failures++;
            source.setException(e);
        }
    }
}
