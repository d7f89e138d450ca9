/*
 * A JavaScript channel of a web view, whose messages DispatchTask posts to the plugin's channel.
 */
package plugins;

public final class JsChannel {

    public final PluginApi api;
    public final String channelName;

    public JsChannel(PluginApi api, String channelName) {
        this.api = api;
        this.channelName = channelName;
    }
}
