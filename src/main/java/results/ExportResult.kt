/*
 * How one telemetry export ended: success, or the failure that stopped it.
 */
package results

class ExportResult(private val success: Boolean, failure: Throwable? = null) {
    @JvmField
    val lock = Any()

    @JvmField
    var failure: Throwable? = failure

    fun isSuccess() = success
}
