/*
 * The event engine configs per package and the engines loaded for them.
 */
package measurement;

import com.google.android.gms.internal.measurement.S0_2;

import java.util.HashMap;
import java.util.Map;

public class ConfigStore {

    public final Map<String, S0_2> configs = new HashMap<>();
    public final Engines engines = new Engines();

    public static class Engines {

        public final Map<String, Object> loaded = new HashMap<>();

        /** The engine loaded for the package, or null. */
        public Object load(String packageName) {
            return loaded.get(packageName);
        }
    }
}
