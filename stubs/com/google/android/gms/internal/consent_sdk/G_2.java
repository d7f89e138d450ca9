/*
 * Consent stand-in: a handler of consent form actions; the consent SDK isn't served, so it
 * handles none, on the calling thread.
 */
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.Executor;

import org.json.JSONObject;

public class G_2 {

    public Executor zza() {
        return Runnable::run;
    }

    /** Whether the action was handled. */
    public boolean zzb(String action, JSONObject args) {
        return false;
    }
}
