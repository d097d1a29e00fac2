package poker.framework

/** Helpers shared by the poker channels: the shape of replies and the equality of messages. */
object PigeonUtils {

  /** A success travels as a one-element list holding the result (null for a call without one). */
  fun wrapResult(result: Any?): List<Any?> = listOf(result)

  /** An error travels as [code, message, details]; any other throwable is named by its class. */
  fun wrapError(exception: Throwable): List<Any?> =
    if (exception is FlutterError) {
      listOf(exception.code, exception.message, exception.details)
    } else {
      listOf(exception.javaClass.simpleName, exception.toString(), "Cause: ${exception.cause}")
    }

  /** The error of a call that no one answered on [channelName]. */
  fun createConnectionError(channelName: String): FlutterError =
    FlutterError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")

  /** Equality of message values: lists element by element, anything else by equals. */
  fun deepEquals(a: Any?, b: Any?): Boolean =
    if (a is List<*> && b is List<*>) {
      a.size == b.size && a.indices.all { deepEquals(a[it], b[it]) }
    } else {
      a == b
    }
}
