/*
 * Logger whose write does nothing, so every entry is discarded.
 */
package logging

class NoOpLogger : Logger2(LogLevel.NONE) {
  override fun write(level: LogLevel, msg: String) = Unit
}
