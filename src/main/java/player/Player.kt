/*
 * The player state that DispatchTask updates, its listeners and its analytics collector, and the
 * events sent to them.
 */
package player

import android.os.SystemClock
import dispatch.PeriodId
import media.FrameSize
import media.TrackFormat
import java.util.concurrent.CopyOnWriteArrayList

fun interface PlayerEventListener {
    fun onEvent(event: PlayerEvent?)
}

class PlayerEvent(val name: String)

class ReuseInfo

/** The decoder's counters; callers lock on it while reading them. */
class DecoderStats {
    var renderedFrames = 0
}

class SizeChangedEvent(val size: FrameSize?)

/** An analytics event sent to the collector's listeners. */
interface AnalyticsAction

class EventTime(val realtimeMs: Long, val period: PeriodId?)

class StatsEvent(val eventTime: EventTime, val stats: DecoderStats, val code: Int) : AnalyticsAction

class PeriodQueue {
    var playingPeriod: Any? = null
}

class AnalyticsCollector {
    val periodQueue = PeriodQueue()
    val listeners = CopyOnWriteArrayList<(EventTime, Int, AnalyticsAction) -> Unit>()

    fun currentEventTime() = EventTime(SystemClock.elapsedRealtime(), null)

    fun eventTimeFor(period: PeriodId?) = EventTime(SystemClock.elapsedRealtime(), period)

    fun sendEvent(time: EventTime, code: Int, action: AnalyticsAction) {
        listeners.forEach { it(time, code, action) }
    }
}

class ListenerSet {
    val listeners = CopyOnWriteArrayList<(Int, Any?) -> Unit>()

    fun sendEvent(code: Int, event: Any?) {
        listeners.forEach { it(code, event) }
    }
}

class Player {
    val eventListeners = CopyOnWriteArrayList<PlayerEventListener>()
    val listeners = ListenerSet()
    val analytics = AnalyticsCollector()
    var videoSize: FrameSize? = null
    var videoFormat: TrackFormat? = null
}

class ListenerHost(val player: Player)
