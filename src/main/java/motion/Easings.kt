package motion

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

/** The easing curves of the app's motion specs. */
object Easings {
    /** The standard curve: quick start, gentle settle. */
    val standard: Easing = FastOutSlowInEasing
}
