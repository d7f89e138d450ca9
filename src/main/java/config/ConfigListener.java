/*
 * Told about a configuration that was read and applied.
 */
package config;

import org.json.JSONObject;

public interface ConfigListener {

    void onConfigApplied(JSONObject config);
}
