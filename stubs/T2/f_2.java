/*
 * Obfuscated cache-key updater interface (outside code, not served).
 */
package T2;

import java.security.MessageDigest;

public interface f_2<T> {

    void e(byte[] key, T value, MessageDigest messageDigest);
}
