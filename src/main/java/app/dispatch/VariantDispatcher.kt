/*
 * Most members cast the untyped target to the type their role needs and forward to it, so which
 * members are valid depends on how the object was built. Kind and target are fixed by the
 * constructor chosen. Some constructors do setup work, such as clearing restored preferences or
 * fitting an EditText with a watcher and an editable factory. The members taking a b0_2 target
 * update its connection fields only while holding its lock S. The companion holds a row-counting
 * helper and a helper that registers a Flutter video event channel.
 */
package app.dispatch

import A2.s_2

import P1.e_2

import Pa.m
import Pa.n_2

import a3.q_2

import android.content.ClipData
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.SparseIntArray
import android.view.ContentInfo
import android.webkit.WebView
import android.widget.EditText

import androidx.fragment.app.Q_2
import androidx.fragment.app.V_2
import androidx.fragment.app.W_2
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.profileinstaller.ProfileInstaller

import com.google.ads.interactivemedia.v3.internal.zzdb
import com.google.ads.interactivemedia.v3.internal.zzfa
import com.google.android.gms.internal.ads.Bk
import com.google.android.gms.internal.ads.DK
import com.google.android.gms.internal.ads.GC
import com.google.android.gms.internal.ads.Hw
import com.google.android.gms.internal.ads.jC
import com.google.android.gms.internal.measurement.L1_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import f2.o_2
import f2.w_2

import ha.p_2

import i5.B_2
import i5.J
import i5.b0_2
import i5.v_2
import i5.z_2

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.locks.ReentrantLock

import kotlin.jvm.functions.Function1

import org.json.JSONException
import org.json.JSONObject

import q.r1_2

/**
 * Callback object shared by several unrelated roles; [kind] selects the role
 * where a member depends on it.
 */
