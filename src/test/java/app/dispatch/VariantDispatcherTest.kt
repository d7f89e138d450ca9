/*
 * Checks each constructor and method of VariantDispatcher against the object it wraps. A test
 * builds a dispatcher from the wrapped value and, where there is one, a kind number, calls one of
 * its short-named methods, and asserts the visible effect on that value, on shared preferences or
 * on the log. Robolectric provides the Android framework, the main looper and ShadowLog, so logged
 * messages and queued broadcasts can be checked. Several tests rely on order: a receiver
 * registered before its broadcast, a channel listened to before events flow, and a request queued
 * before its result arrives.
 */
package app.dispatch

import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.util.SparseIntArray
import android.webkit.WebView
import android.widget.EditText
import androidx.profileinstaller.ProfileInstallReceiver
import channel.BinaryMessageHandler
import channel.BinaryReply
import com.google.android.gms.internal.ads.Bk
import com.google.android.gms.internal.ads.GC
import com.google.android.gms.internal.ads.Hw
import com.google.android.gms.tasks.Tasks
import java.io.ByteArrayInputStream
import java.io.File
import java.nio.ByteBuffer
import java.security.MessageDigest
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class VariantDispatcherTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Returns only the message text of every entry logged under the tag, in the order it was
     * logged, so a test can check exact messages and how many there are.
     */
    private fun logged(tag: String): List<String> = ShadowLog.getLogsForTag(tag).map { it.msg }

    /**
     * Returns the caught throwable when it is of type E and rethrows any other type unchanged, so
     * an unexpected error keeps its own stack trace instead of becoming an assertion failure.
     */
    private inline fun <reified E : Throwable> assertThrows(block: () -> Unit): E {
        try {
            block()
        } catch (e: Throwable) {
            if (e is E) return e
            throw e
        }
        // This line is reached only when the block finished without throwing.
        fail("expected " + E::class.java.simpleName)
        // fail is seen from Kotlin as returning normally, so this throw is what lets the function
        // satisfy its return type E.
        throw AssertionError()
    }

    @Test
    fun intConstructorPicksTargetAndLoaderByKind() {
        // With the Int constructor the kind alone picks target: kind 10 yields null, kind 23 a
        // four-byte ByteBuffer, and kind 42 a SparseIntArray.
        assertEquals(14, (VariantDispatcher(3).target as l.p_2).kind)
        assertNull(VariantDispatcher(10).target)
        assertEquals(4, (VariantDispatcher(23).target as ByteBuffer).capacity())
        assertTrue(VariantDispatcher(42).target is SparseIntArray)

        // One factory is shared by every k call below; a dispatcher of kind 13 hands back a c_2
        // whose cache starts with seven entries.
        val factory = a3.v_2()
        val cached = VariantDispatcher(13).k(factory) as a3.c_2
        assertEquals(7, cached.cache.size)
        assertEquals(5, (VariantDispatcher(19).k(factory) as b3.a_2).source.kind)

        val uriLoader = object : a3.p_2<Uri, AssetFileDescriptor> {}
        // Registers a loader for the (Uri, AssetFileDescriptor) pair under the key the kind-14
        // call reads, so the result can be checked by identity.
        factory.loaders[listOf(Uri::class.java, AssetFileDescriptor::class.java)] = uriLoader
        val resources = context.resources
        val resourceLoader = VariantDispatcher(14, resources).k(factory) as a3.b_2
        assertSame(resources, resourceLoader.resources)
        assertSame(uriLoader, resourceLoader.loader)
        // Built through (Int), kind 14 holds a SparseIntArray, not Resources.
        assertThrows<ClassCastException> { VariantDispatcher(14).k(factory) }
    }

    @Test
    fun contextConstructorClearsRestoredPreferencesOnce() {
        // The preferences file and the no-backup marker are reset first: the restored-state path
        // runs only when a value is present and the marker is missing.
        val prefs = context.getSharedPreferences("com.google.android.gms.appid", 0)
        val marker = File(context.noBackupFilesDir, "com.google.android.gms.appid-no-backup")
        prefs.edit().putString("token", "restored").commit()
        marker.delete()

        // The first construction clears every stored key, creates the marker and logs once; with
        // the marker now present, the second construction leaves the new token alone.
        assertSame(prefs, VariantDispatcher(context).target)
        assertTrue(marker.exists())
        assertTrue(prefs.all.isEmpty())
        assertTrue(logged("FirebaseMessaging").contains("App restored, clearing state"))

        prefs.edit().putString("token", "fresh").commit()
        VariantDispatcher(context)
        assertEquals("fresh", prefs.getString("token", null))
    }

    @Test
    fun editTextConstructorAddsWatcherAndSharedFactory() {
        val first = EditText(context)
        // target is the helper that holds the EditText in field d and a watcher for the same view
        // in field e.
        val helper = VariantDispatcher(first).target as com.google.android.gms.internal.measurement.L1_2
        assertSame(first, helper.d)
        assertSame(first, (helper.e as h0.i_2).editText)
        val factory = h0.a_2.b
        assertNotNull(factory)
        assertEquals("android.text.DynamicLayout\$ChangeWatcher", h0.a_2.c!!.name)

        // Building a second dispatcher must not replace the static factory in h0.a_2.b, and the
        // first view must still accept text afterwards.
        VariantDispatcher(EditText(context))
        assertSame(factory, h0.a_2.b)
        first.setText("hi")
        assertEquals("hi", first.text.toString())
    }

    @Test
    fun clipConstructorBuildsContentInfo() {
        val clip = ClipData.newPlainText("label", "text")
        // The builder gets the clip and source 1, then extras, a link URI and flags 1 through its
        // own setters, and build() carries each of them into the content info.
        val builder = VariantDispatcher(clip, 1)
        val extras = Bundle().apply { putString("k", "v") }
        builder.g(extras)
        builder.m(Uri.parse("https://example.test/a"))
        builder.q(1)
        val info = builder.build().a.a
        assertSame(clip, info.clip)
        assertEquals(1, info.source)
        assertEquals("v", info.extras!!.getString("k"))
        assertEquals(Uri.parse("https://example.test/a"), info.linkUri)
        assertEquals(1, info.flags)
    }

    @Test
    fun connectionCallbacksUpdateClientUnderItsLock() {
        val client = i5.b0_2()
        val dispatcher = VariantDispatcher(client)
        // Q is preset so the test can show that cause 3 keeps it, while cause 4 clears it and sets
        // R to false.
        client.Q = g5.b_2.L
        dispatcher.p(3)
        assertTrue(client.R)
        assertEquals(3, client.w.cause)
        assertSame(g5.b_2.L, client.Q)

        dispatcher.p(4)
        assertFalse(client.R)
        assertEquals(4, client.e.cause)
        assertNull(client.Q)

        // A failed result is not suspended either.
        client.Q = g5.b_2(8)
        dispatcher.p(5)
        assertEquals(5, client.e.cause)

        val first = Bundle().apply { putInt("a", 1) }
        // t keeps the first bundle it is given, ignores null, and merges later bundles into it:
        // key a goes from 1 to 2 and key b is added.
        dispatcher.t(first)
        dispatcher.t(null)
        dispatcher.t(Bundle().apply { putInt("a", 2); putInt("b", 3) })
        assertSame(first, client.O)
        assertEquals(2, first.getInt("a"))
        assertEquals(3, first.getInt("b"))
        assertSame(g5.b_2.L, client.P)

        val failed = g5.b_2(8)
        // v stores a failed connection result in P, replacing the value that was there before.
        dispatcher.v(failed)
        assertSame(failed, client.P)
        assertEquals(4, client.evaluations)
    }

    @Test
    fun functionConstructorMapsException() {
        val error = b0.b_2()
        val produce: (b0.b_2) -> String = { e -> "handled " + (e === error) }
        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        val mapped = VariantDispatcher(produce as kotlin.jvm.functions.Function1<*, *>).x(error)
        assertEquals("handled true", mapped)
    }

    @Test
    fun cacheKeyUpdaterAddsKeyAndBigEndianInt() {
        val dispatcher = VariantDispatcher(23)
        val digest = MessageDigest.getInstance("SHA-256")
        // The key bytes and then the value as a big-endian int go into the digest: 1 gives 0,0,0,1
        // and 258 gives 0,0,1,2. The null call adds nothing, not even its key 7, so the expected
        // input holds ten bytes.
        dispatcher.e(byteArrayOf(9), 1, digest)
        dispatcher.e(byteArrayOf(9), 258, digest)
        dispatcher.e(byteArrayOf(7), null, digest)
        val expected = MessageDigest.getInstance("SHA-256")
        expected.update(byteArrayOf(9, 0, 0, 0, 1, 9, 0, 0, 1, 2))
        assertArrayEquals(expected.digest(), digest.digest())
    }

    @Test
    fun apiClientConnectsDisconnectsAndRefusesCalls() {
        val client = i5.B_2()
        val api = k5.f_2()
        client.L["api"] = api
        // a() leaves the client with a started v_2 state that points back to it, and releases the
        // client's lock d.
        val dispatcher = VariantDispatcher(0, client)
        dispatcher.a()
        val state = client.Q as i5.v_2
        assertTrue(state.started)
        assertSame(client, state.client)
        assertFalse(client.d.isLocked)

        // w() disconnects each registered api and empties S.V.
        dispatcher.w()
        assertTrue(api.disconnected)
        assertTrue(client.S.V.isEmpty())

        // A call made before a connection exists is refused with the client's own message.
        val error = assertThrows<IllegalStateException> { dispatcher.b(i5.d_2()) }
        assertEquals("GoogleApiClient is not connected yet.", error.message)
    }

    /** Calls c from inside an ordered broadcast, where the receiver has a result pending. */
    class ResultReceiver(private val code: Int, private val data: java.io.Serializable?) : ProfileInstallReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // c can set a result code only while an ordered broadcast is pending, so it is called
            // from inside onReceive.
            VariantDispatcher(0, this).c(code, data)
        }
    }

    /**
     * Registers a receiver that calls c with the given code, sends an ordered broadcast to the
     * app's own package, and drains the main looper so the final receiver has recorded the code
     * before this method returns; -1 means it never ran.
     */
    private fun deliver(code: Int, data: java.io.Serializable?): Int {
        val action = "test.PROFILE_RESULT_$code"
        var result = -1
        context.registerReceiver(ResultReceiver(code, data), IntentFilter(action), Context.RECEIVER_NOT_EXPORTED)
        val finalReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                result = resultCode
            }
        }
        context.sendOrderedBroadcast(Intent(action).setPackage(context.packageName), null, finalReceiver, null, 0, null, null)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return result
    }

    @Test
    fun profileInstallResultsAreLoggedAndSet() {
        // Codes 1, 7 and 9 each become the broadcast result. They log success, an IO error
        // carrying its throwable, and an empty message. l() then logs the compressed-profile
        // diagnostic, which makes four entries in that order.
        assertEquals(1, deliver(1, null))
        assertEquals(7, deliver(7, java.io.IOException("disk")))
        assertEquals(9, deliver(9, null))
        VariantDispatcher(0, ProfileInstallReceiver()).l()
        val logs = ShadowLog.getLogsForTag("ProfileInstaller")
        assertEquals(
            listOf("RESULT_INSTALL_SUCCESS", "RESULT_IO_EXCEPTION", "", "DIAGNOSTIC_PROFILE_IS_COMPRESSED"),
            logs.map { it.msg })
        assertEquals("disk", logs[1].throwable.message)
        // Without a pending result the framework refuses the code.
        assertThrows<IllegalStateException> { VariantDispatcher(0, ProfileInstallReceiver()).c(2, null) }
    }

    @Test
    fun permissionResultsGoToFirstQueuedRequest() {
        // f hands a result to the oldest request in F; while F is empty it only logs that no
        // permissions were requested.
        val manager = androidx.fragment.app.W_2()
        val dispatcher = VariantDispatcher(0, manager)
        dispatcher.f(mapOf("android.permission.CAMERA" to true))
        assertTrue(logged("FragmentManager")[0].startsWith("No permissions were requested for "))

        val delivered = ArrayList<String>()
        manager.c.active["known"] = object : androidx.fragment.app.Fragment() {
            override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
                delivered += "$requestCode ${permissions.toList()} ${grantResults.toList()}"
            }
        }
        // Two requests are queued. The first names an active fragment with code 7, the second a
        // fragment that is not active.
        manager.F.addLast(androidx.fragment.app.Q_2("known", 7))
        manager.F.addLast(androidx.fragment.app.Q_2("gone", 8))
        // A denied permission reaches the fragment as -1. No second log line is written, and the
        // request is taken off the queue.
        dispatcher.f(mapOf("android.permission.CAMERA" to false))
        assertEquals(1, logged("FragmentManager").size)
        assertEquals(listOf("7 [android.permission.CAMERA] [-1]"), delivered)
        // The next result goes to the request for the missing fragment, so it is logged as
        // unknown; after that the queue is empty.
        dispatcher.f(mapOf("android.permission.CAMERA" to true))
        assertEquals("Permission request result delivered for unknown Fragment gone", logged("FragmentManager")[1])
        assertTrue(manager.F.isEmpty())
    }

    @Test
    fun holdersAndFuturesForwardTheirValues() {
        val holder = A2.i_2()
        val value = d6.h_2()
        holder.e = value
        // get returns the holder's e field; an empty holder makes it throw NullPointerException.
        assertSame(value, VariantDispatcher(0, holder).get())
        assertThrows<NullPointerException> { VariantDispatcher(0, A2.i_2()).get() }

        val future = Bk()
        val status = T4.s_2()
        // i records an Hw with code 18 that keeps the status, and n records a GC with code 6 that
        // keeps the exception message.
        VariantDispatcher(0, future).i(status)
        assertEquals(18, (future.last as Hw).code)
        assertSame(status, (future.last as Hw).status)
        VariantDispatcher(0, future).n(RuntimeException("no fill"))
        assertEquals("no fill", (future.last as GC).message)
        assertEquals(6, (future.last as GC).code)

        val parts = q.r1_2()
        val z = List(4) { Z2.b_2() }
        val modes = List(2) { W2.m() }
        // The four Z2 parts and two modes are set field by field, and j must return them in this
        // order along with N.
        parts.e = z[0]; parts.i = z[1]; parts.v = z[2]; parts.w = z[3]
        parts.L = modes[0]; parts.M = modes[1]; parts.N = W2.i_2()
        val built = VariantDispatcher(0, parts).j() as W2.q_2
        assertEquals(z, built.parts.toList())
        assertEquals(modes, built.modes.toList())
        assertSame(parts.N, built.extra)
    }

    @Test
    fun streamIsCopiedThroughPooledBuffer() {
        val pool = C0.J()
        val dispatcher = VariantDispatcher(0, pool)
        // 70000 bytes is more than one 65536-byte buffer, so the copy must loop over several
        // reads.
        val bytes = ByteArray(70000) { it.toByte() }
        val file = File(context.filesDir, "copy.bin")
        assertTrue(dispatcher.o(ByteArrayInputStream(bytes), file, T2.h_2()))
        assertArrayEquals(bytes, file.readBytes())
        // After a successful copy the pooled buffer is back in the pool and can be taken out
        // again.
        val buffer = pool.e(65536, ByteArray::class.java)

        // The buffer is returned again before a copy into a directory, which cannot be opened as a
        // file. o reports false, and the same buffer comes out of the pool afterwards.
        pool.i(buffer)
        assertFalse(dispatcher.o(ByteArrayInputStream(bytes), context.filesDir, T2.h_2()))
        assertSame(buffer, pool.e(65536, ByteArray::class.java))
    }

    @Test
    fun imageTaskSetsBitmapOrLogsError() {
        val view = com.google.ads.interactivemedia.v3.impl.k_2(context)
        val dispatcher = VariantDispatcher(0, view)
        val bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        // A successful task puts the bitmap into the view as a BitmapDrawable; a failed task logs
        // exactly one entry carrying the task's exception.
        dispatcher.onComplete(Tasks.forResult<Any?>(bitmap))
        assertSame(bitmap, (view.drawable as BitmapDrawable).bitmap)
        dispatcher.onComplete(Tasks.forException<Any?>(RuntimeException("404")))
        val log = ShadowLog.getLogsForTag("ads").single()
        assertEquals("Image companion error", log.msg)
        assertEquals("404", log.throwable.message)
    }

    @Test
    fun webViewMessagesStartAndFinishSessions() {
        val service = B1.h_2()
        val dispatcher = VariantDispatcher(0, service)
        val view = WebView(context)
        val origin = Uri.parse("https://example.test")
        // Each post sends a JSON message from a fixed origin to the service; the session id inside
        // data decides which session entry in v is created or ended.
        fun post(json: String) = dispatcher.onPostMessage(view, f2.o_2(json), origin, true, f2.a_2())
        post("""{"method":"startSession","data":{"adSessionId":"x"}}""")
        val session = service.v["x"]!!
        // Methods other than startSession and finishSession leave the session running.
        post("""{"method":"pause","data":{"adSessionId":"x"}}""")
        assertFalse(session.finished)
        post("""{"method":"finishSession","data":{"adSessionId":"x"}}""")
        assertTrue(session.finished)
        assertTrue(service.v.isEmpty())

        // A startSession without data is logged as a parse error. A message with null content is
        // not caught, and it throws NullPointerException.
        post("""{"method":"startSession"}""")
        assertEquals("Error parsing JS message in JavaScriptSessionService.", ShadowLog.getLogsForTag("ads").single().msg)
        assertThrows<NullPointerException> { dispatcher.onPostMessage(view, f2.o_2(null), origin, true, f2.a_2()) }
    }

    @Test
    fun countRowsCountsFullRows() {
        // 7 items in rows of 3 make 2 full rows, since the partial row is not counted; 6 items
        // make exactly 2.
        assertEquals(2, VariantDispatcher.countRows(7, 3))
        assertEquals(2, VariantDispatcher.countRows(6, 3))
        assertEquals(0, VariantDispatcher.countRows(0, 3))
        assertEquals(5, VariantDispatcher.countRows(4, 0))
    }

    /** The host's messenger: keeps the handlers by channel and what was sent. */
    class RecordingMessenger : za.f_2 {
        val handlers = HashMap<String, BinaryMessageHandler>()
        val sent = ArrayList<Pair<String, Any?>>()

        override fun setMessageHandler(channel: String, handler: BinaryMessageHandler) {
            handlers[channel] = handler
        }

        override fun send(channel: String, message: ByteBuffer?, callback: BinaryReply?) {
            sent.add(channel to Pa.m.a.decode(message))
        }
    }

    @Test
    fun registerNamesChannelAndDeliversEvents() {
        val base = "dev.flutter.pigeon.video_player_android.VideoEventChannel.videoEvents"
        val plain = RecordingMessenger()
        // With an empty suffix the handler is set on the base channel name; any other suffix is
        // added after a dot.
        VariantDispatcher.register(plain, "")
        assertEquals(setOf(base), plain.handlers.keys)

        val messenger = RecordingMessenger()
        val dispatcher = VariantDispatcher.register(messenger, "2")
        assertEquals(1, dispatcher.kind)
        val sink = dispatcher.target as A2.s_2
        // Events sent before the first "listen" message are held, and none reach the messenger.
        sink.success("queued")
        assertTrue(messenger.sent.isEmpty())

        val handler = messenger.handlers["$base.2"]!!
        // After "listen" the held event is sent first and then the live one, both on the suffixed
        // channel.
        handler.onMessage(Pa.m.a.encode(listOf("listen", null))) {}
        sink.success("live")
        assertEquals(listOf("$base.2" to "queued", "$base.2" to "live"), messenger.sent)

        // After "cancel" events are dropped, so the count stays at two.
        handler.onMessage(Pa.m.a.encode(listOf("cancel", null))) {}
        sink.success("later")
        assertEquals(2, messenger.sent.size)
    }
}
