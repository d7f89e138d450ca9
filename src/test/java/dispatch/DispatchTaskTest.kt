/*
 * Exercises DispatchTask, which picks what to do from an integer kind and applies it to a target
 * object with one argument. Most tests build a task through the run helper and check the target's
 * state afterwards. Two other constructors are also covered: one taking a TrackFormat and one
 * taking a context and a CompletionSource. Messages sent to Dart are captured with received on an
 * in-process messenger. Some tests touch shared static state, such as TokenManager.getInstance,
 * EventQueue and AudioManagerHolder, so values set in one test stay visible to later ones.
 */
package dispatch

import activity.BackDispatcher
import activity.HostActivity
import android.content.Context
import android.content.pm.PackageInfo
import android.util.Log
import android.util.Pair
import app.safetynet.SafetyNetClient
import appcheck.AppCheckController
import appcheck.StoredToken
import appcheck.TokenStorage
import appevents.AppTokenPair
import appevents.EventQueue
import appevents.FlushTrigger
import appevents.LoggedEvent
import audio.AudioManagerHolder
import auth.BatchCallback
import auth.BatchResponse
import auth.RefreshCompletion
import auth.RefreshResult
import auth.RequestBatch
import auth.SessionToken
import auth.TokenManager
import auth.TokenSource
import base.Gate
import channel.BinaryMessageHandler
import channel.InProcessCodec
import channel.InProcessMessenger
import com.google.firebase.messaging.FirebaseMessaging
import executor.QueuedExecutor
import extractor.SeekIndex
import futures.BaseFuture
import futures.ResultFuture
import imaads.AdErrorListenerProxy
import java.io.IOException
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import media.FrameSize
import media.TrackFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import player.DecoderStats
import player.ListenerHost
import player.Player
import player.SizeChangedEvent
import player.StatsEvent
import plugins.InstanceManager
import plugins.JsChannel
import plugins.PluginApi
import plugins.Registrar
import results.ExportResult
import support.PlayerListener
import tasks.CompletionSource
import work.WorkRunner

/** A failure shaped like the telemetry exporter's HTTP one, which kind 19 reads by reflection. */
class FailedExportException {
    /**
     * The response stays private and is only reachable through getResponse. With a null response,
     * the test expects the log line to end in "failed - no response".
     */
    class HttpExportException(private val response: Any?) : Exception("no response") {
        fun getResponse() = response
    }

    /**
     * The fixed status values and the body bytes produce the expected "status=503
     * message=Unavailable body=busy" log line.
     */
    class Response(private val body: Any?) {
        fun statusCode() = 503
        fun statusMessage() = "Unavailable"
        fun responseBody() = body
    }
}

