/*
 * Play-services stand-in: an obfuscated API call, passed only.
 */
package i5;

public class d_2 {
}
