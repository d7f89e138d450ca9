/*
 * Stand-in: an obfuscated class whose class object serves as a lock.
 */
package com.google.android.gms.internal.measurement;

public class Q_2 {
}
