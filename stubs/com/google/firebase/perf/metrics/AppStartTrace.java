/*
 * Performance stand-in: the app-start trace keeps the records it logs in memory and uploads
 * nothing.
 */
package com.google.firebase.perf.metrics;

import java.util.ArrayList;
import java.util.List;

import metrics.ProcessState;
import metrics.TraceRecord;

public class AppStartTrace {

    public final TraceLog e = new TraceLog();

    public static final class TraceLog {

        public final List<Object[]> logged = new ArrayList<>();

        public void log(TraceRecord record, ProcessState state) {
            logged.add(new Object[] {record, state});
        }
    }
}
