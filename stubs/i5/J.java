/*
 * Play-services stand-in: the obfuscated API-client state interface.
 */
package i5;

import android.os.Bundle;

public interface J {

    void a();

    d_2 b(d_2 call);

    void d(Bundle bundle);

    void r(int cause);

    void s(g5.b_2 result, h5.e_2 api, boolean isPrimary);

    boolean u();

    void w();
}
