/*
 * Obfuscated corruption-handler interface (outside code, not served).
 */
package b0;

public interface c_2<T> {

    T x(b_2 exception);
}
