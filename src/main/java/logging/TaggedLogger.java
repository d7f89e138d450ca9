/*
 * A logger that writes to the Android log under one tag.
 */
package logging;

import android.util.Log;

import java.util.Arrays;

public class TaggedLogger {

    private final String tag;

    public TaggedLogger(String tag) {
        this.tag = tag;
    }

    public void error(String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public void logError(String message, Object[] values) {
        Log.e(tag, message + Arrays.toString(values));
    }
}
