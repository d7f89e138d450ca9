/*
 * Obfuscated encoder options (outside code, not served), passed only.
 */
package T2;

public class h_2 {
}
