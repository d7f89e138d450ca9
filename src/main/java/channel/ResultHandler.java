/*
 * Answers a method-channel call.
 */
package channel;

public interface ResultHandler {

    void success(Object result);
}
