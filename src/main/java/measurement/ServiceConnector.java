/*
 * The connection to the measurement service (null while not connected), with the preferences,
 * consent and identity that its calls read and update.
 */
package measurement;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

public class ServiceConnector {

    public final RemoteService service;
    private final MeasurementHost host;
    private final Prefs prefs;
    private final Identity identity = new Identity();
    /** When the service was last used; the connection is dropped after a time without use. */
    public long lastUsed;

    public ServiceConnector(Context context, MeasurementHost host, RemoteService service) {
        this.host = host;
        this.service = service;
        this.prefs = new Prefs(context.getSharedPreferences("measurement.prefs", Context.MODE_PRIVATE));
    }

    public Prefs prefs() {
        return prefs;
    }

    public MeasurementLog log() {
        return host.log;
    }

    public Identity identity() {
        return identity;
    }

    public ParamUtils utils() {
        return host.utils;
    }

    public void refreshTimeout() {
        lastUsed = SystemClock.elapsedRealtime();
    }

    public static class Prefs {

        private final SharedPreferences preferences;
        public final StringPref appInstanceId;

        Prefs(SharedPreferences preferences) {
            this.preferences = preferences;
            this.appInstanceId = new StringPref(preferences, "app_instance_id");
        }

        public Consent consent() {
            return new Consent(preferences);
        }
    }

    /** Consent per type, stored under the type's name; granted unless denied. */
    public static class Consent {

        private final SharedPreferences preferences;

        Consent(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public boolean isGranted(ConsentType type) {
            return preferences.getBoolean(type.name(), true);
        }
    }

    public static class StringPref {

        private final SharedPreferences preferences;
        private final String key;

        StringPref(SharedPreferences preferences, String key) {
            this.preferences = preferences;
            this.key = key;
        }

        public void set(String value) {
            preferences.edit().putString(key, value).apply();
        }
    }

    public static class Identity {

        public volatile String appInstanceId;

        public void setAppInstanceId(String id) {
            appInstanceId = id;
        }
    }
}
