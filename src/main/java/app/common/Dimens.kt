package app.common

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Shared layout sizes of the full-screen recap screens. */
object Dimens {
    /** Height of the watermark drawn over the bottom of a recap screen, kept clear by its content. */
    val TOP_OVERLAY_WATERMARK_SIZE: Dp = 56.dp
}
