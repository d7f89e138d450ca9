/*
 * Stand-in: builds a set of event parameters; c() copies the message once it was built, so a
 * built message is never changed.
 */
package com.google.android.gms.internal.measurement;

public class f1_2 {

    public Object e = new g1_2();
    private boolean built;

    public void c() {
        if (built) {
            g1_2 copy = new g1_2();
            copy.params.addAll(((g1_2) e).params);
            copy.timestamp = ((g1_2) e).timestamp;
            e = copy;
            built = false;
        }
    }

    public void e(i1_2 param) {
        c();
        ((g1_2) e).params.add(param.param);
    }

    public Object a() {
        built = true;
        return e;
    }
}
