/*
 * Obfuscated emoji editable factory (outside code, not served): the platform factory, shared
 * through b.
 */
package h0;

import android.text.Editable;

public class a_2 extends Editable.Factory {

    public static final Object a = new Object();
    public static volatile a_2 b;
    public static Class<?> c;
}
