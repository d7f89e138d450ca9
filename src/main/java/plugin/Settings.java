/*
 * Settings handed to the plugin.
 */
package plugin;

import java.util.Map;

public class Settings {

    public final Map<String, Object> values;

    public Settings(Map<String, Object> values) {
        this.values = values;
    }
}
