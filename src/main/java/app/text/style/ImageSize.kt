package app.text.style

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes of images and logos. */
enum class ImageSize(@get:JvmName("getValue") override val value: Dp) : DpToken {
    Small(24.dp),
    Medium(32.dp),
    Large(48.dp);
}
