/*
 * The measurement state of each app: its logged events, user properties and conditional
 * properties, keyed by package name or app id.
 */
package measurement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps each app's measurement state in memory behind methods that synchronize on the core. Events
 * are grouped by package name, while user properties and conditional properties are grouped by app
 * id. Each write creates the app's inner collection on first use, and the clear methods do nothing
 * when the app has no collection. Readiness and logging go through the store: ensureReady opens it
 * and log comes from it.
 */
public class MeasurementCore {

    public final MeasurementStore store;
    public final ConfigStore configStore = new ConfigStore();
    public final EventConverter converter = new EventConverter();
    public final Map<String, List<Event>> events = new HashMap<>();
    public final Map<String, Map<String, Object>> userProperties = new HashMap<>();
    public final Map<String, Map<String, ConditionalProperty>> conditionals = new HashMap<>();

    public MeasurementCore(MeasurementStore store) {
        this.store = store;
    }

    /** Throws IllegalStateException when the component is missing. */
    public static void checkInit(Object component) {
        if (component == null) {
            throw new IllegalStateException("Measurement component not initialized");
        }
    }

    /** Opens the store if it is not open yet. */
    public void ensureReady() {
        store.ensureInitialized();
    }

    public MeasurementLog log() {
        return store.log();
    }

    public synchronized void logEvent(Event event, String packageName) {
        // Events stay in the order they were logged, and a repeated event is appended again rather
        // than merged.
        events.computeIfAbsent(packageName, key -> new ArrayList<>()).add(event);
    }

    public synchronized void setConditional(ConditionalProperty conditional, AppInfo app) {
        // Keyed by the property's name, so a second conditional for the same name replaces the
        // first.
        conditionals.computeIfAbsent(app.appId, key -> new HashMap<>()).put(conditional.property.name, conditional);
    }

    public synchronized void clearConditional(ConditionalProperty conditional, AppInfo app) {
        // An app that never set a conditional has no inner map, so clearing one for it is a no-op.
        Map<String, ConditionalProperty> appConditionals = conditionals.get(app.appId);
        if (appConditionals != null) {
            appConditionals.remove(conditional.property.name);
        }
    }

    public synchronized void setUserProperty(UserProperty property, AppInfo app) {
        // A null value is stored under the name as it is; only clearUserProperty removes the name.
        userProperties.computeIfAbsent(app.appId, key -> new HashMap<>()).put(property.name, property.getValue());
    }

    public synchronized void clearUserProperty(String name, AppInfo app) {
        Map<String, Object> appProperties = userProperties.get(app.appId);
        if (appProperties != null) {
            appProperties.remove(name);
        }
    }
}
