// Stand-in for Flutter's binary messenger (io.flutter:flutter_embedding, not served by any registry
// reachable here), written from its callers in this project: named channels carrying byte buffers
// between the host and the engine, each answered through a reply.
package io.flutter.plugin.common

import java.nio.ByteBuffer

interface BinaryMessenger {
    /** Sends [message] on [channel]; [callback] gets the answer, null when no one handles it. */
    fun send(channel: String, message: ByteBuffer?, callback: BinaryReply?)

    /** Sets the handler of the messages that arrive on [channel]; null removes it. */
    fun setMessageHandler(channel: String, handler: BinaryMessageHandler?)

    fun interface BinaryReply {
        fun reply(reply: ByteBuffer?)
    }

    fun interface BinaryMessageHandler {
        fun onMessage(message: ByteBuffer?, reply: BinaryReply)
    }
}
