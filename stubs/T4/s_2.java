/*
 * Ads stand-in: an obfuscated status, passed only.
 */
package T4;

public class s_2 {
}
