/*
 * How buffered app events are flushed: 0 automatically, 2 only when asked to.
 */
package common;

public final class FlushSettings {

    private static volatile int behavior;

    private FlushSettings() {
    }

    public static int behavior() {
        return behavior;
    }

    public static void setBehavior(int value) {
        behavior = value;
    }
}
