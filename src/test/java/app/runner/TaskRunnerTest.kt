/*
 * Runs TaskRunner with each kind number it handles and checks the effects on real or in-memory
 * collaborators. Each test builds a runner from up to three arguments, a kind and a flag, calls
 * run(), and then asserts on log, on the measurement store's rows, on preferences or on the
 * objects passed in. Work that TaskRunner posts to the main looper appears only after idle(),
 * while onWorker runs calls that are refused on the main thread. Two tests start local HTTP and
 * HTTPS servers and stop them in finally blocks, so a failed assertion does not leave a port open.
 */
package app.runner

import adcore.WebViewHolder
import android.app.job.JobParameters
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Pair
import android.webkit.CookieManager
import android.webkit.RoboCookieManager
import android.webkit.WebView
import base.Completer
import callbacks.LifecycleCallbacks
import com.google.ads.interactivemedia.v3.impl.G_2
import com.google.ads.interactivemedia.v3.impl.a_2
import com.google.ads.interactivemedia.v3.impl.x_2
import com.google.ads.interactivemedia.v3.impl.z_2
import com.google.ads.interactivemedia.v3.impl.data.zzbu
import com.google.ads.interactivemedia.v3.internal.zztx
import com.google.ads.interactivemedia.v3.internal.zzuf
import com.google.android.gms.internal.ads.Um
import com.google.android.gms.internal.ads.kg
import com.google.android.gms.internal.consent_sdk.b_2
import com.google.android.gms.internal.consent_sdk.o_2
import com.google.android.gms.internal.measurement.S0_2
import com.google.android.gms.internal.measurement.W_2
import com.google.android.gms.internal.measurement.w_2
import com.google.common.base.Optional
import com.google.common.util.concurrent.MoreExecutors
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import config.ConfigListener
import config.Session
import consentstate.ConsentResult
import hosts.HostRef
import java.io.File
import java.net.InetSocketAddress
import java.net.URL
import java.security.KeyStore
import java.util.concurrent.Callable
import java.util.concurrent.FutureTask
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.GZIPOutputStream
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import jobs.Report
import license.LicenseModule
import lifecycle.Listener
import lifecycle.StateHolder
import measurement.AppInfo
import measurement.ConditionalProperty
import measurement.ConsentType
import measurement.Event
import measurement.EventParams
import measurement.MeasurementCore
import measurement.MeasurementHost
import measurement.MeasurementLog
import measurement.MeasurementServiceImpl
import measurement.MeasurementStore
import measurement.NetworkClient
import measurement.ServiceConnector
import measurement.UploadJobService
import measurement.UserProperty
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import pipeline.Pipeline
import plugin.PluginState
import plugin.Settings
import reports.ReportQueue
import request.RequestBuilder
import request.RequestSpec
import requests.Request
import signals.CachedSignal
import signals.SignalCache
import signals.SignalCallback
import signals.SignalSource
import tasks.CompletionSource
import work.Batch
import work.Coordinator
import work.Job
import work.ListenerHolder

