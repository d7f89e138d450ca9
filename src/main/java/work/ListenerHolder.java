/*
 * Holds a listener that may be cleared before queued work runs.
 */
package work;

public class ListenerHolder {

    public volatile Object listener;
}
