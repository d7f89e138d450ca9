/*
 * Obfuscated ContentInfo-compat builder interface (outside code, not served).
 */
package T;

import android.net.Uri;
import android.os.Bundle;

public interface c_2 {

    f_2 build();

    void g(Bundle extras);

    void m(Uri linkUri);

    void q(int flags);
}
