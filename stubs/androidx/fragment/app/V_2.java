/*
 * Obfuscated fragment manager (outside code, not served): the queue of pending permission
 * requests and the store of active fragments by id.
 */
package androidx.fragment.app;

import java.util.ArrayDeque;
import java.util.HashMap;

public class V_2 {

    public final ArrayDeque<Object> F = new ArrayDeque<>();
    public final Store c = new Store();

    public static class Store {

        public final HashMap<String, Fragment> active = new HashMap<>();

        public Fragment g(String who) {
            return active.get(who);
        }
    }
}
