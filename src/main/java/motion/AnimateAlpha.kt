package motion

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * An alpha that fades in to 1 once [offset] is positive (a sheet has risen into view by that many
 * dp) and fades out to 0 while it is 0.
 */
@Composable
fun animateAlpha(offset: Float): State<Float> =
    animateFloatAsState(targetValue = if (offset > 0f) 1f else 0f, label = "alpha")
