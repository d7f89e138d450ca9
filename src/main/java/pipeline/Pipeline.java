/*
 * A pipeline stage: its handler turns an item into output written to a sink.
 */
package pipeline;

import sink.Sink;

public class Pipeline {

    public final Handler handler;

    public Pipeline(Handler handler) {
        this.handler = handler;
    }

    public interface Handler {

        void handle(Item item, Sink sink);
    }
}
