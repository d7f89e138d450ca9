/*
 * Ads stand-in: the obfuscated JavaScript ad-session service; it keeps the open sessions by id
 * and measures nothing.
 */
package B1;

import h4.c_2;

import java.util.HashMap;

public class h_2 {

    public final HashMap<String, c_2> v = new HashMap<>();

    /** Starts a session under the given id. */
    public static void V(h_2 service, String sessionId) {
        service.v.put(sessionId, new c_2());
    }
}
