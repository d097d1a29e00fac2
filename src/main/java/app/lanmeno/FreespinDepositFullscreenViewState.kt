package app.lanmeno

import com.jaldavex.compose.extensions.AnnotatedStringState
import kotlin.time.Duration

/**
 * Every default is empty text, a zero countdown and no error, so a fresh state shows nothing.
 */
data class FreespinDepositFullscreenViewState(
    val aboveTitle: String = "",
    val middleTitle: AnnotatedStringState = AnnotatedStringState(),
    val belowTitle: String = "",
    val descriptionText: AnnotatedStringState = AnnotatedStringState(),
    val countDownClockMs: Duration = Duration.ZERO,
    val ctaText: String = "",
    val laterText: String = "",
    val showError: Boolean = false,
)
