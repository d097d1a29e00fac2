/*
 * Encodes values for Flutter platform channels as tagged binary and decodes them back.
 * encodeMessage writes through writeValue, which recurses into lists and turns each message into
 * its tag followed by the list from toList. decodeMessage mirrors this with readValue, which
 * rebuilds messages through fromList. Both sides share the companion's tag constants, so a tag
 * added to one side must also be added to the other. The Data streams write numbers big-endian.
 */
package poker.framework

import io.flutter.plugin.common.MessageCodec
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.nio.ByteBuffer

/**
 * The wire format of the poker channels. Every value is one type byte followed by its payload:
 * integers travel as 64-bit longs (so they are read back as Long), strings as UTF-8 bytes after
 * their length, lists as their size then each element, Route as its raw value and each message
 * as the list its toList writes.
 */
class PokerFrameworkMessageCodec : MessageCodec<Any?> {

  /**
   * A null message becomes no buffer at all, not a NULL tag.
   */
  override fun encodeMessage(message: Any?): ByteBuffer? {
    if (message == null) {
      return null
    }
    val bytes = ByteArrayOutputStream()
    // use closes and flushes the data stream before the bytes are taken; a closed
    // ByteArrayOutputStream still gives its contents.
    DataOutputStream(bytes).use { writeValue(it, message) }
    return ByteBuffer.wrap(bytes.toByteArray())
  }

  override fun decodeMessage(message: ByteBuffer?): Any? {
    if (message == null) {
      return null
    }
    // Copies only from the buffer's position to its limit, and leaves the position at the limit.
    val bytes = ByteArray(message.remaining())
    message.get(bytes)
    return DataInputStream(ByteArrayInputStream(bytes)).use { readValue(it) }
  }

  private fun writeValue(stream: DataOutputStream, value: Any?) {
    when (value) {
      null -> stream.writeByte(NULL)
      is Boolean -> stream.writeByte(if (value) TRUE else FALSE)
      is Int, is Long, is Short, is Byte -> {
        // Every integer width widens to one 8-byte long, so an Int 5 comes back from readValue as
        // the Long 5L.
        stream.writeByte(LONG)
        stream.writeLong((value as Number).toLong())
      }
      is Double, is Float -> {
        // A Float widens too and comes back as a Double.
        stream.writeByte(DOUBLE)
        stream.writeDouble((value as Number).toDouble())
      }
      is String -> {
        // The length written is the UTF-8 byte count, not the character count: "é" writes a length
        // of 2.
        val utf8 = value.toByteArray(Charsets.UTF_8)
        stream.writeByte(STRING)
        stream.writeInt(utf8.size)
        stream.write(utf8)
      }
      is List<*> -> {
        stream.writeByte(LIST)
        stream.writeInt(value.size)
        // Each element carries its own tag, so nested lists and messages recurse.
        value.forEach { writeValue(stream, it) }
      }
      is Route -> {
        stream.writeByte(ROUTE)
        // readValue narrows this back with toInt, so the raw value must fit an Int.
        stream.writeLong(value.raw.toLong())
      }
      is JwtTokenMessage -> writeMessage(stream, JWT_TOKEN, value.toList())
      is RoxAppConfigurationMessage -> writeMessage(stream, ROX_APP_CONFIGURATION, value.toList())
      is RoxSessionMessage -> writeMessage(stream, ROX_SESSION, value.toList())
      is UserAccountMessage -> writeMessage(stream, USER_ACCOUNT, value.toList())
      else -> throw IllegalArgumentException("Unsupported value: '$value' of type '${value.javaClass.name}'")
    }
  }

  /**
   * A message is its own tag followed by a whole LIST value: a two-field message writes its tag,
   * 6, the size 2 and then both fields.
   */
  private fun writeMessage(stream: DataOutputStream, type: Int, fields: List<Any?>) {
    stream.writeByte(type)
    writeValue(stream, fields)
  }

  /**
   * The tag is read unsigned so that tags 129 to 133 come back as written; a signed read would
   * turn them negative.
   */
  private fun readValue(stream: DataInputStream): Any? =
    when (val type = stream.readUnsignedByte()) {
      NULL -> null
      TRUE -> true
      FALSE -> false
      LONG -> stream.readLong()
      DOUBLE -> stream.readDouble()
      STRING -> ByteArray(stream.readInt()).also { stream.readFully(it) }.toString(Charsets.UTF_8)
      // Elements are read in index order, matching the order writeValue wrote them.
      LIST -> List(stream.readInt()) { readValue(stream) }
      ROUTE -> Route.fromRaw(stream.readLong().toInt())
      // The payload must decode as a list, or the cast throws ClassCastException.
      JWT_TOKEN -> JwtTokenMessage.fromList(readValue(stream) as List<Any?>)
      ROX_APP_CONFIGURATION -> RoxAppConfigurationMessage.fromList(readValue(stream) as List<Any?>)
      ROX_SESSION -> RoxSessionMessage.fromList(readValue(stream) as List<Any?>)
      USER_ACCOUNT -> UserAccountMessage.fromList(readValue(stream) as List<Any?>)
      else -> throw IllegalArgumentException("Unknown value type $type")
    }

  private companion object {
    const val NULL = 0
    const val TRUE = 1
    const val FALSE = 2
    const val LONG = 3
    const val DOUBLE = 4
    const val STRING = 5
    const val LIST = 6
    const val ROUTE = 129
    const val JWT_TOKEN = 130
    const val ROX_APP_CONFIGURATION = 131
    const val ROX_SESSION = 132
    const val USER_ACCOUNT = 133
  }
}
