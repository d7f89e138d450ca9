/*
 * Obfuscated model-loader factory interface (outside code, not served).
 */
package a3;

public interface q_2<A, B> {

    p_2<A, B> k(v_2 factory);
}
