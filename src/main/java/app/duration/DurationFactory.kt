package app.duration

import betting4.Timeout
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * A null duration falls back to defaultValue (zero seconds unless given).
 */
fun Duration?.createTimeout(defaultValue: Duration = 0.seconds): Timeout = Timeout(this ?: defaultValue)
