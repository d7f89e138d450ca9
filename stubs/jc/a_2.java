/*
 * Obfuscated provider interface (outside code, not served).
 */
package jc;

public interface a_2<T> {

    T get();
}
