/*
 * Push stand-in: an obfuscated token source; like FirebaseMessaging here, it always fails.
 */
package com.google.firebase.messaging;

public class l_2 extends FirebaseMessaging {
}
