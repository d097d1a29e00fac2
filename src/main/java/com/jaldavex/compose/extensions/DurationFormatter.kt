package com.jaldavex.compose.extensions

import kotlin.time.Duration

/**
 * Formats a duration into the appropriate human-readable string.
 *
 * Logic:
 * - at least one whole day: the pre-formatted days string
 * - otherwise, a non-zero hours component: h:m:s
 * - otherwise: m:s
 *
 * @param duration The duration to format
 * @param daysFormatted Pre-formatted days string
 * @param hoursFormatted Pre-formatted hour string
 * @param minutesFormatted Pre-formatted minute string
 * @param secondsFormatted Pre-formatted second string
 * @return Formatted countdown string built from the parameters provided by the caller
 */
fun formatDuration(
    duration: Duration,
    daysFormatted: String,
    hoursFormatted: String,
    minutesFormatted: String,
    secondsFormatted: String
): String {
    // Negative durations of a day or more also give a non-zero count here.
    val totalDays = duration.inWholeDays
    // The hours component excludes whole days, so 25h gives totalDays 1 and hours 1.
    val hours = duration.toComponents { _, hoursComponent, _, _, _ -> hoursComponent }

    // Example: 1h 5m 3s has 0 days and hours 1, so it gives h:m:s. 59m 59s gives m:s.
    return when {
        // At least one whole day
        totalDays != 0L -> daysFormatted

        // Less than a day, with hours
        hours != 0 -> "$hoursFormatted:$minutesFormatted:$secondsFormatted"

        // Less than an hour
        else -> "$minutesFormatted:$secondsFormatted"
    }
}

/** Formats a time component on two digits: 5 gives "05", 12 gives "12". */
object TwoDigitFormatter {
    fun format(value: Number): String = value.toLong().toString().padStart(2, '0')
}

/** Another name of the two-digit time component formatter. */
typealias TimeComponentFormatter = TwoDigitFormatter
