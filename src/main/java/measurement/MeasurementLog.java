/*
 * The measurement log, one channel per level.
 */
package measurement;

import android.util.Log;

/**
 * Groups five LogChannel objects, one per android.util.Log priority from ERROR to VERBOSE; mask
 * wraps an id so that the log shows only its length.
 */
public class MeasurementLog {

    public final LogChannel error = new LogChannel(Log.ERROR);
    public final LogChannel warning = new LogChannel(Log.WARN);
    public final LogChannel info = new LogChannel(Log.INFO);
    public final LogChannel debug = new LogChannel(Log.DEBUG);
    public final LogChannel verbose = new LogChannel(Log.VERBOSE);

    public static MaskedValue mask(String id) {
        return new MaskedValue(id);
    }
}
