/*
 * Runs one deferred action chosen by the integer kind set at construction, casting targetObj and
 * argObj to the types that branch expects. The actions are unrelated: some forward plugin
 * callbacks over a message channel, some update player state and analytics, some complete a
 * CompletionSource, some store or restore tokens, some apply refreshed session tokens, and the
 * default branch buffers app events. Any kind not matched from 0 to 28, including negative values,
 * falls into the event-buffering branch. The casts are not checked against kind, so a mismatched
 * target or argument throws ClassCastException when run. The two secondary constructors fix kind
 * at 8 and 27.
 */
package dispatch

import activity.BackDispatcher
import activity.HostActivity
import analytics.EventAction
import android.content.Context
import android.content.SharedPreferences
import android.media.AudioManager
import android.os.Looper
import android.util.Log
import android.util.Pair
import api.ApiClientSettings
import app.safetynet.SafetyNet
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
import auth.RequestBatch
import auth.SessionToken
import auth.TokenManager
import base.Gate
import callbacks.ResultCallback
import channel.BinaryMessenger
import com.google.android.gms.common.ConnectionResult
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.metrics.AppStartTrace
import com.razorpay.razorpay_flutter.RazorpayDelegate
import common.FlushSettings
import enums.EnumOrdinals
import errors.ErrorResults
import executor.QueuedExecutor
import extractor.SeekIndex
import flow.ItemConsumer
import futures.BaseFuture
import futures.CancelledState
import futures.ResultFuture
import gauges.GaugeCollector
import gauges.GaugeSample
import imaads.AdErrorListenerProxy
import imaads.AdEventListenerProxy
import imaads.AdsLoadedListenerProxy
import items.Item
import media.FrameSize
import media.TrackFormat
import metrics.ProcessState
import metrics.TraceBuilder
import metrics.TraceRecord
import perf.PrefsCache
import player.DecoderStats
import player.ListenerHost
import player.PlayerEvent
import player.ReuseInfo
import player.SizeChangedEvent
import player.StatsEvent
import playservices.AvailabilityCheck
import playservices.AvailabilityService
import plugins.ErrorMapper
import plugins.InstanceManager
import plugins.JsChannel
import plugins.ReplyDispatcher
import plugins.ReplyHandler
import results.ExportResult
import safety.CrashGuard
import support.JobId
import support.ListenerRelay
import support.MessageChannel
import support.PlayerListener
import tasks.CompletionSource
import work.JobProcessor
import work.WorkRunner

import java.util.Date
import java.util.concurrent.TimeUnit

import org.json.JSONException
import org.json.JSONObject

/**
 * A [Runnable] whose [kind] selects which call to make with the captured
 * [targetObj] and [argObj].
 */
