/*
 * The app that measurement data belongs to.
 */
package measurement;

public class AppInfo {

    public final String packageName;
    public final String appId;

    public AppInfo(String packageName, String appId) {
        this.packageName = packageName;
        this.appId = appId;
    }
}
