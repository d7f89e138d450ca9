/*
 * Error values handed back over a message channel instead of an answer.
 */
package errors

class ChannelError(val code: String, val message: String, val details: Any?, val ignored: Boolean)

object ErrorResults {
    fun createError(code: String, message: String, details: Any?) = ChannelError(code, message, details, false)

    fun createIgnoredError(code: String, message: String, details: Any?) = ChannelError(code, message, details, true)
}
