/*
 * Obfuscated corruption exception (outside code, not served).
 */
package b0;

public class b_2 extends Exception {
}
