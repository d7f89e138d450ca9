/*
 * A reference to the object that hosts a callback; kind tells the caller role, for example 13
 * for the licence-check callback around a TaskRunner.
 */
package hosts;

public class HostRef {

    public final int kind;
    public final Object host;

    public HostRef(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }
}
