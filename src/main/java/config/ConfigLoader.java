/*
 * Applies configuration read from JSON files.
 */
package config;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public final class ConfigLoader {

    private ConfigLoader() {
    }

    /**
     * Passes the config to the listener on the caller's thread, without reading or changing it.
     */
    public static void apply(JSONObject config, ConfigListener listener, Context context) {
        listener.onConfigApplied(config);
    }

    /**
     * Logs at error level under the tag ConfigLoader, with the message after a fixed prefix.
     */
    public static void logError(String message) {
        Log.e("ConfigLoader", "Could not read the configuration: " + message);
    }
}
