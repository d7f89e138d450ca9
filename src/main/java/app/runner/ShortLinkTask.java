/*
 * A short-link request of a host: its link or its error goes to the listener.
 */
package app.runner;

import shortlink.ShortLinkHost;

public class ShortLinkTask {

    public final ShortLinkHost host;
    private final Listener listener;

    public ShortLinkTask(ShortLinkHost host, Listener listener) {
        this.host = host;
        this.listener = listener;
    }

    public interface Listener {

        void onShortLink(String shortLink);

        void onError(String message);
    }

    public void onSuccess(String shortLink) {
        listener.onShortLink(shortLink);
    }

    public void onError(String message) {
        listener.onError(message);
    }
}
