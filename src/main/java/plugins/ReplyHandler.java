/*
 * Hands the answer of a channel message to its ResultCallback: no answer means the channel could
 * not be reached, and is passed on as an error.
 */
package plugins;

import callbacks.ResultCallback;
import errors.ErrorResults;
import support.Reply;

public class ReplyHandler implements Reply {

    public final int code;
    private final ResultCallback callback;

    public ReplyHandler(int code, ResultCallback callback) {
        this.code = code;
        this.callback = callback;
    }

    @Override
    public void reply(Object value) {
        if (value == null) {
            callback.failure(ErrorResults.INSTANCE.createError("channel-error", "Unable to establish connection on channel.", ""));
        } else {
            callback.success(value);
        }
    }
}
