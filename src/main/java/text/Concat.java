/*
 * String building helpers.
 */
package text;

public final class Concat {

    private Concat() {
    }

    /** The prefix followed by the number, for example "at index 2". */
    public static String withPrefix(int number, String prefix) {
        return prefix + number;
    }
}
