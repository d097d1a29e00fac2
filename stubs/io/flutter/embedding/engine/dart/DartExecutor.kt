// Stand-in for Flutter's Dart executor (io.flutter:flutter_embedding, not served by any registry
// reachable here), written from its callers in this project. No Dart code runs here: the executor
// routes channel messages itself. A message sent on a channel goes to the handler set for that
// channel (so a test can play the Dart side of it); one that no handler takes is answered with
// null, as when the other side does not listen.
package io.flutter.embedding.engine.dart

import io.flutter.plugin.common.BinaryMessenger
import java.nio.ByteBuffer

class DartExecutor : BinaryMessenger {

    private val handlers = HashMap<String, BinaryMessenger.BinaryMessageHandler>()

    val binaryMessenger: BinaryMessenger
        get() = this

    /** Starts [dartEntrypoint]: no Dart runs in this stand-in, so there is nothing to start. */
    fun executeDartEntrypoint(dartEntrypoint: DartEntrypoint, dartEntrypointArgs: List<String>?) = Unit

    override fun send(channel: String, message: ByteBuffer?, callback: BinaryMessenger.BinaryReply?) {
        val handler = synchronized(handlers) { handlers[channel] }
        if (handler == null) {
            callback?.reply(null)
        } else {
            handler.onMessage(message, callback ?: BinaryMessenger.BinaryReply { })
        }
    }

    override fun setMessageHandler(channel: String, handler: BinaryMessenger.BinaryMessageHandler?) {
        synchronized(handlers) {
            if (handler == null) handlers.remove(channel) else handlers[channel] = handler
        }
    }

    /** The Dart function an engine starts in ("main" of the app's bundle by default). */
    class DartEntrypoint(val dartEntrypointFunctionName: String) {
        companion object {
            @JvmStatic
            fun createDefault(): DartEntrypoint = DartEntrypoint("main")
        }
    }
}
