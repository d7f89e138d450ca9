/*
 * Where a pipeline handler writes its output.
 */
package sink;

public interface Sink {

    void write(Object output);
}
