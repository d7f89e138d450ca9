/*
 * Consent stand-in: tells a listener that consent information was updated (kind 3).
 */
package com.google.android.gms.internal.consent_sdk;

import consent.ConsentListener;

public class h_2 implements Runnable {

    private final int kind;
    private final ConsentListener listener;

    public h_2(int kind, ConsentListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (kind == 3) {
            listener.onUpdated();
        }
    }
}
