/*
 * Flutter stand-in: the obfuscated queuing event sink. Events wait until a channel sink is
 * attached, then go to it in order.
 */
package A2;

import java.util.ArrayDeque;

import za.i_2;

public class s_2 implements i_2.Sink {

    private final ArrayDeque<Object> queue = new ArrayDeque<>();
    private i_2.Sink delegate;

    public s_2(int kind) {
    }

    public synchronized void a(i_2.Sink sink) {
        delegate = sink;
        while (delegate != null && !queue.isEmpty()) {
            delegate.success(queue.pollFirst());
        }
    }

    @Override
    public synchronized void success(Object event) {
        if (delegate == null) {
            queue.addLast(event);
        } else {
            delegate.success(event);
        }
    }
}
