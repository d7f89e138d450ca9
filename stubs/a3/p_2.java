/*
 * Obfuscated model-loader interface (outside code, not served); no member is called.
 */
package a3;

public interface p_2<A, B> {
}
