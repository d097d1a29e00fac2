package app.text.style

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes of small square elements (icons, badges, markers). */
enum class Sizes(@get:JvmName("getValue") override val value: Dp) : DpToken {
    Xsmall(12.dp),
    Small(16.dp),
    Medium(24.dp),
    Large(32.dp),
    Xlarge(40.dp);
}
