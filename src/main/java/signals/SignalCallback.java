/*
 * Told of the outcome of a signal request, which is answered by a signal query.
 */
package signals;

import results.QueryCallback;

public interface SignalCallback extends QueryCallback {
}
