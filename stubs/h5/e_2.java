/*
 * Play-services stand-in: an obfuscated API descriptor, passed only.
 */
package h5;

public class e_2 {
}
