package motion

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutLinearInEasing

/** Easing curves of the mission cards' animations. */
object MissionEasings {
    /** Fades out slowly at first, then faster. */
    val fadeOutEasing: Easing = FastOutLinearInEasing
}
