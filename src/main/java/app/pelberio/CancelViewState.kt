/*
 * Appends whole minutes and zero-padded seconds to baseText; 125 seconds gives baseText • 2:05.
 */
package app.pelberio

import kotlin.time.Duration

fun TelmeVelViewState.CancelViewState.formatTime(time: Duration): String {
    val minutes = time.inWholeMinutes
    val seconds = time.inWholeSeconds % 60
    return String.format("${baseText} • %d:%02d", minutes, seconds)
}
