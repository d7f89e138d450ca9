/*
 * Play-services stand-in: the obfuscated connection-callbacks interface.
 */
package i5;

import android.os.Bundle;

public interface z_2 {

    void p(int cause);

    void t(Bundle bundle);

    void v(g5.b_2 result);
}