/** A cookie manager that accepts third-party cookies, which Robolectric's never does. */
@Implements(CookieManager::class)
class ThirdPartyCookieManager {
    companion object {
        @JvmStatic @Implementation
        fun getInstance(): CookieManager = object : RoboCookieManager() {
            override fun acceptThirdPartyCookies(webView: WebView?) = true
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class TaskRunnerTest {
    /**
     * JUnit creates a new instance for each test, so these fields, including log and the store
     * behind service, start fresh every time.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val info = AppInfo("com.example", "app1")
    private val host = MeasurementHost()
    private val service = MeasurementServiceImpl(MeasurementCore(MeasurementStore(app, host)))
    /**
     * Every callback and listener in these tests appends here, and the assertions compare the
     * whole list, so both the order and the number of entries count.
     */
    private val log = mutableListOf<Any?>()

    /**
     * Runs everything queued on the main looper, which is where handler-posted results land.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs the block on a new thread and waits for it, then rethrows anything it threw on the test
     * thread; without this, a failed assertion inside the block would end only that thread.
     */
    private fun onWorker(block: () -> Unit) {
        var failure: Throwable? = null
        Thread { try { block() } catch (t: Throwable) { failure = t } }.apply { start(); join() }
        failure?.let { throw it }
    }

    /**
     * Reads the stored parameter blob for one app, or null when that app has no row.
     */
    private fun storedParams(appId: String): ByteArray? =
        service.core.store.database().rawQuery("SELECT parameters FROM default_event_params WHERE app_id = ?", arrayOf(appId))
            .use { if (it.moveToFirst()) it.getBlob(0) else null }

    private val callback = object : SignalCallback {
        override fun onSuccess(signal: String) { log += signal }
        override fun onFailure(message: String) { log += message }
    }

    /**
     * Kind 0 runs the pipeline handler once with the given item and sink.
     */
    @Test fun pipelineWritesToSink() {
        TaskRunner(Pipeline { _, sink -> sink.write("handled") }, pipeline.Item(), sink.Sink { log += it }, 0, false).run()
        assertEquals(listOf("handled"), log)
    }

    @Test fun reportSentThroughQueue() {
        // A report with id "bad" makes the queue's sender throw, which is how the failure path is
        // reached.
        val queue = ReportQueue(6e6, 2.0) { if (it.id == "bad") throw IllegalStateException("offline") }
        val sent = CompletionSource()
        TaskRunner(Report("r1"), sent, queue, 1, false).run()
        // A successful send completes the task with the report itself and leaves the queue's
        // counter at zero; a failed one puts the sender's exception into the task and counts one
        // attempt.
        assertEquals("r1", (sent.task.result as Report).id)
        assertEquals(0, queue.state.counter.get())
        val failed = CompletionSource()
        TaskRunner(Report("bad"), failed, queue, 1, false).run()
        assertEquals("offline", failed.task.exception!!.message)
        assertEquals(1, queue.attempts())
    }

    @Test fun coordinatorRunsRequestJobAndBatch() {
        val coordinator = Coordinator()
        val listener = object : Listener {
            override fun onResult(result: Any?) { log += result }
            override fun onError(error: Throwable) { log += error.message }
        }
        val completer = object : Completer {
            override fun complete(result: Any?) { log += result }
            override fun fail(error: Throwable) { log += error.message }
        }
        // Kinds 2, 3 and 4 run a request, a job and a batch. The log trace is 42 from the request,
        // "no answer" from its error, "job" and then null from the job, 2 from a batch of two
        // jobs, and "stopped", where the second job of the failing batch never runs. finished
        // counts the three successes.
        TaskRunner(coordinator, Request { 42 }, listener, 2, false).run()
        TaskRunner(coordinator, Request { throw Exception("no answer") }, listener, 2, false).run()
        TaskRunner(coordinator, Job { log += "job" }, completer, 3, false).run()
        TaskRunner(coordinator, Batch(listOf(Job { }, Job { })), completer, 4, false).run()
        TaskRunner(coordinator, Batch(listOf(Job { throw IllegalStateException("stopped") }, Job { log += "never" })), completer, 4, false).run()
        assertEquals(listOf(42, "no answer", "job", null, 2, "stopped"), log)
        assertEquals(3, coordinator.finished)
    }

    @Test fun licenceCheckIsRefused() {
        val session = Session()
        // Kind 5 with a null second argument records one attempt and leaves the session
        // unlicensed.
        TaskRunner(LicenseModule(app), null, session, 5, false).run()
        assertEquals(1, session.stats.attempts)
        assertEquals(false, session.licensed)
    }

    @Test fun shortLinkOverHttps() {
        // The client trusts only the certificate from the test key store, because it is installed
        // as the default HTTPS socket factory.
        val keys = KeyStore.getInstance("PKCS12").apply { load(TaskRunnerTest::class.java.getResourceAsStream("/local.p12"), "changeit".toCharArray()) }
        val trusted = KeyStore.getInstance("PKCS12").apply { load(null); setCertificateEntry("local", keys.getCertificate("local")) }
        val tls = SSLContext.getInstance("TLS")
        tls.init(KeyManagerFactory.getInstance("SunX509").apply { init(keys, "changeit".toCharArray()) }.keyManagers,
            TrustManagerFactory.getInstance("PKIX").apply { init(trusted) }.trustManagers, null)
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.socketFactory)
        val server = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.httpsConfigurator = HttpsConfigurator(tls)
        // The server gzips the body only when the client asks for gzip; "/missing" answers 404,
        // and "/bad" answers JSON without a short_link field.
        server.createContext("/") { exchange ->
            val gzip = exchange.requestHeaders.getFirst("Accept-Encoding") == "gzip"
            val status = if (exchange.requestURI.path == "/missing") 404 else 200
            val body = if (exchange.requestURI.path == "/bad") "{}" else "{\"short_link\":\"https://s/1\"}"
            if (gzip) exchange.responseHeaders.add("Content-Encoding", "gzip")
            exchange.sendResponseHeaders(status, 0)
            exchange.responseBody.use { out -> if (gzip) GZIPOutputStream(out).use { it.write(body.toByteArray()) } else out.write(body.toByteArray()) }
        }
        server.start()
        try {
            val task = ShortLinkTask(shortlink.ShortLinkHost(Handler(Looper.getMainLooper())), object : ShortLinkTask.Listener {
                override fun onShortLink(shortLink: String) { log += shortLink }
                override fun onError(message: String) { log += message }
            })
            val base = "https://127.0.0.1:${server.address.port}"
            // The first two paths succeed, one compressed and one plain, while "/missing", "/bad"
            // and the malformed URL fail.
            for ((path, headers) in listOf("/" to hashMapOf("Accept-Encoding" to "gzip"), "/" to hashMapOf(), "/missing" to hashMapOf(), "/bad" to hashMapOf<String, String>())) {
                TaskRunner(base + path, headers, task, 6, false).run()
            }
            TaskRunner("not a url", hashMapOf<String, String>(), task, 6, false).run()
            // Errors are reported straight away in request order, while links arrive only after
            // the main looper runs, so they follow the three errors.
            assertEquals(listOf("Error sending request: error code - 404", "Error sending request", "Error sending request"), log)
            idle()
            assertEquals(listOf("https://s/1", "https://s/1"), log.takeLast(2))
        } finally {
            server.stop(0)
        }
    }

    @Test fun defaultEventParametersStoredPerApp() {
        // Kind 7 must run off the main thread; on the main thread it throws IllegalStateException,
        // and an empty app id throws IllegalArgumentException.
        onWorker {
            TaskRunner(service, "app1", Bundle().apply { putString("a", "x"); putIntArray("dropped", intArrayOf(1)) }, 7, false).run()
            val first = storedParams("app1")!!
            // Storing the same string value gives the same bytes as the first call, so the int
            // array in the first bundle was not kept; a different value changes the bytes.
            TaskRunner(service, "app1", Bundle().apply { putString("a", "x") }, 7, false).run()
            assertArrayEquals(first, storedParams("app1"))
            TaskRunner(service, "app1", Bundle().apply { putLong("n", 3) }, 7, false).run()
            assertFalse(first.contentEquals(storedParams("app1")))
            // A null bundle does not delete the row; it leaves a two-byte record, and app2 never
            // gets a row.
            TaskRunner(service, "app1", null, 7, false).run()
            assertArrayEquals(byteArrayOf(0x10, 0), storedParams("app1"))
            assertNull(storedParams("app2"))
        }
        val error = runCatching { onWorker { TaskRunner(service, "", Bundle(), 7, false).run() } }.exceptionOrNull()
        assertTrue(error is IllegalArgumentException)
        assertTrue(runCatching { TaskRunner(service, "app1", Bundle(), 7, false).run() }.exceptionOrNull() is IllegalStateException)
    }

    @Test fun propertiesAndEventsReachTheCore() {
        val core = service.core
        // Kind 8 keys a conditional property by name under the app id, and a null value removes
        // it; kind 11 does the same for user properties.
        TaskRunner(ConditionalProperty(UserProperty("tier", "gold")), info, service, 8, false).run()
        assertEquals(setOf("tier"), core.conditionals["app1"]!!.keys)
        TaskRunner(ConditionalProperty(UserProperty("tier", null)), info, service, 8, false).run()
        assertTrue(core.conditionals["app1"]!!.isEmpty())
        TaskRunner(UserProperty("level", 3L), info, service, 11, false).run()
        assertEquals(3L, core.userProperties["app1"]!!["level"])
        TaskRunner(UserProperty("level", null), info, service, 11, false).run()
        assertTrue(core.userProperties["app1"]!!.isEmpty())
        val event = Event("open", EventParams(Bundle()), "app", 1L)
        // Kind 9 stores the event unchanged under the package name it is given.
        TaskRunner(event, "com.example", service, 9, false).run()
        assertEquals(listOf(event), core.events["com.example"])
    }

    @Test fun eventPassesThroughEngine() {
        val core = service.core
        // Runs kind 10 with an event and returns the name of the last event stored for the
        // package, showing how the event was renamed.
        fun handled(name: String, params: Bundle = Bundle()): String {
            TaskRunner(Event(name, EventParams(params), "app", 5L), info, service, 10, false).run()
            return core.events["com.example"]!!.last().name
        }
        // _cmp becomes _cmpx only when _cis is "referrer API". Once a config exists, events pass
        // with or without a loaded engine, and all four are stored.
        assertEquals("_cmpx", handled("_cmp", Bundle().apply { putString("_cis", "referrer API") }))
        assertEquals("_cmp", handled("_cmp", Bundle().apply { putString("_cis", "other") }))
        core.configStore.configs["com.example"] = S0_2(1)
        assertEquals("no_engine", handled("no_engine"))
        core.configStore.engines.loaded["com.example"] = w_2()
        assertEquals("engine", handled("engine", Bundle().apply { putLong("n", 1) }))
        assertEquals(4, core.events["com.example"]!!.size)
    }

    @Test fun httpResponseReachesSession() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val status = if (exchange.requestURI.path == "/moved") 302 else 200
            exchange.responseHeaders.add("Location", "/elsewhere")
            exchange.sendResponseHeaders(status, 0)
            exchange.responseBody.use { it.write("ok".toByteArray()) }
        }
        server.start()
        val client = NetworkClient(host)
        val base = "http://127.0.0.1:${server.address.port}"
        // Runs the request on a worker and then waits for an empty task posted to host's scheduler
        // after it. This depends on the scheduler running tasks in the order they were posted, so
        // the session is filled when the wait ends.
        fun fetch(url: String): Session {
            val session = Session()
            onWorker { TaskRunner(client, "app1", URL(url), session).run() }
            FutureTask<Unit>({}, null).also { host.scheduler.post(it) }.get()
            return session
        }
        try {
            val ok = fetch("$base/")
            // Headers come back as lists of values, and a 302 is reported as it is rather than
            // followed.
            assertEquals(200, ok.status)
            assertEquals("ok", String(ok.body))
            assertEquals(listOf("/elsewhere"), (ok.headers as Map<*, *>)["Location"])
            assertEquals(302, fetch("$base/moved").status)
            // Nothing listens on port 1, so the session holds an error, no body and status 0.
            val refused = fetch("http://127.0.0.1:1/")
            assertTrue(refused.error != null && refused.body == null && refused.status == 0)
            assertTrue(runCatching { TaskRunner(client, "app1", URL(base), Session()).run() }.exceptionOrNull() is IllegalStateException)
            // An empty app id is refused when the runner is built, before run() is called.
            assertTrue(runCatching { TaskRunner(client, "", URL(base), Session()) }.exceptionOrNull() is IllegalArgumentException)
        } finally {
            server.stop(0)
        }
    }

