/*
 * The native API of one plugin class, bound to its registrar.
 */
package plugins;

public final class PluginApi {

    public final Registrar registrar;

    public PluginApi(Registrar registrar) {
        this.registrar = registrar;
    }
}
