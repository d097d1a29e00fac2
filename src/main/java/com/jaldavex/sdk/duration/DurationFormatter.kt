package com.jaldavex.sdk.duration

import android.view.View
import com.jaldavex.sdk.timer.Duration
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Writes a remaining time as hours, minutes and seconds ("02:05:09"), led by the days when there
 * are any ("3d 02:05:09"). A negative time is written as zero.
 */
class DurationFormatter(private val locale: Locale) {
    fun format(duration: Duration): String {
        val totalSeconds = maxOf(0L, TimeUnit.MILLISECONDS.toSeconds(duration.toMillis()))
        val days = totalSeconds / 86_400
        val hours = totalSeconds % 86_400 / 3_600
        val minutes = totalSeconds % 3_600 / 60
        val seconds = totalSeconds % 60
        val time = String.format(locale, "%02d:%02d:%02d", hours, minutes, seconds)
        return if (days > 0) "${days}d $time" else time
    }
}

/** The formatter for a view, in the locale of its resources. */
fun durationFormatter(view: View): DurationFormatter =
    DurationFormatter(view.resources.configuration.locales[0])
