/*
 * The licence module of an application.
 */
package license;

import android.app.Application;

public class LicenseModule {

    public final Application application;

    public LicenseModule(Application application) {
        this.application = application;
    }
}
