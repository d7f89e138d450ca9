/*
 * Event names and their translations between the app and the event engine.
 */
package measurement;

public final class EventNames {

    /** App event names that the engine knows under another name, and those names; none so far. */
    public static final String[] sourceNames = {};
    public static final String[] targetNames = {};

    private EventNames() {
    }

    /** The entry of target at the index where source holds name, or null when source lacks it. */
    public static String translate(String name, String[] source, String[] target) {
        for (int index = 0; index < Math.min(source.length, target.length); index++) {
            if (source[index].equals(name)) {
                return target[index];
            }
        }
        return null;
    }
}