class DispatchTask(
    @JvmField val targetObj: Any?,
    @JvmField val kind: Int,
    @JvmField val argObj: Any?,
) : Runnable {

    /**
     * Keeps no state of its own between calls, so running the same task twice repeats its side
     * effects with the same target and argument.
     */
    override fun run() {
        // Only kind 22 reads or changes this: a stored type of "DEFAULT_APP_CHECK_TOKEN" lowers it
        // to 1, while "UNKNOWN_APP_CHECK_TOKEN" leaves it at 2.
        var tokenTypeCode = 2
        when (kind) {
            // A null seek index passes through, because the cast is to the nullable type.
            0 -> (targetObj as ProgressivePeriod).applySeekMap(argObj as SeekIndex?)
            1 -> {
                // Used only on the send path below; when the instance check fails it is never
                // handed to anything.
                val callback = ResultCallback(7)
                val target = targetObj as JsChannel
                val api = target.api
                val message = argObj as String
                val registrar = api.registrar
                // The message is sent only if the manager still holds this channel instance;
                // otherwise an error value is built and nothing is sent.
                if (!(registrar.instanceManager as InstanceManager).containsInstance(target)) {
                    ErrorResults.createError(
                        "missing-instance-error",
                        "Callback to `JavaScriptChannel.postMessage` failed because native instance was not in the instance manager.",
                        "",
                    )
                } else {
                    // Codec and messenger come from the same registrar whose instance manager was
                    // just checked.
                    val codec = registrar.codec()
                    val messenger = registrar.binaryMessenger as BinaryMessenger
                    // The payload is a two-element list, channel first and message second, and the
                    // reply is routed through a ReplyHandler wrapping the callback above.
                    MessageChannel(
                        messenger,
                        "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage",
                        codec,
                        null,
                        16
                    ).send(listOf(target, message), ReplyHandler(0, callback))
                }
            }
            // Kinds 2, 3 and 4 share one shape: unless the registrar is set to ignore calls to
            // Dart, send [proxy, event] on a named channel. Unlike kind 1, the guard is the ignore
            // flag, not instance-manager membership.
            2 -> {
                val target = targetObj as AdErrorListenerProxy
                val api = target.api
                val callback = ResultCallback(12)
                val event = argObj as com.google.ads.interactivemedia.v3.impl.z_2
                val dartBridge = api.registrar
                // While calls are ignored, only an ignored-error value is created and the event is
                // dropped.
                if (dartBridge.ignoreCallsToDart) {
                    ErrorResults.createIgnoredError("ignore-calls-error", "Calls to Dart are being ignored.", "")
                } else {
                    val codec = dartBridge.codec()
                    val messenger = dartBridge.binaryMessenger as BinaryMessenger
                    MessageChannel(
                        messenger,
                        "dev.flutter.pigeon.interactive_media_ads.AdErrorListener.onAdError",
                        codec,
                        null,
                        16
                    ).send(listOf(target, event), ReplyDispatcher(12, callback))
                }
            }
            // Same flow as kind 2; only the argument type, the channel name and the codes passed
            // to ResultCallback and ReplyDispatcher differ.
            3 -> {
                val target = targetObj as AdEventListenerProxy
                val api = target.api
                val callback = ResultCallback(13)
                val event = argObj as com.google.ads.interactivemedia.v3.impl.A_2
                val dartBridge = api.registrar
                if (dartBridge.ignoreCallsToDart) {
                    ErrorResults.createIgnoredError("ignore-calls-error", "Calls to Dart are being ignored.", "")
                } else {
                    val codec = dartBridge.codec()
                    val messenger = dartBridge.binaryMessenger as BinaryMessenger
                    MessageChannel(
                        messenger,
                        "dev.flutter.pigeon.interactive_media_ads.AdEventListener.onAdEvent",
                        codec,
                        null,
                        16
                    ).send(listOf(target, event), ReplyDispatcher(14, callback))
                }
            }
            // Same flow as kinds 2 and 3, for the ads-loaded callback.
            4 -> {
                val target = targetObj as AdsLoadedListenerProxy
                val api = target.api
                val callback = ResultCallback(14)
                val event = argObj as com.google.ads.interactivemedia.v3.impl.c_2
                val dartBridge = api.registrar
                if (dartBridge.ignoreCallsToDart) {
                    ErrorResults.createIgnoredError("ignore-calls-error", "Calls to Dart are being ignored.", "")
                } else {
                    val codec = dartBridge.codec()
                    val messenger = dartBridge.binaryMessenger as BinaryMessenger
                    MessageChannel(
                        messenger,
                        "dev.flutter.pigeon.interactive_media_ads.AdsLoadedListener.onAdsManagerLoaded",
                        codec,
                        null,
                        16
                    ).send(listOf(target, event), ReplyDispatcher(18, callback))
                }
            }
            // Passes the size straight to the sink's size listener; a null size is allowed
            // through.
            5 -> ((targetObj as ListenerRelay).target as VideoSink).sizeListener.onVideoSizeChanged(argObj as FrameSize?)
            6 -> {
                val target = targetObj as PlayerListener
                // Hands the event, which may be null, together with the player's listener
                // collection to ListenerRelay.forward.
                ListenerRelay.forward((target.owner as ListenerHost).player.eventListeners, argObj as PlayerEvent?)
            }
            7 -> {
                val target = targetObj as PlayerListener
                val player = (target.owner as ListenerHost).player
                val size = argObj as FrameSize?
                player.videoSize = size
                // The size is stored on the player before the event is sent, so any listener that
                // reads player.videoSize while handling it sees the new value.
                val event = SizeChangedEvent(size)
                player.listeners.sendEvent(25, event)
            }
            8 -> {
                val target = targetObj as PlayerListener
                val player = (target.owner as ListenerHost).player
                // The format is stored before the analytics event below is sent, which stamps it
                // with the collector's current event time.
                player.videoFormat = argObj as TrackFormat?
                val collector = player.analytics
                collector.sendEvent(collector.currentEventTime(), 1017, EventAction(6))
            }
            9 -> {
                val target = targetObj as PlayerListener
                val counters = argObj as DecoderStats
                synchronized(counters) {}
                val host = target.owner as ListenerHost
                val player = host.player
                val collector = player.analytics
                // The stats event is timed against the currently playing period, not the current
                // event time used by kind 8.
                val eventTime = collector.eventTimeFor(collector.periodQueue.playingPeriod as PeriodId?)
                collector.sendEvent(eventTime, 1020, StatsEvent(eventTime, counters, 10))
                // The format is cleared only after the stats event has been sent.
                player.videoFormat = null
            }
            // A null item is allowed through to the consumer.
            10 -> (targetObj as ItemConsumer).accept(argObj as Item?)
            11 -> {
                val task = argObj as CompletionSource
                val messaging = targetObj as FirebaseMessaging
                // Any Exception from the call goes to setException, so waiters see a failed task
                // instead of this runnable throwing. Errors that are not Exceptions still
                // propagate.
                try {
                    task.setResult(messaging.a())
                } catch (e: Exception) {
                    task.setException(e)
                }
            }
            // Same completion pattern as kind 11, with a different source object.
            12 -> {
                val task = argObj as CompletionSource
                val source = targetObj as com.google.firebase.messaging.l_2
                try {
                    task.setResult(source.a())
                } catch (e: Exception) {
                    task.setException(e)
                }
            }
            // Passes the nullable target and model to a static helper, so a null target is handed
            // on unchanged rather than failing on a member call.
            13 -> {
                val model = argObj as com.onesignal.user.internal.e_2.a_2?
                com.onesignal.internal.c_2.a(targetObj as com.onesignal.internal.c_2?, model)
            }
            14 -> {
                val model = argObj as com.onesignal.user.internal.d_2.a_2?
                com.onesignal.internal.c_2.b(targetObj as com.onesignal.internal.c_2?, model)
            }
            // Same static-call pattern as kinds 13 and 14, with a nullable string argument.
            15 -> RazorpayDelegate.a(targetObj as RazorpayDelegate?, argObj as String?)
            16 -> {
                val target = targetObj as PrefsCache
                val context = argObj as Context?
                if (target.sharedPrefs == null && context != null) {
                    target.sharedPrefs = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE)
                }
            }
            // Registers the back-invocation dispatcher with the host activity.
            17 -> (targetObj as HostActivity).addObserverForBackInvoker(argObj as BackDispatcher)
            18 -> {
                val trace = targetObj as AppStartTrace
                // The builder is turned into a record first; it is then logged with the
                // FOREGROUND_BACKGROUND process state.
                val metric = (argObj as TraceBuilder).build() as TraceRecord
                val state = ProcessState.FOREGROUND_BACKGROUND
                trace.e.log(metric, state)
            }
            19 -> {
                val result = targetObj as ExportResult
                // A successful export logs at debug level only; every failure path below logs at
                // error level.
                if (result.isSuccess()) {
                    Log.d("OneSignalOtel", "OTEL export response received: success")
                } else {
                    // The failure is read while holding result.lock, so a value written under that
                    // lock on another thread is seen.
                    val failure: Throwable? = synchronized(result.lock) { result.failure }
                    // Stays "unknown" when there is no failure, or when every source of detail
                    // below yields null.
                    var details = "unknown"
                    if (failure != null) {
                        try {
                            val name = failure.javaClass.name
                            // The runtime class name is tested for the HTTP export exception's
                            // nested name; when it is not there, the plain message is used.
                            if (!name.contains("FailedExportException\$HttpExportException")) {
                                val message = failure.message
                                if (message != null) {
                                    details = message
                                }
                            } else {
                                // HTTP failures expose their response only through reflection.
                                val response = failure.javaClass.getMethod("getResponse").invoke(failure)
                                if (response != null) {
                                    // The response's accessors are also called by reflection, so
                                    // no compile-time type for the response is needed.
                                    val statusCode = response.javaClass.getMethod("statusCode").invoke(response)
                                    val statusMessage = response.javaClass.getMethod("statusMessage").invoke(response)
                                    val responseBody = response.javaClass.getMethod("responseBody").invoke(response)
                                    // Only a ByteArray body is decoded, as UTF-8; any other body
                                    // type leaves body null.
                                    val bytes = if (responseBody is ByteArray) responseBody else null
                                    val body = if (bytes != null) String(bytes, Charsets.UTF_8) else null
                                    // For example, statusCode 503, statusMessage "Unavailable" and
                                    // a blank body give "status=503 message=Unavailable", because
                                    // a blank body adds no " body=" suffix.
                                    details = StringBuilder("status=").append(statusCode).append(" message=")
                                        .append(statusMessage)
                                        .append(if (body != null && !body.isBlank()) " body=" + body else "")
                                        .toString()
                                } else {
                                    // With no response object, the failure's message is used
                                    // instead.
                                    val message = failure.message
                                    if (message != null) {
                                        details = message
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            // Any Throwable from the reflective calls, such as a missing method or
                            // an invocation failure, falls back to the plain message.
                            val message = failure.message
                            if (message != null) {
                                details = message
                            }
                        }
                    }
                    // The failure, which may be null, is passed as the log's throwable so its
                    // stack trace is recorded.
                    Log.e("OneSignalOtel", "OTEL export response received: failed - $details", failure)
                }
            }
            20 -> {
                val task = argObj as Runnable
                val queue = targetObj as QueuedExecutor
                try {
                    // scheduleNext runs in finally, so a task that throws still lets the queue
                    // move on; the exception then propagates from run.
                    task.run()
                } finally {
                    queue.scheduleNext()
                }
            }
            21 -> {
                val collector = targetObj as GaugeCollector
                val sample = argObj as GaugeSample
                // Records the sample's two parts in order, first then second.
                collector.record(sample.first, sample.second)
            }
            22 -> {
                // Restores the persisted App Check token; unparseable entries are removed.
                val appCheck = targetObj as AppCheckController
                val tag = TokenStorage.LOGGER.tag
                val prefs = appCheck.storage.preferences
                // Both the type and the value must be present; if either key is missing, no
                // parsing is tried and token stays null.
                val tokenType = (prefs.get() as SharedPreferences)
                    .getString("com.google.firebase.appcheck.TOKEN_TYPE", null)
                val tokenValue = (prefs.get() as SharedPreferences)
                    .getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null)
                var token: StoredToken? = null
                if (tokenType != null && tokenValue != null) {
                    // Set only when the ordinal matches neither known branch, which is then logged
                    // after the try.
                    var unreachable = false
                    try {
                        // "DEFAULT_APP_CHECK_TOKEN" maps to code 1, "UNKNOWN_APP_CHECK_TOKEN"
                        // keeps code 2, and any other stored type throws so the catch below
                        // handles it.
                        if (tokenType == "DEFAULT_APP_CHECK_TOKEN") {
                            tokenTypeCode = 1
                        } else if (tokenType != "UNKNOWN_APP_CHECK_TOKEN") {
                            throw IllegalArgumentException(
                                "No enum constant com.google.firebase.appcheck.internal.StorageHelper.TokenType."
                                    .plus(tokenType)
                            )
                        }
                        // Ordinal 0 parses the stored value as JSON, and ordinal 1 takes it as a
                        // raw token string.
                        val ordinal = EnumOrdinals.ordinalOf(tokenTypeCode)
                        if (ordinal == 0) {
                            token = StoredToken.fromJson(tokenValue)
                        } else if (ordinal == 1) {
                            token = StoredToken.fromRawToken(tokenValue)
                        } else {
                            unreachable = true
                        }
                    } catch (e: IllegalArgumentException) {
                        // Any IllegalArgumentException raised in the try, including the one for an
                        // unrecognized type, is logged, and then both keys are deleted so the bad
                        // entry is not read again.
                        Log.e(
                            tag,
                            "Failed to parse TokenType of stored token  with type [$tokenType] with exception: ${e.message}",
                            null
                        )
                        (prefs.get() as SharedPreferences).edit()
                            .remove("com.google.firebase.appcheck.APP_CHECK_TOKEN")
                            .remove("com.google.firebase.appcheck.TOKEN_TYPE").apply()
                    }
                    if (unreachable) {
                        Log.e(tag, "Reached unreachable section in #retrieveAppCheckToken()", null)
                    }
                }
                // The cached token is replaced only when parsing produced one; otherwise any
                // cached value is kept. On every path that does not throw, the completion source
                // is then completed with null.
                if (token != null) {
                    appCheck.cachedToken = token
                }
                (argObj as CompletionSource).setResult(null)
            }
            23 -> {
                val storage = (targetObj as AppCheckController).storage
                val token = argObj as StoredToken?
                val prefs = storage.preferences
                // Kind 22 reads the two keys back as a pair, so value and type are written
                // together in one editor apply.
                if (token is StoredToken) {
                    val editor = (prefs.get() as SharedPreferences).edit()
                    var serialized: String?
                    try {
                        // Stores the token with receivedAt and expiresIn, the three fields that
                        // are read back when restoring.
                        val json = JSONObject()
                        json.put("token", token.token)
                        json.put("receivedAt", token.receivedAt)
                        json.put("expiresIn", token.expiresIn)
                        serialized = json.toString()
                    } catch (e: JSONException) {
                        // On failure serialized becomes null, and putString with a null value
                        // removes the key, just as calling remove on it would.
                        Log.e("n6.b", "Could not serialize token: " + e.message)
                        serialized = null
                    }
                    // The type is written as DEFAULT so that kind 22 reads this value back through
                    // its JSON branch.
                    editor.putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", serialized)
                        .putString("com.google.firebase.appcheck.TOKEN_TYPE", "DEFAULT_APP_CHECK_TOKEN").apply()
                } else {
                    (prefs.get() as SharedPreferences).edit()
                        .putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", token!!.token)
                        .putString("com.google.firebase.appcheck.TOKEN_TYPE", "UNKNOWN_APP_CHECK_TOKEN").apply()
                }
            }
            24 -> {
                // Reports the job as executed, with false as the second argument.
                val jobId = argObj as JobId?
                (targetObj as JobProcessor).onExecuted(jobId, false)
            }
            25 -> {
                val runner = targetObj as WorkRunner
                val future: BaseFuture? = argObj as ResultFuture?
                if (runner.resultFuture.value is CancelledState) {
                    future!!.cancel(true)
                }
            }
            26 -> {
                // Notifies the batch callbacks, then applies each refreshed token if it
                // still belongs to the current user.
                val observers = targetObj as ArrayList<*>
                // Every batch callback receives its paired response before any refreshed token is
                // applied.
                val requests = argObj as RequestBatch
                for (observer in observers) {
                    val pair = observer as Pair<*, *>
                    val callback = pair.first as BatchCallback
                    val response = pair.second as BatchResponse
                    callback.onCompleted(response)
                }
                // One completion entry per refresh request; each entry resets its manager's
                // in-progress flag in the finally block.
                for (entry in requests.completionCallbacks as ArrayList<*>) {
                    val completion = entry as RefreshCompletion
                    val token = completion.accessToken
                    val refreshResult = completion.refreshResult
                    val permissionsCallSucceeded = completion.permissionsCallSucceeded
                    var permissions: Set<String>? = completion.permissions
                    var declinedPermissions: Set<String>? = completion.declinedPermissions
                    val expiredPermissions: Set<String>? = completion.expiredPermissions
                    val manager = completion.manager
                    // The access token, graph domain and data-access expiry from the refresh can
                    // each be null; when they are, the old token's value is used instead.
                    var accessToken = refreshResult.accessToken
                    val expiresAt = refreshResult.expiresAt
                    val dataAccessExpirationTime = refreshResult.dataAccessExpirationTime
                    var graphDomain = refreshResult.graphDomain
                    try {
                        val managers = TokenManager.Companion
                        // A refresh is applied only when a current token exists and its userId is
                        // the same reference as the refreshed token's.
                        if (managers.getInstance().currentToken != null) {
                            val current = managers.getInstance().currentToken
                            if (current?.userId === token.userId) {
                                // The entry is skipped when the permissions call failed, no access
                                // token came back and expiresAt is 0. continue still runs the
                                // finally block, so the flag is reset.
                                if (!permissionsCallSucceeded.get() && accessToken == null && expiresAt == 0) {
                                    continue
                                }
                                var credentialsExpiresAt = token.expires
                                // A nonzero expiresAt is multiplied by 1000L and used as an absolute
                                // Date; for example, 100 gives Date(100000). The Long factor keeps
                                // the product from overflowing Int.
                                if (refreshResult.expiresAt != 0) {
                                    val expiresAtMs = refreshResult.expiresAt * 1000L
                                    credentialsExpiresAt = Date(expiresAtMs)
                                } else if (refreshResult.expiresIn != 0) {
                                    val now = Date().time
                                    val expiresAfter = refreshResult.expiresIn
                                    credentialsExpiresAt = Date(expiresAfter * 1000L + now)
                                }
                                if (accessToken == null) {
                                    accessToken = token.token
                                }
                                val applicationId = token.applicationId
                                var expired = expiredPermissions
                                val userId = token.userId
                                // When the permissions call did not succeed, all three permission
                                // sets come from the old token rather than from the refresh.
                                if (!permissionsCallSucceeded.get()) {
                                    permissions = token.permissions
                                }
                                if (!permissionsCallSucceeded.get()) {
                                    declinedPermissions = token.declinedPermissions
                                }
                                if (!permissionsCallSucceeded.get()) {
                                    expired = token.expiredPermissions
                                }
                                val source = token.source
                                val lastRefresh = Date()
                                // The data-access expiry is converted from seconds to
                                // milliseconds, the same way as expiresAt above.
                                val dataAccessExpiration = if (dataAccessExpirationTime != null) {
                                    Date(dataAccessExpirationTime * 1000L)
                                } else {
                                    token.dataAccessExpiration
                                }
                                if (graphDomain == null) {
                                    graphDomain = token.graphDomain
                                }
                                // applicationId, userId and source are carried over from the old
                                // token, and lastRefresh is set to the present time.
                                val credentialsNew = SessionToken(
                                    accessToken,
                                    applicationId,
                                    userId,
                                    permissions,
                                    declinedPermissions,
                                    expired,
                                    source,
                                    credentialsExpiresAt,
                                    lastRefresh,
                                    dataAccessExpiration,
                                    graphDomain,
                                )
                                // The new token replaces the current one, with true passed as the
                                // second argument.
                                managers.getInstance().setCurrentToken(credentialsNew, true)
                            }
                        }
                    } finally {
                        // Runs for every entry, whether it was applied, skipped by continue or
                        // ended by an exception, so no manager is left marked as refreshing.
                        manager.refreshInProgress.set(false)
                    }
                }
            }
            27 -> {
                val minApkVersion = AvailabilityCheck.REQUIRED_VERSION
                val availability: AvailabilityCheck = AvailabilityService.INSTANCE
                val context = targetObj as Context
                // The context is checked against the version required by AvailabilityCheck.
                val googleApiAvailability = availability.checkAvailability(context, minApkVersion)

                val task = argObj as CompletionSource
                // Only SUCCESS builds a client; every other code fails the task.
                if (googleApiAvailability == ConnectionResult.SUCCESS) {
                    val mapper = ErrorMapper()
                    val mainLooper = Looper.getMainLooper()
                    // The client settings use the main looper, so they do not depend on the thread
                    // running this task.
                    val settings = ApiClientSettings(mapper, mainLooper)
                    val api = SafetyNet.API
                    val apiClient = SafetyNetClient(context, null, api, null, settings)
                    task.setResult(apiClient)
                } else {
                    // Five codes get specific messages; any other code becomes "Unknown error."
                    val errorMessage = when (googleApiAvailability) {
                        ConnectionResult.SERVICE_MISSING -> "Google Play services is missing on this device."
                        ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED -> "The installed version of Google Play services is out of date."
                        ConnectionResult.SERVICE_DISABLED -> "The installed version of Google Play services has been disabled on this device."
                        ConnectionResult.SERVICE_INVALID -> "The version of the Google Play services installed on this device is not authentic."
                        ConnectionResult.SERVICE_UPDATING -> "Google Play services is currently being updated on this device."
                        else -> "Unknown error."
                    }

                    // For example, code 2 yields "SafetyNet unavailable; unable to connect to
                    // Google Play Services: The installed version of Google Play services is out
                    // of date."
                    val cause =
                        IllegalStateException("SafetyNet unavailable; unable to connect to Google Play Services: $errorMessage")
                    // The task fails with the exception instead of throwing here, so the caller
                    // learns of it through the task.
                    task.setException(cause)
                }
            }
            28 -> {
                val context = targetObj as Context
                // The audio manager is stored before the gate opens, so code waiting on the gate
                // finds it set, possibly to null.
                AudioManagerHolder.audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
                (argObj as Gate).open()
            }
            else -> {
                // Buffers the event, then flushes at the threshold or schedules a delayed flush.
                val tokenPair = targetObj as AppTokenPair?
                val event = argObj as LoggedEvent?
                if (!CrashGuard.isCrashing(EventQueue::class.java)) {
                    // Skipped entirely while CrashGuard reports this queue as crashing; any
                    // Throwable inside is passed to CrashGuard.handle instead of escaping.
                    try {
                        val collection = EventQueue.collection
                        // Adding to the buffer is synchronized on the shared collection. When
                        // bufferFor returns null, the event is dropped.
                        synchronized(collection) {
                            val buffer = collection.bufferFor(tokenPair)
                            if (buffer != null) {
                                buffer.add(event)
                            }
                        }
                        // Flushes at once when flush behavior is not 2 and more than 100 events
                        // are buffered, for example at 101. Otherwise a flush is scheduled 15
                        // seconds out, but only if none is pending, so repeated events don't stack
                        // timers.
                        if (FlushSettings.behavior() != 2 && EventQueue.collection.eventCount() > 100) {
                            EventQueue.flush(FlushTrigger.EVENT_THRESHOLD)
                        } else if (EventQueue.pendingFlush == null) {
                            EventQueue.pendingFlush =
                                EventQueue.scheduler.schedule(EventQueue.flushRunnable, 15L, TimeUnit.SECONDS)
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handle(EventQueue::class.java, e)
                    }
                }
            }
        }
    }

    /**
     * Builds a kind 8 task; the reuse info argument is ignored.
     */
    constructor(target: PlayerListener?, dataOrError: TrackFormat?, unused: ReuseInfo?) :
            this(target, 8, dataOrError)

    /**
     * Builds a kind 27 task, with the context as target and the completion source as argument.
     */
    constructor(context: Context?, task: CompletionSource?) :
            this(context, 27, task)
}
