/*
 * Runs measurement work on its own worker thread, off the main thread.
 */
package measurement;

import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WorkerScheduler {

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** Throws IllegalStateException when called on the main thread. */
    public void checkOnWorker() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void post(Runnable runnable) {
        executor.execute(runnable);
    }
}
