package poker.framework

/**
 * An error that crosses the poker channels: [code] and [message] name it, [details] carries any
 * extra value. A reply made of [code, message, details] is read back as this error.
 */
class FlutterError (
  val code: String,
  override val message: String? = null,
  val details: Any? = null
) : Throwable()
