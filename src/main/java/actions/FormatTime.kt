package actions

import app.pelberio.TelmeVelViewState
import kotlin.time.Duration

/**
 * The cancel button's label while its window runs: its text followed by the seconds left,
 * rounded up (2.5 s left shows 3 s).
 */
fun TelmeVelViewState.CancelViewState.formatTime(remaining: Duration): String =
    "$baseText (${(remaining.inWholeMilliseconds + 999) / 1000}s)"
