/*
 * The reply handler of the ads listener channels.
 */
package plugins;

import callbacks.ResultCallback;

public final class ReplyDispatcher extends ReplyHandler {

    public ReplyDispatcher(int code, ResultCallback callback) {
        super(code, callback);
    }
}
