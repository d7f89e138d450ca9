/*
 * Normalizes event parameter values and hands results on.
 */
package measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.W_2;

public class ParamUtils {

    /**
     * The value as a String, Long or Double (booleans as 1 or 0), or null when it has none of
     * these types and is dropped.
     */
    public Object normalize(Object value, String name) {
        if (value instanceof String || value instanceof Long || value instanceof Double) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1L : 0L;
        }
        return null;
    }

    /** Puts a normalized value under the name with its own type. */
    public void put(Bundle bundle, String name, Object value) {
        if (value instanceof Long) {
            bundle.putLong(name, (Long) value);
        } else if (value instanceof Double) {
            bundle.putDouble(name, (Double) value);
        } else if (value != null) {
            bundle.putString(name, value.toString());
        }
    }

    /** Hands the string, which may be null, to the receiver under the key "r". */
    public void deliverString(String value, W_2 receiver) {
        Bundle result = new Bundle();
        result.putString("r", value);
        receiver.a(result);
    }
}