    @Test fun appInstanceIdFromService() {
        val connector = ServiceConnector(app, host, service)
        val receiver = W_2 { log += it.getString("r") }
        // Kind 13 hands the service's app instance id to the receiver under key "r" and saves it
        // in preferences; kind 14 writes it into the reference.
        TaskRunner(info, receiver, connector, 13, false).run()
        val id = service.getAppInstanceId(info)
        assertEquals(listOf<Any?>(id), log)
        val prefs = app.getSharedPreferences("measurement.prefs", 0)
        assertEquals(id, prefs.getString("app_instance_id", null))
        val ref = AtomicReference("old")
        TaskRunner(ref, info, connector, 14, false).run()
        assertEquals(id, ref.get())
        // Without a service, kind 14 leaves the reference alone and kind 13 delivers null.
        TaskRunner(ref.apply { set("old") }, info, ServiceConnector(app, host, null), 14, false).run()
        assertEquals("old", ref.get())
        TaskRunner(info, receiver, ServiceConnector(app, host, null), 13, false).run()
        // With analytics storage denied, both kinds yield null, and the saved id is removed from
        // the connector and from preferences.
        prefs.edit().putBoolean(ConsentType.ANALYTICS_STORAGE.name, false).commit()
        TaskRunner(info, receiver, connector, 13, false).run()
        TaskRunner(ref, info, connector, 14, false).run()
        assertEquals(listOf(id, null, null), log)
        assertNull(ref.get())
        assertNull(connector.identity().appInstanceId)
        assertNull(prefs.getString("app_instance_id", null))
    }

