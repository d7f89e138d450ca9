/*
 * Obfuscated factory interface (outside code, not served).
 */
package r3;

public interface a_2<T> {

    T j();
}
