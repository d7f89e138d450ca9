/*
 * Told once when a job or batch has finished, with its result or its failure.
 */
package base;

public interface Completer {

    void complete(Object result);

    void fail(Throwable error);
}
