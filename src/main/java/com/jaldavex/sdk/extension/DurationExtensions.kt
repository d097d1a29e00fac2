/*
 * Formats a duration through the given DurationFormatter, so its rules apply unchanged.
 */
package com.jaldavex.sdk.extension

import com.jaldavex.sdk.duration.DurationFormatter
import com.jaldavex.sdk.timer.Duration

fun formatDuration(duration: Duration, formatter: DurationFormatter): String = formatter.format(duration)
