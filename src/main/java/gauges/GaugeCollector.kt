/*
 * Keeps the gauge readings recorded so far.
 */
package gauges

class GaugeSample(val first: Any?, val second: Any?)

class GaugeCollector {
    val readings = mutableListOf<Pair<Any?, Any?>>()

    @Synchronized
    fun record(first: Any?, second: Any?) {
        readings.add(first to second)
    }
}
