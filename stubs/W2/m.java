/*
 * Obfuscated mode (outside code, not served), passed only.
 */
package W2;

public class m {
}
