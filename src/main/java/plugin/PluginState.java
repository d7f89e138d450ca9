/*
 * The current settings of the plugin, changed under LOCK.
 */
package plugin;

public class PluginState {

    public static final Object LOCK = new Object();

    public Settings settings;

    public static void apply(PluginState state, Settings settings) {
        state.settings = settings;
    }
}
