package eventcard.ui

import androidx.compose.animation.j_2
import androidx.compose.runtime.Composable

internal object EventCardLiveStreamComposables {
    /**
     * The argument is never read, so the overlay does not depend on it.
     */
    val liveStreamLambda: @Composable (j_2) -> Unit = @Composable { eventCardBannerOverlay() }
}