    @Test fun defaultEventParametersSentToService() {
        // Kind 15 with a service stores the bundle for the app; without one, run() must finish
        // without throwing.
        onWorker { TaskRunner(info, Bundle().apply { putString("a", "x") }, ServiceConnector(app, host, service), 15, false).run() }
        assertTrue(storedParams("app1")!!.isNotEmpty())
        TaskRunner(info, Bundle(), ServiceConnector(app, host, null), 15, false).run()
    }

    @Test fun uploadJobFinished() {
        val jobService = Robolectric.buildService(UploadJobService::class.java).create().get()
        // Builds JobParameters through its constructor with the most parameters, passing zero,
        // false or null for each, so the service has parameters to finish.
        val constructor = JobParameters::class.java.declaredConstructors.maxBy { it.parameterCount }.apply { isAccessible = true }
        val params = constructor.newInstance(*constructor.parameterTypes.map {
            when (it) { Int::class.java -> 0; Long::class.java -> 0L; Boolean::class.java -> false; else -> null }
        }.toTypedArray()) as JobParameters
        // Kind 16 must mark the job finished on the service.
        TaskRunner(HostRef(16, jobService), MeasurementLog(), params, 16, false).run()
        assertTrue(shadowOf(jobService).isJobFinished)
    }

    @Test fun adListenerAndPings() {
        val adListener = kg()
        // Kind 17 passes the event and its map to the listener in the holder; an empty holder does
        // nothing.
        TaskRunner(ListenerHolder().apply { listener = adListener }, "click", hashMapOf("a" to "1"), 17, false).run()
        TaskRunner(ListenerHolder(), "click", hashMapOf<String, String>(), 17, false).run()
        assertEquals(listOf("click{a=1}"), adListener.events)
        val pinger = Um().apply { a["base"] = "1"; a["action"] = "old" }
        // Kind 22 sends a ping from a copy of a. The action is replaced, a later duplicate key
        // wins (x ends as "2") and an empty value drops its key. An empty action keeps the old
        // one, and a itself is never changed.
        TaskRunner(pinger, "view", arrayOf(Pair("x", "1"), Pair("y", ""), Pair("x", "2")), 22, false).run()
        TaskRunner(pinger, "", arrayOf<Pair<String, String>>(), 22, false).run()
        assertEquals(listOf(mapOf("base" to "1", "action" to "view", "x" to "2"), mapOf("base" to "1", "action" to "old")), pinger.pings)
        assertEquals(mapOf("base" to "1", "action" to "old"), pinger.a)
    }

