/*
 * A request whose call computes its answer.
 */
package requests;

import java.util.concurrent.Callable;

public class Request {

    public final Callable<?> call;

    public Request(Callable<?> call) {
        this.call = call;
    }
}
