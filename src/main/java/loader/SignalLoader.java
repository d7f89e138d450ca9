/*
 * Loads a signal for a request by running its query.
 */
package loader;

import android.content.Context;

import app.runner.TaskRunner;

import request.RequestSpec;

import signals.SignalCallback;

public final class SignalLoader {

    private SignalLoader() {
    }

    public static void load(Context context, RequestSpec spec, SignalCallback callback) {
        new TaskRunner(context, spec, callback, 23, false).run();
    }
}
