/*
 * One level of the measurement log.
 */
package measurement;

import android.util.Log;

/**
 * Writes messages to the Android log under the tag "FA" at one fixed priority; logValues("msg", 1,
 * 2) writes "msg, 1, 2".
 */
public class LogChannel {

    private final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "FA", message);
    }

    public void logValue(Object value, String message) {
        log(message + ", " + value);
    }

    public void logValues(Object first, Object second, String message) {
        log(message + ", " + first + ", " + second);
    }
}
