/*
 * Obfuscated value (outside code, not served), passed only.
 */
package Z2;

public class b_2 {
}