    @Test fun pluginSettingsApplied() {
        val state = PluginState()
        val settings = Settings()
        // Kind 18 stores the settings in the plugin state and answers the handler with null.
        TaskRunner(settings, channel.ResultHandler { log += it }, state, 18, false).run()
        assertEquals(settings, state.settings)
        assertEquals(listOf(null), log)
    }

    @Test fun valueDeliveredOnHandler() {
        val handler = Handler(Looper.getMainLooper())
        // Kind 19 computes the value at once but delivers it through the handler, and a failed
        // call delivers null; nothing arrives before idle().
        TaskRunner(async.ValueCall { 7 }, work.ResultSink { log += it }, handler, 19, false).run()
        TaskRunner(async.ValueCall { throw Exception("failed") }, work.ResultSink { log += it }, handler, 19, false).run()
        assertTrue(log.isEmpty())
        idle()
        assertEquals(listOf(7, null), log)
    }

    @Test fun signalRequestAndQuery() {
        val extras = Bundle()
        // Robolectric's cookie manager refuses third-party cookies, so the flag is false; both the
        // kind-20 and kind-23 requests fail with the same message.
        TaskRunner(SignalSource(WebView(app), app), extras, callback, 20, false).run()
        assertFalse(extras.getBoolean("accept_3p_cookie", true))
        val spec = RequestSpec(RequestBuilder(0))
        TaskRunner(app, spec, callback, 23, false).run()
        assertEquals(listOf("Ads are not available", "Ads are not available"), log)
    }

