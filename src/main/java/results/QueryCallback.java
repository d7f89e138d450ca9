/*
 * Told of the outcome of a signal query.
 */
package results;

public interface QueryCallback {

    void onSuccess(String signal);

    void onFailure(String message);
}
