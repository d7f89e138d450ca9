/*
 * Told of the outcome of a request.
 */
package lifecycle;

public interface Listener {

    void onResult(Object result);

    void onError(Throwable error);
}
