/*
 * Identifies the clients of one API; compared by identity.
 */
package api;

public final class ApiClientKey {
}
