/*
 * The lifecycle state reached (0 none, 1 created, 2 started, 3 resumed, 4 stopped) and the saved
 * state bundle, if any.
 */
package lifecycle;

public class StateHolder {

    public int state;
    public Object savedState;
}
