/*
 * Hands a short-link outcome to its task when run; kind 0 is a link received.
 */
package shortlink;

import app.runner.ShortLinkTask;

public class ShortLinkResult implements Runnable {

    private final ShortLinkTask task;
    private final String link;
    private final int kind;

    public ShortLinkResult(ShortLinkTask task, String link, int kind) {
        this.task = task;
        this.link = link;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            task.onSuccess(link);
        }
    }
}
