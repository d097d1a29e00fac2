// Stand-in for Flutter's basic message channel (io.flutter:flutter_embedding, not served by any
// registry reachable here), written from its callers in this project: a named channel over a
// BinaryMessenger whose messages and replies go through a MessageCodec.
package io.flutter.plugin.common

class BasicMessageChannel<T>(
    private val messenger: BinaryMessenger,
    private val name: String,
    private val codec: MessageCodec<T>,
) {

    /** Sends [message]; [callback] gets the decoded answer (null when no one handles the channel). */
    fun send(message: T?, callback: Reply<T>?) {
        messenger.send(
            name,
            codec.encodeMessage(message),
            callback?.let { reply -> BinaryMessenger.BinaryReply { bytes -> reply.reply(codec.decodeMessage(bytes)) } },
        )
    }

    /** Handles the messages that arrive on this channel; null removes the handler. */
    fun setMessageHandler(handler: MessageHandler<T>?) {
        messenger.setMessageHandler(
            name,
            handler?.let {
                BinaryMessenger.BinaryMessageHandler { bytes, binaryReply ->
                    it.onMessage(codec.decodeMessage(bytes)) { answer -> binaryReply.reply(codec.encodeMessage(answer)) }
                }
            },
        )
    }

    fun interface MessageHandler<T> {
        fun onMessage(message: T?, reply: Reply<T>)
    }

    fun interface Reply<T> {
        fun reply(reply: T?)
    }
}
