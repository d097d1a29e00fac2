// Stand-in for Flutter's message codec interface (io.flutter:flutter_embedding, not served by any
// registry reachable here), written from its callers in this project: turns a channel's messages
// into bytes and back.
package io.flutter.plugin.common

import java.nio.ByteBuffer

interface MessageCodec<T> {
    fun encodeMessage(message: T?): ByteBuffer?

    fun decodeMessage(message: ByteBuffer?): T?
}
