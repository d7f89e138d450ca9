/*
 * Obfuscated encoder interface (outside code, not served).
 */
package T2;

import java.io.File;

public interface b_2<T> {

    boolean o(T data, File file, h_2 options);
}
