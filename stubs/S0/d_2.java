/*
 * Obfuscated marker interface (outside code, not served); no member is called.
 */
package S0;

public interface d_2 {
}
