package eventcard.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import compose.shimmer.HorizontalShimmering

/** The loading shimmer of an event card or list item; draws nothing while [isVisible] is false. */
@Composable
fun Shimmer(isVisible: Boolean, modifier: Modifier = Modifier) {
    if (isVisible) {
        HorizontalShimmering(modifier = modifier)
    }
}

/** One shimmering block of a card placeholder (banner, odds). */
@Composable
fun ShimmerPlaceholder(modifier: Modifier = Modifier) {
    HorizontalShimmering(modifier = modifier)
}
