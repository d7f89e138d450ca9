/*
 * Offers a consent form action to a handler as a call (kind 9); the answer is whether it was
 * handled.
 */
package work;

import com.google.android.gms.internal.consent_sdk.G_2;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class ActionCall implements Callable<Boolean> {

    private final G_2 handler;
    private final String action;
    private final JSONObject args;
    private final int kind;

    public ActionCall(G_2 handler, String action, JSONObject args, int kind) {
        this.handler = handler;
        this.action = action;
        this.args = args;
        this.kind = kind;
    }

    @Override
    public Boolean call() {
        return kind == 9 && handler.zzb(action, args);
    }
}
