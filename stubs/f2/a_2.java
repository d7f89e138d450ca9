/*
 * Obfuscated WebView reply proxy (outside code, not served), passed only.
 */
package f2;

public class a_2 {
}
