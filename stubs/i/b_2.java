/*
 * Obfuscated activity-result callback interface (outside code, not served).
 */
package i;

public interface b_2<T> {

    void f(T result);
}
