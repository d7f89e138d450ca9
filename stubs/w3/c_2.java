/*
 * Obfuscated precondition helper (outside code, not served).
 */
package w3;

public final class c_2 {

    private c_2() {
    }

    /** Throws NullPointerException for null, else returns the value. */
    public static Object D(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
