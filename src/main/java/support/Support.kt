/*
 * Links between the player, its listeners and the plugin channels: relays that carry an event to
 * a target, the id of a job, and a message channel that sends values through a messenger.
 */
package support

import channel.BinaryMessenger
import channel.BinaryReply
import channel.MessageCodec
import player.PlayerEvent
import player.PlayerEventListener

class ListenerRelay(val target: Any) {
    companion object {
        fun forward(listeners: Iterable<PlayerEventListener>, event: PlayerEvent?) {
            listeners.forEach { it.onEvent(event) }
        }
    }
}

class PlayerListener(val owner: Any)

data class JobId(val workSpecId: String)

/** Takes the decoded answer to a message. */
fun interface Reply {
    fun reply(value: Any?)
}

class MessageChannel(
    private val messenger: BinaryMessenger,
    val name: String,
    private val codec: MessageCodec,
    val taskQueue: Any? = null,
    val version: Int = 16,
) {
    fun send(message: List<Any?>, reply: Reply) {
        messenger.send(name, codec.encode(message), BinaryReply { reply.reply(codec.decode(it)) })
    }
}