class VariantDispatcher(@JvmField val kind: Int, @JvmField var target: Any?) :
    e_2,
    S0.d_2,
    T.c_2,
    jC<Any?>,
    r3.a_2<Any?>,
    q_2<Any?, Any?>,
    T2.b_2<Any?>,
    i.b_2<Any?>,
    b0.c_2<Any?>,
    OnCompleteListener<Any?>,
    T2.f_2<Any?>,
    jc.a_2<Any?>,
    w_2,
    z_2,
    J,
    io.flutter.plugin.editing.b_2 {

    /**
     * Kind 28 holds the client whose fields O, P, Q and R are read and written by p, t and v under
     * its lock S.
     */
    constructor(client: b0_2) : this(28, client)

    /**
     * Kind 20 keeps the function that x later invokes with the exception it is given.
     */
    constructor(produceNewData: Function1<*, *>) : this(20, produceNewData)

    /**
     * Files in noBackupFilesDir are not restored by Android backup. A missing marker file next to
     * non-empty preferences is therefore treated as a restore, and the stored state is wiped.
     */
    constructor(context: Context) : this(22, context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)) {
        val sharedPreferences = target as SharedPreferences
        val noBackupFilesDir = context.noBackupFilesDir
        val file = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
        if (!file.exists()) {
            try {
                // createNewFile returns false when the file already exists, so only the caller
                // that creates the marker checks and clears the preferences.
                if (file.createNewFile()) {
                    val empty = synchronized(this) { sharedPreferences.all.isEmpty() }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state")
                        // commit writes synchronously, so the cleared state is on disk before the
                        // constructor returns.
                        synchronized(this) { sharedPreferences.edit().clear().commit() }
                    }
                }
            } catch (e: IOException) {
                // The failure is logged only when debug logging is enabled for this tag.
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                }
            }
        }
    }

    /**
     * Kind 25 stores a helper that records the EditText and its watcher, and gives the view a
     * shared editable factory.
     */
    constructor(editText: EditText) : this(25, null) {
        val helper = L1_2()
        helper.d = editText
        val watcher = h0.i_2(editText)
        helper.e = watcher
        editText.addTextChangedListener(watcher)
        // The outer null check skips locking once the shared factory exists. The inner check, made
        // under the lock, stops two threads from each creating one.
        if (h0.a_2.b == null) {
            synchronized(h0.a_2.a) {
                if (h0.a_2.b == null) {
                    val factory = h0.a_2()
                    try {
                        // Loading this class by reflection is best-effort: any failure is
                        // swallowed, and the factory is still published.
                        h0.a_2.c = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            h0.a_2::class.java.classLoader
                        )
                    } catch (ignored: Throwable) {
                    }
                    h0.a_2.b = factory
                }
            }
        }
        editText.setEditableFactory(h0.a_2.b)
        target = helper
    }

    constructor(callsToExecute: List<*>) : this(12, callsToExecute)

    constructor(clip: ClipData, source: Int) : this(5, ContentInfo.Builder(clip, source))

    /**
     * Kinds 10 and 16 leave target null. Kind 23 gets the 4-byte buffer that e writes one Int
     * into. Any kind not listed gets an empty SparseIntArray.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            3 -> target = l.p_2(14)
            10 -> target = null
            13 -> target = a3.y_2(7)
            16 -> {}
            19 -> target = W.g_2(5)
            23 -> target = ByteBuffer.allocate(Int.SIZE_BYTES)
            else -> target = SparseIntArray()
        }
    }

    /**
     * Replaces Q with a new v_2 built from the client's state and starts it with w. It then wakes
     * all waiters on e, which must happen while lock d is held. The finally block releases the
     * lock even if construction throws.
     */
    override fun a() {
        val client = target as B_2
        val lock: ReentrantLock = client.d
        lock.lock()
        try {
            client.Q = v_2(client, client.N, client.O, client.v, client.P, lock, client.i)
            client.Q.w()
            client.e.signalAll()
        } finally {
            client.d.unlock()
        }
    }

    /**
     * Rejects whatever call it is given by throwing, without looking at the argument.
     */
    override fun b(call: i5.d_2): i5.d_2 {
        throw IllegalStateException("GoogleApiClient is not connected yet.")
    }

    /**
     * Kind 5 keeps a ContentInfo.Builder as target; build, g, m and q all forward to it.
     */
    override fun build(): T.f_2 {
        return T.f_2(p_2((target as ContentInfo.Builder).build()))
    }

    /**
     * Maps the result code to a name and sets the code on the receiver. Codes 6, 7 and 8 are
     * logged at error level with data as the cause, for example 7 logs RESULT_IO_EXCEPTION. Other
     * codes log at debug level, and an unlisted code such as 9 logs an empty name.
     */
    override fun c(resultCode: Int, data: Serializable?) {
        val name =
            when (resultCode) {
                ProfileInstaller.RESULT_INSTALL_SUCCESS -> "RESULT_INSTALL_SUCCESS"
                ProfileInstaller.RESULT_ALREADY_INSTALLED -> "RESULT_ALREADY_INSTALLED"
                ProfileInstaller.RESULT_UNSUPPORTED_ART_VERSION -> "RESULT_UNSUPPORTED_ART_VERSION"
                ProfileInstaller.RESULT_NOT_WRITABLE -> "RESULT_NOT_WRITABLE"
                ProfileInstaller.RESULT_DESIRED_FORMAT_UNSUPPORTED -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
                ProfileInstaller.RESULT_IO_EXCEPTION -> "RESULT_IO_EXCEPTION"
                ProfileInstaller.RESULT_PARSE_EXCEPTION -> "RESULT_PARSE_EXCEPTION"
                ProfileInstaller.RESULT_INSTALL_SKIP_FILE_SUCCESS -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                ProfileInstaller.RESULT_DELETE_SKIP_FILE_SUCCESS -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
                else -> ""
            }
        if (resultCode != ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND && resultCode != ProfileInstaller.RESULT_IO_EXCEPTION && resultCode != ProfileInstaller.RESULT_PARSE_EXCEPTION) {
            Log.d("ProfileInstaller", name)
        } else {
            Log.e("ProfileInstaller", name, data as Throwable?)
        }
        (target as ProfileInstallReceiver).setResultCode(resultCode)
    }

    override fun d(bundle: Bundle?) {}

    /** Adds the key bytes and the integer value to the cache key digest. */
    override fun e(key: ByteArray, value: Any?, messageDigest: MessageDigest) {
        // A null value adds nothing to the digest, not even the key.
        val intValue = value as Int?
        if (intValue == null) {
            return
        }

        messageDigest.update(key)
        // The 4-byte buffer is shared between calls, so it is locked and rewound before putInt.
        // Without the rewind, a second call would overflow it. ByteBuffer is big-endian by
        // default, so value 1 adds bytes 00 00 00 01.
        synchronized(target as ByteBuffer) {
            (target as ByteBuffer).position(0)
            messageDigest.update((target as ByteBuffer).putInt(intValue).array())
        }
    }

    /**
     * Turns the permission map into grant results, PERMISSION_GRANTED or PERMISSION_DENIED. It
     * then takes the oldest pending request from queue F and hands the results, with the request
     * code, to that request's fragment.
     */
    override fun f(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        val grants = result as Map<String, Boolean>
        val permissions = grants.keys.toTypedArray()
        val values = ArrayList<Boolean>(grants.values)
        val grantResults = IntArray(values.size)
        for (index in 0..<values.size) {
            grantResults[index] = if (values[index]) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        }
        val manager: V_2 = target as W_2
        // pollFirst yields null when no request is queued, which is logged and ends the call.
        val info = manager.F.pollFirst() as Q_2?
        if (info == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this)
            return
        }
        val who = info.d
        // A request whose fragment id is not found through c is only logged.
        val fragment = manager.c.g(who)
        if (fragment == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who)
            return
        }
        fragment.onRequestPermissionsResult(info.e, permissions, grantResults)
    }

    override fun g(extras: Bundle?) {
        (target as ContentInfo.Builder).setExtras(extras)
    }

    /**
     * Reads field e from the A2.i_2 target, passes it to D and returns that same object.
     */
    override fun get(): Any? {
        val value = (target as A2.i_2).e as d6.h_2
        w3.c_2.D(value)
        return value
    }

    /**
     * Wraps the status in Hw and hands it to v1 while holding the future's monitor; n does the
     * same for failures.
     */
    override fun i(result: Any?) {
        val future: DK = target as Bk
        val status = result as T4.s_2
        synchronized(future) { future.v1(Hw(18, status)) }
    }

    /**
     * Builds a W2.q_2 from seven fields of the r1_2 target. The argument order differs from the
     * field reads: e, i, v and w come first, then L and M, then N.
     */
    override fun j(): Any? {
        W2.q_2.b0
        val source = target as r1_2
        val first = source.e as Z2.b_2
        val firstMode = source.L as W2.m
        val secondMode = source.M as W2.m
        val second = source.i as Z2.b_2
        val third = source.v as Z2.b_2
        val fourth = source.w as Z2.b_2
        val extra = source.N as W2.i_2
        return W2.q_2(first, second, third, fourth, firstMode, secondMode, extra)
    }

    /**
     * Chooses the loader by kind. Kind 13 wraps its cache, and kind 14 pairs Resources with the
     * factory's Uri-to-AssetFileDescriptor loader. Any other kind wraps a W.g_2 target like the
     * one kind 19 creates.
     */
    @Suppress("UNCHECKED_CAST")
    override fun k(factory: a3.v_2): a3.p_2<Any?, Any?> {
        when (kind) {
            13 -> {
                val cache = target as a3.y_2
                return a3.c_2(1, cache) as a3.p_2<Any?, Any?>
            }

            14 -> {
                val loader = factory.a(Uri::class.java, AssetFileDescriptor::class.java)
                val resources = target as Resources
                return a3.b_2(resources, loader) as a3.p_2<Any?, Any?>
            }

            else -> return b3.a_2(target as W.g_2) as a3.p_2<Any?, Any?>
        }
    }

    override fun l() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun m(uri: Uri) {
        (target as ContentInfo.Builder).setLinkUri(uri)
    }

    /**
     * The error message may be null; it is wrapped with 6 in GC and passed to v1 under the
     * future's monitor.
     */
    override fun n(error: Throwable) {
        val future: DK = target as Bk
        val message = error.message
        synchronized(future) { future.v1(GC(message, 6)) }
    }

    /** Copies the stream into the file through a pooled buffer. */
    override fun o(data: Any?, file: File, options: T2.h_2): Boolean {
        val stream = data as InputStream
        val arrayPool = target as C0.J
        // Borrows a 65536-byte array from the pool. The finally block hands it back through i
        // whether or not the copy succeeds.
        val buffer = arrayPool.e(65536, ByteArray::class.java) as ByteArray
        var success = false
        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)
            while (true) {
                val read = stream.read(buffer)
                // read returns -1 only at end of stream. A read of 0 writes nothing and the loop
                // continues. The input stream is not closed here.
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, read)
            }
            // Closing inside the try means a failure while closing counts as a failed copy.
            // Closing a FileOutputStream again in finally has no effect.
            output.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (output != null) {
                try {
                    output.close()
                } catch (ignored: IOException) {
                }
            }
            arrayPool.i(buffer)
        }
        return success
    }

    /**
     * On success the bitmap, possibly null, is set on the image view. On failure only the task's
     * exception is reported.
     */
    override fun onComplete(task: Task<Any?>) {
        if (task.isSuccessful) {
            val result = task.result as Bitmap?
            (target as com.google.ads.interactivemedia.v3.impl.k_2).setImageBitmap(result)
            return
        }
        zzfa.b("Image companion error", task.exception)
    }

    /**
     * Expects JSON such as {"method":"finishSession","data":{"adSessionId":"x"}}. startSession
     * passes the id to V, and finishSession calls a on session x in map v and removes it. Other
     * methods are ignored, and missing keys throw JSONException, which is only reported.
     */
    override fun onPostMessage(
        view: WebView,
        message: o_2,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: f2.a_2
    ) {
        val data = message.b()
        try {
            val json = JSONObject(data)
            val method = json.getString("method")
            val sessionId = json.getJSONObject("data").getString("adSessionId")
            val service = target as B1.h_2
            if (method == "startSession") {
                B1.h_2.V(service, sessionId)
            } else if (method == "finishSession") {
                @Suppress("UNCHECKED_CAST")
                val session = (service.v as HashMap<Any?, Any?>)[sessionId] as h4.c_2?
                if (session != null) {
                    session.a()
                    @Suppress("UNCHECKED_CAST")
                    (service.v as HashMap<Any?, Any?>).remove(sessionId)
                }
            }
        } catch (e: JSONException) {
            zzdb.a("Error parsing JS message in JavaScriptSessionService.", e)
        }
    }

    /**
     * If R is clear, Q exists and O() is true, the call sets R and forwards the cause to w,
     * keeping Q and P. Otherwise, including when R is already set, it clears R, passes the cause
     * to e and drops Q and P.
     */
    override fun p(cause: Int) {
        val client = target as b0_2
        val lock = client.S
        lock.lock()
        try {
            if (!client.R) {
                val result = client.Q
                if (result != null && result.O()) {
                    client.R = true
                    client.w.onConnectionSuspended(cause)
                    return
                }
            }
            client.R = false
            client.e.p(cause)
            client.Q = null
            client.P = null
        } finally {
            lock.unlock()
        }
    }

    override fun q(flags: Int) {
        (target as ContentInfo.Builder).setFlags(flags)
    }

    override fun r(cause: Int) {}

    override fun s(result: g5.b_2, api: h5.e_2, isPrimary: Boolean) {}

    /**
     * The first bundle becomes O, even if it is null. Later non-null bundles are merged into it
     * with putAll, so their keys overwrite earlier values. P is then set to L before j runs.
     */
    override fun t(bundle: Bundle?) {
        val client = target as b0_2
        val lock = client.S
        lock.lock()
        try {
            val stored = client.O
            if (stored == null) {
                client.O = bundle
            } else if (bundle != null) {
                stored.putAll(bundle)
            }
            client.P = g5.b_2.L
            client.j()
        } finally {
            lock.unlock()
        }
    }

    override fun u(): Boolean {
        return true
    }

    /**
     * Same path as t, but the given result is recorded in P instead of L.
     */
    override fun v(result: g5.b_2) {
        val client = target as b0_2
        val lock = client.S
        lock.lock()
        try {
            client.P = result
            client.j()
        } finally {
            lock.unlock()
        }
    }

    /**
     * Calls g on every value in L, then replaces S.V with the immutable empty set.
     */
    override fun w() {
        val client = target as B_2
        for (entry in client.L.values) {
            (entry as k5.f_2).g()
        }
        client.S.V = Collections.EMPTY_SET
    }

    /**
     * Applies the function stored by the Function1 constructor to the exception and returns its
     * result.
     */
    override fun x(exception: b0.b_2): Any? {
        @Suppress("UNCHECKED_CAST")
        return (target as Function1<b0.b_2, Any?>).invoke(exception)
    }

    companion object {
        /**
         * Counts rows that fill up: 7 items in 3 columns gives 2, since rows close at items 3 and
         * 6 and one item is left over. For 0 items the result is 0 when numColumns is positive.
         */
        @JvmStatic
        fun countRows(totalItems: Int, numColumns: Int): Int {
            var numRows = 0
            var columnCount = 0

            for (index in 0..<totalItems) {
                val nextColumn = columnCount + 1
                if (nextColumn == numColumns) {
                    numRows += 1
                    columnCount = 0
                } else {
                    if (nextColumn > numColumns) {
                        numRows += 1
                        columnCount = 1
                    } else {
                        columnCount = nextColumn
                    }
                }
            }

            // columnCount reaches numColumns only when numColumns is 0 or less. For example,
            // numColumns 0 with 4 items gives 5.
            return if (columnCount + 1 > numColumns) {
                numRows + 1
            } else {
                numRows
            }
        }

        /**
         * Wraps a new sink in a stream handler and attaches it to the event channel on messenger.
         * Returns a kind-1 dispatcher holding that same sink.
         */
        @JvmStatic
        fun register(messenger: za.f_2, instanceName: String): VariantDispatcher {
            val sink: s_2 = s_2(11)
            val streamHandler: B2.l_2 = B2.l_2(26, sink)
            // An empty instanceName uses the base name; otherwise a dot and the name are appended,
            // so "2" gives the base name followed by ".2".
            val channelName: String = if (instanceName.length > 0) "dev.flutter.pigeon.video_player_android.VideoEventChannel.videoEvents.$instanceName" else "dev.flutter.pigeon.video_player_android.VideoEventChannel.videoEvents"

            val handler: n_2 = n_2(streamHandler)
            za.i_2(messenger, channelName, m.a).a(handler)

            return VariantDispatcher(1, sink)
        }
    }
}
