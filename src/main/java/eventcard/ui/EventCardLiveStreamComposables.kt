/*
 * Holds the live-stream overlay content as one lambda that ignores its AnimatedVisibilityScope.
 */
package eventcard.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

internal object EventCardLiveStreamComposables {
    val liveStreamLambda: @Composable (AnimatedVisibilityScope) -> Unit = @Composable { EventCardBannerOverlay() }
}