    @Test @Config(shadows = [ThirdPartyCookieManager::class])
    fun signalsKeyedByThirdPartyCookies() {
        val extras = Bundle()
        TaskRunner(SignalSource(WebView(app), app), extras, callback, 20, false).run()
        assertTrue(extras.getBoolean("accept_3p_cookie"))
        val cache = SignalCache()
        // Signals are cached under the third-party-cookie setting. Here the true entry is valid
        // and the false entry has already expired.
        cache.cached[true] = CachedSignal("fresh", System.currentTimeMillis() + 60000)
        cache.cached[false] = CachedSignal("stale", System.currentTimeMillis() - 1)
        val request = Pair<Any, Any>(callback, "r")
        // A WebView accepting third-party cookies gets the fresh signal. A non-WebView or null
        // source uses the false key, whose signal has expired, so the request waits in pending.
        TaskRunner(cache, WebView(app), request, 21, false).run()
        TaskRunner(cache, "not a WebView", request, 21, false).run()
        TaskRunner(cache, null, request, 21, false).run()
        assertEquals(listOf("Ads are not available", "fresh"), log)
        assertEquals(listOf(request, request), cache.pending[false])
    }

    @Test fun scriptEvaluatedInWebView() {
        val view = WebView(app)
        val result = zzuf()
        // Kind 24 evaluates the script, and the value given to the evaluation callback completes
        // the result.
        TaskRunner(WebViewHolder().apply { webView = view }, "1+1", result, 24, false).run()
        assertEquals("1+1", shadowOf(view).lastEvaluatedJavascript)
        shadowOf(view).lastEvaluatedJavascriptCallback.onReceiveValue("2")
        assertEquals("2", result.a.get())
        // When evaluation throws, the script is loaded as a URL instead, and the result is
        // completed as absent.
        val failing = object : WebView(app) {
            override fun evaluateJavascript(script: String, callback: android.webkit.ValueCallback<String>?) { throw IllegalStateException() }
        }
        val fallback = zzuf()
        TaskRunner(WebViewHolder().apply { webView = failing }, "javascript:go()", fallback, 24, false).run()
        assertEquals("javascript:go()", shadowOf(failing).lastLoadedUrl)
        assertEquals(Optional.absent<Any>(), fallback.a.get())
        val none = zzuf()
        // Without a WebView nothing is evaluated and the result is never completed.
        TaskRunner(WebViewHolder(), "1+1", none, 24, false).run()
        assertFalse(none.a.isDone)
    }

