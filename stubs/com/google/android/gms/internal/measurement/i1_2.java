/*
 * Stand-in: builds one event parameter message.
 */
package com.google.android.gms.internal.measurement;

public class i1_2 {

    final j1_2 param = new j1_2();

    public void f(String name) {
        param.name = name;
    }

    public void g(String value) {
        param.stringValue = value;
    }

    public void h(long value) {
        param.longValue = value;
    }

    public void i(double value) {
        param.doubleValue = value;
    }
}
