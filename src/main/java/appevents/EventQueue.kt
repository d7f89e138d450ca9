/*
 * Buffers app events per access token and app, and flushes them when enough have gathered or a
 * delayed flush comes due.
 */
package appevents

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture

data class AppTokenPair(val accessToken: String?, val applicationId: String)

class LoggedEvent(val name: String)

enum class FlushTrigger { EVENT_THRESHOLD, TIMER }

class EventBuffer {
    val events = mutableListOf<LoggedEvent?>()

    fun add(event: LoggedEvent?) {
        events.add(event)
    }
}

class EventCollection {
    private val buffers = LinkedHashMap<AppTokenPair, EventBuffer>()

    /** The buffer for the pair, made on first use; null for no pair. */
    @Synchronized
    fun bufferFor(pair: AppTokenPair?): EventBuffer? = if (pair == null) null else buffers.getOrPut(pair) { EventBuffer() }

    @Synchronized
    fun eventCount(): Int = buffers.values.sumOf { it.events.size }

    @Synchronized
    fun drain(): Map<AppTokenPair, List<LoggedEvent?>> {
        val drained = buffers.mapValues { it.value.events.toList() }
        buffers.clear()
        return drained
    }
}

object EventQueue {
    val collection = EventCollection()
    var pendingFlush: ScheduledFuture<*>? = null
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    val flushRunnable = Runnable {
        pendingFlush = null
        flush(FlushTrigger.TIMER)
    }

    /** The events of the last flush, with what set it off. */
    var lastFlush: Pair<FlushTrigger, Map<AppTokenPair, List<LoggedEvent?>>>? = null
        private set

    fun flush(trigger: FlushTrigger) {
        pendingFlush?.cancel(false)
        pendingFlush = null
        lastFlush = trigger to collection.drain()
    }
}
