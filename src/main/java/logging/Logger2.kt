package logging

/**
 * Logger that only writes entries at or above its minimum level.
 * [logLazily] builds the message only when the entry is loggable.
 * Provides shortcuts to log entries for error, info, debug.
 */
abstract class Logger2(private var minLevel: LogLevel) {

  /**
   * An entry passes when its level is at or above minLevel, by LogLevel's ordering.
   */
  private val LogLevel.isLoggable: Boolean get() = minLevel <= this

  fun isEnabled(lvl: LogLevel) = minLevel <= lvl

  abstract fun write(level: LogLevel, msg: String)

  private fun log(level: LogLevel, msg: String) {
    if (level.isLoggable) {
      write(level, msg)
    }
  }

  /**
   * msg() runs only when the level is enabled, so costly messages are never built for filtered
   * entries.
   */
  fun logLazily(lvl: LogLevel, msg: () -> String) {
    if (isEnabled(lvl)) {
      log(lvl, msg())
    }
  }

  fun error(msg: String) = log(LogLevel.ERROR, msg)

  fun info(msg: String) = log(LogLevel.INFO, msg)

  fun debug(msg: String) = log(LogLevel.DEBUG, msg)
}
