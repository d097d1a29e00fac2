package rendering

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent

/**
 * Reports once, after the first frame drawn while isContentReady() holds, the time at which the
 * screen began composing; the caller pairs it with the current time to measure the render.
 * isContentReady reads the screen's state, so a change of that state draws again and checks again.
 */
fun Modifier.trackScreenRendered(
    onScreenRendered: (Long) -> Unit,
    isContentReady: () -> Boolean,
): Modifier = composed {
    val startTimestamp = remember { System.currentTimeMillis() }
    val reported = remember { booleanArrayOf(false) }
    drawWithContent {
        drawContent()
        if (!reported[0] && isContentReady()) {
            reported[0] = true
            onScreenRendered(startTimestamp)
        }
    }
}
