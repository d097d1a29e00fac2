/*
 * Holds one immutable snapshot of the decline, close, button and reward texts, countdown and
 * background visibility for the immediate screen; copy() yields changed states.
 */
package elmemex.viewmodel

import com.jaldavex.compose.extensions.AnnotatedStringState
import kotlin.time.Duration
import betting2.Visibility

/**
 * Every field has a default (empty strings, Duration.ZERO, Visibility.Gone), so the state can be
 * built with no arguments.
 */
data class ElmeMexImmediateFullscreenViewState(
    val declineText: String = "",
    val text: String = "",
    val rewardAmountText: String = "",
    val rewardText: AnnotatedStringState = AnnotatedStringState(),
    val closeText: String = "",
    val buttonText: String = "",
    val countDownDuration: Duration = Duration.ZERO,
    val backgroundUrl: Visibility = Visibility.Gone,
)
