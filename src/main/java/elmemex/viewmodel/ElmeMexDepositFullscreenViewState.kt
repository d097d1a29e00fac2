/*
 * Holds one immutable snapshot of the amount, texts, countdown and background visibility for the
 * deposit screen; the data class copy() yields changed states.
 */
package elmemex.viewmodel

import com.jaldavex.compose.extensions.AnnotatedStringState
import kotlin.time.Duration
import betting2.Visibility

/**
 * Every field has a default (empty strings, Duration.ZERO, Visibility.Gone), so the state can be
 * built with no arguments.
 */
data class ElmeMexDepositFullscreenViewState(
    val amount: String = "",
    val mainText: AnnotatedStringState = AnnotatedStringState(),
    val countDownDuration: Duration = Duration.ZERO,
    val subtitleText: AnnotatedStringState = AnnotatedStringState(),
    val ctaText: String = "",
    val laterText: String = "",
    val backgroundUrl: Visibility = Visibility.Gone,
)
