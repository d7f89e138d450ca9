/*
 * The measurement service: handles events for apps and answers the remote calls in process.
 */
package measurement;

import android.os.Bundle;

import app.runner.TaskRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class MeasurementServiceImpl implements RemoteService {

    public final MeasurementCore core;
    private final Map<String, String> appInstanceIds = new HashMap<>();

    public MeasurementServiceImpl(MeasurementCore core) {
        this.core = core;
    }

    public void handleEvent(Event event, AppInfo app) {
        core.logEvent(event, app.packageName);
    }

    /** The app's instance id, made on the first request. */
    @Override
    public synchronized String getAppInstanceId(AppInfo app) {
        return appInstanceIds.computeIfAbsent(app.appId, key -> UUID.randomUUID().toString());
    }

    /** Stores the parameters as the app's default event parameters; call it off the main thread. */
    @Override
    public void setDefaultEventParameters(AppInfo app, Bundle parameters) {
        new TaskRunner(this, app.appId, parameters, 7, false).run();
    }
}
