/*
 * String helpers.
 */
package base;

public final class TextUtil {

    private TextUtil() {
    }

    /**
     * Joins the three strings in order; a null argument appears as "null".
     */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
