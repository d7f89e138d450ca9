/*
 * Binary messages between the plugin's native side and its listeners: the messenger, an
 * in-process messenger that hands a message to the handler set for its channel, and the codec
 * that turns values into message bytes and back.
 */
package channel

import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

fun interface BinaryReply {
    fun reply(reply: ByteBuffer?)
}

fun interface BinaryMessageHandler {
    fun onMessage(message: ByteBuffer?, reply: BinaryReply)
}

interface BinaryMessenger {
    fun send(channel: String, message: ByteBuffer?, callback: BinaryReply?)
}

/** Delivers each message to the handler set for its channel; with none, the reply is null. */
class InProcessMessenger : BinaryMessenger {
    private val handlers = ConcurrentHashMap<String, BinaryMessageHandler>()

    fun setMessageHandler(channel: String, handler: BinaryMessageHandler?) {
        if (handler == null) handlers.remove(channel) else handlers[channel] = handler
    }

    override fun send(channel: String, message: ByteBuffer?, callback: BinaryReply?) {
        val handler = handlers[channel]
        if (handler == null) {
            callback?.reply(null)
        } else {
            handler.onMessage(message, BinaryReply { callback?.reply(it) })
        }
    }
}

interface MessageCodec {
    fun encode(value: Any?): ByteBuffer?

    fun decode(message: ByteBuffer?): Any?
}

/**
 * A codec for one process: a value is kept under a new number and the message carries the
 * number, so the other side gets the same object back.
 */
class InProcessCodec : MessageCodec {
    private val values = ConcurrentHashMap<Long, Any>()
    private val nextId = AtomicLong()

    override fun encode(value: Any?): ByteBuffer? {
        if (value == null) return null
        val id = nextId.incrementAndGet()
        values[id] = value
        val buffer = ByteBuffer.allocateDirect(8).putLong(id)
        buffer.flip()
        return buffer
    }

    override fun decode(message: ByteBuffer?): Any? {
        if (message == null || message.remaining() < 8) return null
        return values.remove(message.duplicate().getLong())
    }
}
