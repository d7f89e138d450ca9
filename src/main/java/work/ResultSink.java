/*
 * Receives a computed value.
 */
package work;

public interface ResultSink {

    void deliver(Object value);
}
