/*
 * Obfuscated profile-install diagnostics interface (outside code, not served).
 */
package P1;

import java.io.Serializable;

public interface e_2 {

    void c(int resultCode, Serializable data);

    void l();
}
