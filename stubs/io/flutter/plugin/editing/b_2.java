/*
 * Flutter stand-in: an obfuscated interface of the text-editing plugin; no member is called.
 */
package io.flutter.plugin.editing;

public interface b_2 {
}