@RunWith(RobolectricTestRunner::class)
class DispatchTaskTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun run(target: Any?, kind: Int, arg: Any?) = DispatchTask(target, kind, arg).run()

    /**
     * Decodes each message sent on the channel into the returned list, in arrival order. It
     * answers every message with an encoded one-element list holding null.
     */
    private fun received(messenger: InProcessMessenger, codec: InProcessCodec, channel: String): MutableList<Any?> {
        val got = mutableListOf<Any?>()
        messenger.setMessageHandler(channel, BinaryMessageHandler { message, reply ->
            got.add(codec.decode(message))
            reply.reply(codec.encode(listOf<Any?>(null)))
        })
        return got
    }

    @Test
    fun jsChannelMessageIsPostedOnlyWhileItsInstanceIsHeld() {
        val messenger = InProcessMessenger()
        val codec = InProcessCodec()
        val manager = InstanceManager()
        val channel = JsChannel(PluginApi(Registrar(manager, messenger, codec)), "bridge")
        val got = received(messenger, codec, "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage")
        // The channel is not in the instance manager yet, so this message is not expected to reach
        // the messenger.
        run(channel, 1, "not yet")
        manager.addInstance(channel)
        run(channel, 1, "hello")
        // Each post arrives as a two-element list holding the channel instance and the text.
        assertEquals(listOf(listOf(channel, "hello")), got)
    }

    @Test
    fun adEventsAreSentUnlessCallsAreIgnored() {
        val messenger = InProcessMessenger()
        val codec = InProcessCodec()
        val registrar = Registrar(InstanceManager(), messenger, codec)
        val proxy = AdErrorListenerProxy(PluginApi(registrar))
        val got = received(messenger, codec, "dev.flutter.pigeon.interactive_media_ads.AdErrorListener.onAdError")
        val event = com.google.ads.interactivemedia.v3.impl.z_2()
        run(proxy, 2, event)
        // Once calls to Dart are ignored, the second dispatch sends nothing, leaving one captured
        // event.
        registrar.ignoreCallsToDart = true
        run(proxy, 2, event)
        assertEquals(listOf(listOf(proxy, event)), got)
    }

    @Test
    fun playerKindsUpdateStateAndSendEvents() {
        var seek: SeekIndex? = null
        val index = SeekIndex(10)
        run(ProgressivePeriod { seek = it }, 0, index)
        assertSame(index, seek)

        var sinkSize: FrameSize? = null
        // Kind 5 goes through the relay to the video sink with the frame size unchanged.
        run(support.ListenerRelay(VideoSink { sinkSize = it }), 5, FrameSize(4, 3))
        assertEquals(FrameSize(4, 3), sinkSize)

        val player = Player()
        val listener = PlayerListener(ListenerHost(player))
        val events = mutableListOf<Any?>()
        // The player listener records the event code and size. The analytics listener records the
        // code and the action's class name, so the expected list mixes both.
        player.listeners.listeners.add { code, event -> events.add(code to (event as SizeChangedEvent).size) }
        player.analytics.listeners.add { _, code, action -> events.add(code to action.javaClass.simpleName) }
        run(listener, 7, FrameSize(640, 480))
        // This constructor applies the format to the listener's player as its video format.
        DispatchTask(listener, TrackFormat("video/avc"), null).run()
        assertEquals(TrackFormat("video/avc"), player.videoFormat)
        val period = PeriodId("p0")
        // The playing period is set before kind 9 so that the stats event's time refers to this
        // period.
        player.analytics.periodQueue.playingPeriod = period
        player.analytics.listeners.add { time, _, action -> if (action is StatsEvent) events.add(time.period) }
        run(listener, 9, DecoderStats())
        assertEquals(FrameSize(640, 480), player.videoSize)
        // Kind 9 stores the size from kind 7 and clears the video format set by the TrackFormat
        // task.
        assertNull(player.videoFormat)
        // Kind 7 yields 25 with the size and 1017 from analytics. Kind 9 yields 1020, then the
        // period from the third analytics listener.
        assertEquals(listOf(25 to FrameSize(640, 480), 1017 to "EventAction", 1020 to "StatsEvent", period), events)
    }

    @Test
    fun messagingFailureReachesTheCompletionSource() {
        val source = CompletionSource()
        // Kind 11 on a default messaging instance is expected to fail the source with an
        // IOException rather than throw.
        run(FirebaseMessaging(), 11, source)
        assertTrue(source.task.exception is IOException)
    }

    @Test
    fun handOnKindsReachTheirTargets() {
        val accepted = mutableListOf<items.Item?>()
        val item = items.Item("x")
        run(flow.ItemConsumer { accepted.add(it) }, 10, item)
        assertEquals(listOf(item), accepted)

        val source = CompletionSource()
        run(com.google.firebase.messaging.l_2(), 12, source)
        assertTrue(source.task.exception is IOException)

        val user = com.onesignal.internal.c_2()
        val identity = com.onesignal.user.internal.e_2.a_2()
        val subscription = com.onesignal.user.internal.d_2.a_2()
        run(user, 13, identity)
        run(user, 14, subscription)
        // A null target with kind 13 must not throw. The earlier identity and subscription stay
        // set.
        run(null, 13, identity)
        assertSame(identity, user.identity)
        assertSame(subscription, user.subscription)

        val payment = com.razorpay.razorpay_flutter.RazorpayDelegate()
        // Kind 15 keeps the failure text and leaves the payment unpaid.
        run(payment, 15, "cancelled")
        assertEquals("cancelled", payment.lastFailure)
        assertFalse(payment.paid)

        val trace = com.google.firebase.perf.metrics.AppStartTrace()
        run(trace, 18, metrics.TraceBuilder("start", 5L))
        // The single logged entry is an array holding the trace record first and the process state
        // second.
        assertEquals(metrics.ProcessState.FOREGROUND_BACKGROUND, trace.e.logged.single()[1])
        assertEquals("start", (trace.e.logged.single()[0] as metrics.TraceRecord).name)

        val collector = gauges.GaugeCollector()
        run(collector, 21, gauges.GaugeSample(1L, 2L))
        // Kind 21 records the sample's two values as one pair.
        assertEquals(listOf<kotlin.Pair<Any?, Any?>>(1L to 2L), collector.readings)

        val processor = work.JobProcessor()
        val job = support.JobId("job")
        processor.running.add(job)
        // Kind 24 removes the job from the running set without queuing it for rescheduling.
        run(processor, 24, job)
        assertTrue(processor.running.isEmpty())
        assertTrue(processor.needingReschedule.isEmpty())
    }

    @Test
    fun prefsAreLoadedOnceAndOnlyWithAContext() {
        val cache = perf.PrefsCache()
        // A null argument loads nothing; only a context lets kind 16 fetch the preferences.
        run(cache, 16, null)
        assertNull(cache.sharedPrefs)
        run(cache, 16, context)
        // The app's getSharedPreferences returns the same instance for one name, so assertSame
        // holds when the cache fetched it by that name.
        assertSame(context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE), cache.sharedPrefs)
    }

    @Test
    fun backDispatcherIsRegisteredWithTheActivity() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).create().get()
        val dispatcher = BackDispatcher()
        // Kind 17 adds the dispatcher to the activity's back observers.
        run(activity, 17, dispatcher)
        assertEquals(listOf(dispatcher), activity.backObservers)
    }

    @Test
    fun exportResultIsLoggedWithTheFailureDetails() {
        // ShadowLog collects across tests, so it is cleared to leave only these four lines.
        ShadowLog.clear()
        run(ExportResult(true), 19, null)
        run(ExportResult(false, FailedExportException.HttpExportException(FailedExportException.Response("busy".toByteArray()))), 19, null)
        run(ExportResult(false, FailedExportException.HttpExportException(null)), 19, null)
        run(ExportResult(false, null), 19, null)
        val logs = ShadowLog.getLogsForTag("OneSignalOtel").map { it.type to it.msg }
        assertEquals(listOf(
            Log.DEBUG to "OTEL export response received: success",
            Log.ERROR to "OTEL export response received: failed - status=503 message=Unavailable body=busy",
            Log.ERROR to "OTEL export response received: failed - no response",
            Log.ERROR to "OTEL export response received: failed - unknown"), logs)
    }

    @Test
    fun queuedExecutorRunsInOrderAndMovesOnAfterAFailure() {
        val order = mutableListOf<Int>()
        // The executor runs tasks on the calling thread, so the failing task's exception comes out
        // of execute. The third task still running shows the queue was not left stuck.
        val queue = QueuedExecutor { it.run() }
        queue.execute { order.add(1) }
        try {
            queue.execute { throw IllegalStateException("boom") }
        } catch (e: IllegalStateException) {
            order.add(2)
        }
        queue.execute { order.add(3) }
        assertEquals(listOf(1, 2, 3), order)
    }

    @Test
    fun appCheckTokenIsStoredAndRestored() {
        val controller = AppCheckController(TokenStorage(context, "app"))
        // Kind 23 stores the token; kind 22 restores it and completes the source.
        run(controller, 23, StoredToken("tok", 1000L, 3600L))
        val restored = CompletionSource()
        run(controller, 22, restored)
        assertTrue(restored.task.isSuccessful)
        assertEquals("tok", controller.cachedToken!!.token)
        assertEquals(3600L, controller.cachedToken!!.expiresIn)

        val prefs = controller.storage.preferences.get() as android.content.SharedPreferences
        // With a stored type of OTHER, restoring is expected to remove both the token and its
        // type.
        prefs.edit().putString("com.google.firebase.appcheck.TOKEN_TYPE", "OTHER").apply()
        run(controller, 22, CompletionSource())
        assertFalse(prefs.contains("com.google.firebase.appcheck.APP_CHECK_TOKEN"))
        assertFalse(prefs.contains("com.google.firebase.appcheck.TOKEN_TYPE"))
    }

    @Test
    fun workRunnerCancelsTheFutureOnlyOnceCancelled() {
        val runner = WorkRunner(BaseFuture())
        val future = ResultFuture()
        // Before cancellation kind 25 leaves the future's value null. After cancel(false) it sets
        // a CancelledState.
        run(runner, 25, future)
        assertNull(future.value)
        runner.resultFuture.cancel(false)
        run(runner, 25, future)
        assertTrue(future.value is futures.CancelledState)
    }

    /**
     * Builds a token with the email permission, used to check that a refresh keeps permissions.
     */
    private fun session(token: String, userId: String) = SessionToken(token, "app", userId, setOf("email"), null, null,
        TokenSource.APPLICATION_NATIVE, Date(1000L), Date(0L), null, null)

    @Test
    fun refreshedTokenReplacesTheCurrentOneForTheSameUser() {
        val manager = TokenManager.getInstance()
        val userId = "user-1"
        manager.setCurrentToken(session("old", userId), false)
        val told = mutableListOf<BatchResponse>()
        val response = BatchResponse("{}")
        val batch = RequestBatch()
        // Set beforehand so the test can show the completion callback clears it.
        manager.refreshInProgress.set(true)
        // The refresh values are in seconds: 100 becomes an expiry of Date(100_000) and 50 a data
        // access expiration of Date(50_000).
        batch.completionCallbacks.add(RefreshCompletion(manager.currentToken!!, RefreshResult(50L, "new", 100, 0, null),
            AtomicBoolean(false), null, null, null, manager))
        // The target is a list of callback and response pairs. Kind 26 calls each callback with
        // its response and runs the batch's completion callbacks.
        run(arrayListOf(Pair(BatchCallback { told.add(it) }, response)), 26, batch)
        val current = manager.currentToken!!
        assertEquals(listOf(response), told)
        assertEquals("new", current.token)
        assertEquals(Date(100_000L), current.expires)
        assertEquals(Date(50_000L), current.dataAccessExpiration)
        assertEquals(setOf("email"), current.permissions)
        assertSame(current, manager.persistedToken)
        assertFalse(manager.refreshInProgress.get())
    }

    @Test
    fun safetyNetClientNeedsPlayServices() {
        val missing = CompletionSource()
        // With no Play services package installed, the source fails with the unavailability
        // message.
        DispatchTask(context, missing).run()
        assertEquals("SafetyNet unavailable; unable to connect to Google Play Services: Google Play services is missing on this device.",
            missing.task.exception!!.message)

        val info = PackageInfo()
        info.packageName = "com.google.android.gms"
        // Installing the package at the required version lets the availability check pass, so the
        // task yields a client.
        info.longVersionCode = playservices.AvailabilityCheck.REQUIRED_VERSION.toLong()
        shadowOf(context.packageManager).installPackage(info)
        val found = CompletionSource()
        DispatchTask(context, found).run()
        assertTrue(found.task.result is SafetyNetClient)
    }

    @Test
    fun audioManagerIsStoredBeforeTheGateOpens() {
        val gate = Gate()
        // await(0) returns true only if kind 28 opened the gate before returning. The audio
        // manager is expected to be stored by then.
        run(context, 28, gate)
        assertTrue(gate.await(0))
        assertSame(context.getSystemService(Context.AUDIO_SERVICE), AudioManagerHolder.audioManager)
    }

    @Test
    fun eventsAreBufferedAndFlushedPastOneHundred() {
        val pair = AppTokenPair("token", "app")
        // Kind 99 queues the event and schedules a pending flush.
        run(pair, 99, LoggedEvent("first"))
        assertEquals(1, EventQueue.collection.eventCount())
        assertTrue(EventQueue.pendingFlush != null)
        // One hundred more events bring the count to 101, which passes the threshold. The flush
        // then carries all 101 for this pair and empties the collection.
        repeat(100) { run(pair, -1, LoggedEvent("e$it")) }
        assertEquals(FlushTrigger.EVENT_THRESHOLD, EventQueue.lastFlush!!.first)
        assertEquals(101, EventQueue.lastFlush!!.second.getValue(pair).size)
        assertEquals(0, EventQueue.collection.eventCount())
    }
}
