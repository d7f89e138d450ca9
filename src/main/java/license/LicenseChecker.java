/*
 * Asks the licence server whether the application is licensed and hands the verdict to the
 * callback; kind 13 is a TaskRunner whose session records it.
 */
package license;

import android.app.Application;

import app.runner.TaskRunner;

import config.Session;

import hosts.HostRef;

public class LicenseChecker {

    private final Application application;
    private final HostRef callback;

    public LicenseChecker(Application application, HostRef callback) {
        this.application = application;
        this.callback = callback;
    }

    public void check() {
        boolean licensed = LicenseServer.verify(application.getPackageName());
        if (!licensed) {
            LicenseLog.logger.error("Application is not licensed", null);
        }
        if (callback.kind == 13) {
            ((Session) ((TaskRunner) callback.host).extra).licensed = licensed;
        }
    }
}
