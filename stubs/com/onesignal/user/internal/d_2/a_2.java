/*
 * Push stand-in: the obfuscated subscription model of the push SDK.
 */
package com.onesignal.user.internal.d_2;

public class a_2 {
}
