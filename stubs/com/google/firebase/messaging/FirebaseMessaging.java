/*
 * Push stand-in: there is no messaging server here, so asking for a token always fails.
 */
package com.google.firebase.messaging;

import java.io.IOException;

public class FirebaseMessaging {

    public Object a() throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
}
