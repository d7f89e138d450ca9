/*
 * Stand-in for an obfuscated string helper: whether a class name holds the given part.
 */
package kotlin.text;

public final class y_2 {

    private y_2() {
    }

    public static boolean f(String name, String part) {
        return name.contains(part);
    }
}
