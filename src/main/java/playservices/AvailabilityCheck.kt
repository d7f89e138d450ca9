/*
 * Tells whether Google Play services can be used: 0 when it is installed, recent enough and
 * enabled; 1 when missing, 2 when older than required, 3 when disabled.
 */
package playservices

import android.content.Context
import android.content.pm.PackageManager

open class AvailabilityCheck {
    open fun checkAvailability(context: Context, minVersion: Int): Int {
        val info = try {
            context.packageManager.getPackageInfo("com.google.android.gms", 0)
        } catch (e: PackageManager.NameNotFoundException) {
            return 1
        }
        if (info.longVersionCode < minVersion) return 2
        if (info.applicationInfo?.enabled == false) return 3
        return 0
    }

    companion object {
        const val REQUIRED_VERSION = 12451000
    }
}

open class AvailabilityService : AvailabilityCheck() {
    companion object {
        @JvmField
        val INSTANCE = AvailabilityService()
    }
}