    @Test fun adsRequestErrors() {
        val codes = mutableListOf<Int>()
        val loader = G_2().apply {
            a = app
            // A direct executor runs the loader's work on this thread, so each error code is known
            // as soon as run() returns.
            p = zztx(MoreExecutors.newDirectExecutorService())
            e.listeners.add(dispatch.ErrorDispatcher.Listener { event: z_2 -> codes += event.error.code })
        }
        val request = a_2().apply { a = "https://ads/tag" }
        fun send() = TaskRunner(loader, request, "req1", 25, false).run()
        // Each step sets one more loader field before sending again; the request without a tag is
        // sent just before the fourth send, and the codes collected follow these steps in order.
        send()
        loader.b = zzbu()
        send()
        loader.l = x_2()
        send()
        loader.l.a = Any()
        TaskRunner(loader, a_2(), "req0", 25, false).run()
        send()
        loader.l.f = Any()
        send()
        assertEquals(listOf(1, 20, 20, 20, 23, 1009), codes)
        // Failed requests leave nothing in g, but req1 stays registered.
        assertTrue(loader.g.isEmpty())
        assertTrue("req1" in loader.c.registered)
    }

    @Test fun consentActionsAndResult() {
        class Handles(val name: String, val answer: Boolean) : com.google.android.gms.internal.consent_sdk.G_2() {
            override fun zzb(action: String, args: JSONObject): Boolean {
                log += "$name:$action:${args.optString("id")}"
                if (name == "broken") throw IllegalStateException()
                return answer
            }
        }
        val handlers = arrayOf(Handles("broken", true), Handles("first", true), Handles("second", true))
        // Kind 26 lower-cases the action and tries the handlers in order. The throwing one is
        // passed over, and the first that answers true ends the search, so "second" is never
        // asked.
        TaskRunner("Load", "{\"id\":\"f1\"}", handlers, 26, false).run()
        // An empty action or malformed JSON reaches no handler, while empty args arrive as an
        // empty object.
        TaskRunner("", "{}", handlers, 26, false).run()
        TaskRunner("load", "{bad", handlers, 26, false).run()
        TaskRunner("close", "", arrayOf(Handles("only", false)), 26, false).run()
        assertEquals(listOf("broken:load:f1", "first:load:f1", "only:close:"), log)
        val owner = b_2().apply { b = Handler(Looper.getMainLooper()); e = o_2() }
        // Kind 27 refreshes the consent form only for ConsentResult(1), and both listeners are
        // called through the main handler.
        TaskRunner(owner, consent.ConsentListener { log += "updated" }, ConsentResult(1), 27, false).run()
        TaskRunner(owner, consent.ConsentListener { log += "updated" }, ConsentResult(2), 27, false).run()
        assertEquals(1, (owner.e as o_2).refreshes)
        idle()
        assertEquals(listOf("updated", "updated"), log.takeLast(2))
    }

    @Test fun jsonConfigFileApplied() {
        val listener = ConfigListener { log += it.getString("mode") }
        val file = File.createTempFile("config", ".json").apply { writeText("{\n\"mode\":\n\"fast\"}\n") }
        val bad = File.createTempFile("bad", ".json").apply { writeText("{mode") }
        for (path in listOf(file.path, bad.path, file.path + ".missing")) {
            // Kind 28 reads JSON across line breaks; a malformed or missing file gives the
            // listener nothing.
            TaskRunner(path, listener, app, 28, false).run()
        }
        assertEquals(listOf("fast"), log)
    }

    @Test fun lifecycleReplayed() {
        val callbacks = object : LifecycleCallbacks {
            override fun onCreate(savedState: Bundle?) { log += savedState?.getString("v") }
            override fun onStart() { log += "start" }
            override fun onResume() { log += "resume" }
            override fun onStop() { log += "stop" }
        }
        val saved = Bundle().apply { putBundle("key", Bundle().apply { putString("v", "saved") }) }
        // State 3 calls onCreate with the bundle stored under "key", then onStart and onResume.
        // State 4 adds onStop after them with no saved bundle, and state 0 calls nothing.
        TaskRunner(StateHolder().apply { state = 3; savedState = saved }, callbacks, "key").run()
        TaskRunner(StateHolder().apply { state = 4 }, callbacks, "key").run()
        TaskRunner(StateHolder(), callbacks, "key").run()
        assertEquals(listOf("saved", "start", "resume", null, "start", "resume", "stop"), log)
    }
}
