/*
 * Holds the performance preferences once a context has loaded them.
 */
package perf

import android.content.SharedPreferences

class PrefsCache {
    var sharedPrefs: SharedPreferences? = null
}
