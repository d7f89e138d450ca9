/*
 * Session tokens and their refresh: the token, the manager of the current one, a batch of
 * requests with the refreshes that complete it, and the callbacks told of the batch.
 */
package auth

import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

enum class TokenSource { APPLICATION_NATIVE, WEB_VIEW }

class SessionToken(
    val token: String,
    val applicationId: String,
    val userId: String,
    val permissions: Set<String>?,
    val declinedPermissions: Set<String>?,
    val expiredPermissions: Set<String>?,
    val source: TokenSource,
    val expires: Date,
    val lastRefresh: Date,
    val dataAccessExpiration: Date?,
    val graphDomain: String?,
)

class TokenManager {
    val refreshInProgress = AtomicBoolean()
    var currentToken: SessionToken? = null
        private set

    /** The token last stored with persist set, as the one to restore. */
    var persistedToken: SessionToken? = null
        private set

    fun setCurrentToken(token: SessionToken, persist: Boolean) {
        currentToken = token
        if (persist) persistedToken = token
    }

    companion object {
        private val instance = TokenManager()

        fun getInstance(): TokenManager = instance
    }
}

class BatchResponse(val body: String?)

fun interface BatchCallback {
    fun onCompleted(response: BatchResponse)
}

class RequestBatch {
    val completionCallbacks = ArrayList<RefreshCompletion>()
}

/** What a token refresh answered; the expiry times and the lifetime are in seconds. */
class RefreshResult(
    val dataAccessExpirationTime: Long?,
    val accessToken: String?,
    val expiresAt: Int,
    val expiresIn: Int,
    val graphDomain: String?,
)

class RefreshCompletion(
    val accessToken: SessionToken,
    val refreshResult: RefreshResult,
    val permissionsCallSucceeded: AtomicBoolean,
    val permissions: Set<String>?,
    val declinedPermissions: Set<String>?,
    val expiredPermissions: Set<String>?,
    val manager: TokenManager,
)
