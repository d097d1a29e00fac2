/*
 * Immutable input for TlsBanner, holding the timer length plus the three texts it shows.
 */
package banner.tls

import com.jaldavex.compose.extensions.AnnotatedStringState
import kotlin.time.Duration

internal data class TlsBannerViewState(
    val endTimer: Duration,
    val actionText: String,
    val rewardText: AnnotatedStringState,
    val ctaText: String
)
