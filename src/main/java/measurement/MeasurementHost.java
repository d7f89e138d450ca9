/*
 * The parts that measurement work shares: its log, parameter helpers, name formatting and worker
 * scheduler.
 */
package measurement;

public class MeasurementHost {

    public final MeasurementLog log = new MeasurementLog();
    public final ParamUtils utils = new ParamUtils();
    public final Names names = new Names();
    public final WorkerScheduler scheduler = new WorkerScheduler();

    /** Throws IllegalStateException when the component is missing. */
    public static void checkReady(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not initialized");
        }
    }

    /** Throws IllegalStateException when the component was not created. */
    public static void checkCreated(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Formats names and ids for the log. */
    public static class Names {

        public String formatParam(String name) {
            return "param " + name;
        }

        public String format(String id) {
            return "'" + id + "'";
        }
    }
}
