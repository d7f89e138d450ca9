/*
 * The App Check token store: the controller with its cached token, the storage that owns the
 * preferences, and the stored token with its JSON and raw forms.
 */
package appcheck

import android.content.Context
import android.util.Base64
import java.util.function.Supplier
import org.json.JSONException
import org.json.JSONObject

class AppCheckController(val storage: TokenStorage) {
    var cachedToken: StoredToken? = null
}

class TokenStorage(context: Context, persistenceKey: String) {
    val preferences: Supplier<Any> = Supplier {
        context.getSharedPreferences("com.google.firebase.appcheck.store.$persistenceKey", Context.MODE_PRIVATE)
    }

    class Logger(val tag: String)

    companion object {
        val LOGGER = Logger("FirebaseAppCheck")
    }
}

/** A token, when it was received and how long it lasts, both in milliseconds. */
class StoredToken(val token: String, val receivedAt: Long, val expiresIn: Long) {
    companion object {
        /** Reads the form that DispatchTask kind 23 writes; null when it isn't that JSON. */
        fun fromJson(json: String): StoredToken? = try {
            val obj = JSONObject(json)
            StoredToken(obj.getString("token"), obj.getLong("receivedAt"), obj.getLong("expiresIn"))
        } catch (e: JSONException) {
            null
        }

        /** Reads a raw JWT: received at its "iat" claim and lasting until "exp" (seconds). */
        fun fromRawToken(raw: String): StoredToken? {
            val parts = raw.split(".")
            if (parts.size != 3) return null
            return try {
                val claims = JSONObject(String(Base64.decode(parts[1], Base64.URL_SAFE), Charsets.UTF_8))
                val issuedAt = claims.getLong("iat")
                StoredToken(raw, issuedAt * 1000L, (claims.getLong("exp") - issuedAt) * 1000L)
            } catch (e: JSONException) {
                null
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
