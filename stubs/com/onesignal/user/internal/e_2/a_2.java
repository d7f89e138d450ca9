/*
 * Push stand-in: the obfuscated identity model of the push SDK.
 */
package com.onesignal.user.internal.e_2;

public class a_2 {
}
