/*
 * Push stand-in: the obfuscated user manager of the push SDK. It keeps the identity and
 * subscription models it is given; it reaches no server.
 */
package com.onesignal.internal;

public class c_2 {

    public com.onesignal.user.internal.e_2.a_2 identity;
    public com.onesignal.user.internal.d_2.a_2 subscription;

    public static void a(c_2 manager, com.onesignal.user.internal.e_2.a_2 model) {
        if (manager != null) {
            manager.identity = model;
        }
    }

    public static void b(c_2 manager, com.onesignal.user.internal.d_2.a_2 model) {
        if (manager != null) {
            manager.subscription = model;
        }
    }
}
