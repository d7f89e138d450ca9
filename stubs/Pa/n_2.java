/*
 * Flutter stand-in: the obfuscated stream handler the event channel calls; it hands listen and
 * cancel to B2.l_2.
 */
package Pa;

import B2.l_2;

import za.i_2;

public class n_2 {

    private final l_2 handler;

    public n_2(l_2 handler) {
        this.handler = handler;
    }

    public void onListen(Object arguments, i_2.Sink sink) {
        handler.onListen(sink);
    }

    public void onCancel(Object arguments) {
        handler.onCancel();
    }
}
