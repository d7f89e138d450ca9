/*
 * Hands a value to its sink when run; kind 26 delivers to a ResultSink.
 */
package measurement;

import work.ResultSink;

public class DeliveryRunnable implements Runnable {

    private final int kind;
    private final Object sink;
    private final Object value;

    public DeliveryRunnable(int kind, Object sink, Object value, boolean unused) {
        this.kind = kind;
        this.sink = sink;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 26) {
            ((ResultSink) sink).deliver(value);
        }
    }
}
