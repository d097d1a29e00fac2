package app.duration

import betting4.Duration2
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * A null duration falls back to defaultValue (zero seconds unless given).
 */
fun Duration?.createTimeout(defaultValue: Duration = 0.seconds): Duration2 = Duration2(this ?: defaultValue)
