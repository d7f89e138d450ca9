/*
 * Settings handed to the plugin.
 */
package plugin;

public class Settings {
}
