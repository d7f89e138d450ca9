/*
 * Obfuscated value (outside code, not served), passed only.
 */
package W2;

public class i_2 {
}
