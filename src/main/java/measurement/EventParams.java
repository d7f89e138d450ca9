/*
 * The parameters of an event.
 */
package measurement;

import android.os.Bundle;

/**
 * Wraps an event's parameter bundle; copyBundle returns a new Bundle, so key changes leave this
 * one intact.
 */
public class EventParams {

    public final Bundle bundle;

    public EventParams(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle copyBundle() {
        return new Bundle(bundle);
    }
}
