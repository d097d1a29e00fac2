/*
 * Converts durations in seconds into clamped minute and hour counts and two-digit clock parts; the
 * played counts are in minutes.
 */
package app.extensions

import kotlin.math.max

/**
 * Rounds partial minutes up: 600 s with 3 minutes played leaves 420 s, which gives 7, while 430 s
 * gives 8.
 */
fun getRemainingMinutes(durationSeconds: Long, played: Int): Long {
    val remaining = remainingSecondsAfter(durationSeconds, played)
    return remaining / 60 + if (remaining % 60 > 0) 1 else 0
}

fun secondsToMinutesCeil(duration: Long) =
    max(0L, duration / 60 + if (duration % 60 > 0) 1 else 0)

fun remainingSecondsAfter(duration: Long, played: Int): Long {
    val remaining = duration - played * 60
    return max(0, remaining)
}

fun toHours(durationSeconds: Long) = max(0, toMinutes(durationSeconds) / 60)

fun toMinutes(durationSeconds: Long): Long = max(0, durationSeconds / 60)

fun nonNegative(duration: Long) = max(0L, duration)

/**
 * Hours aren't wrapped, so 360000 s (100 h) formats as "100".
 */
fun formatHours(durationSeconds: Long): String {
    val hours = toHours(durationSeconds)
    return String.format("%02d", hours)
}

/**
 * Minutes wrap at 60 to form the minutes part; 3725 s gives 62 minutes, which formats as "02".
 */
fun formatMinutes(durationSeconds: Long): String {
    val minutes = toMinutes(durationSeconds)
    return String.format("%02d", minutes % 60)
}

fun formatSeconds(durationSeconds: Long): String {
    val seconds = nonNegative(durationSeconds)
    return String.format("%02d", seconds % 60)
}
