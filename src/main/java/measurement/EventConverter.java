/*
 * Converts events and parameters between bundles, maps, engine events and messages.
 */
package measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.d_2;
import com.google.android.gms.internal.measurement.i1_2;

import java.util.HashMap;
import java.util.Map;

public class EventConverter {

    /** Sets the parameter's value with the setter of its type; other types are left unset. */
    public void putValue(i1_2 param, Object value) {
        if (value instanceof String) {
            param.g((String) value);
        } else if (value instanceof Long) {
            param.h((Long) value);
        } else if (value instanceof Double) {
            param.i((Double) value);
        }
    }

    /** The bundle's entries as a map; null values are kept only when includeNulls is set. */
    public static HashMap<String, Object> toMap(Bundle bundle, boolean includeNulls) {
        HashMap<String, Object> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value != null || includeNulls) {
                map.put(key, value);
            }
        }
        return map;
    }

    /** An app event from an engine event. */
    public static Event toEvent(d_2 engineEvent) {
        Bundle bundle = new Bundle();
        ParamUtils utils = new ParamUtils();
        for (Map.Entry<String, Object> entry : engineEvent.c.entrySet()) {
            utils.put(bundle, entry.getKey(), utils.normalize(entry.getValue(), entry.getKey()));
        }
        return new Event(engineEvent.a, new EventParams(bundle), "app", engineEvent.b);
    }
}
