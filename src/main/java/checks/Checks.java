/*
 * Argument checks used before work starts.
 */
package checks;

import android.text.TextUtils;

public final class Checks {

    private Checks() {
    }

    /** Returns the string, or throws IllegalArgumentException when it is null or empty. */
    public static String notEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    /** Returns the reference, or throws NullPointerException when it is null. */
    public static <T> T notNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
