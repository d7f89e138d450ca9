/*
 * Obfuscated value type (outside code, not served), passed only.
 */
package d6;

public class h_2 {
}
