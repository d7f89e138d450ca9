/*
 * Payment stand-in: there is no payment service here, so every payment reply it gets is kept as
 * a failure; it never reports a payment as made.
 */
package com.razorpay.razorpay_flutter;

public class RazorpayDelegate {

    public String lastFailure;
    public final boolean paid = false;

    public static void a(RazorpayDelegate delegate, String reply) {
        if (delegate != null) {
            delegate.lastFailure = reply;
        }
    }
}
