/*
 * Trace records and the process state they are logged with.
 */
package metrics

enum class ProcessState { FOREGROUND_BACKGROUND }

class TraceRecord(val name: String, val durationUs: Long)

class TraceBuilder(private val name: String, private val durationUs: Long) {
    fun build(): Any = TraceRecord(name, durationUs)
}
