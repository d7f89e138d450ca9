/*
 * Holds the native instances that the plugin's other side knows of, compared by identity.
 */
package plugins;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public final class InstanceManager {

    private final Set<Object> instances = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));

    public void addInstance(Object instance) {
        instances.add(instance);
    }

    public void remove(Object instance) {
        instances.remove(instance);
    }

    public boolean containsInstance(Object instance) {
        return instances.contains(instance);
    }
}
