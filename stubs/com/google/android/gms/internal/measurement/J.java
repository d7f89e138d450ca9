/*
 * Stand-in: the event engine's failure.
 */
package com.google.android.gms.internal.measurement;

public class J extends Exception {
}
