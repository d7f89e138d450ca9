/*
 * Marks the options that a caller may hand to an ApiClient.
 */
package api;

public interface ApiClientOptions {
}
