package loader

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color

/**
 * A composable that displays content with a pulsating loader animation.
 * The animation smoothly transitions between full opacity and a low opacity state.
 *
 * @param modifier The modifier to be applied to the composable.
 * @param startOffsetMillis Initial offset for the animation in milliseconds.
 * @param content The content to be displayed with the loading animation.
 */
@Composable
fun ContentPulsatingLoader(
    modifier: Modifier = Modifier,
    startOffsetMillis: Int = 0,
    content: @Composable RowScope.() -> Unit
) {
    PulsatingLoader(
        modifier = modifier,
        startOffsetMillis = startOffsetMillis,
        spec = LoaderSpec.ContentLoader,
        content = content
    )
}

/**
 * The spec supplies the alpha range, so loader variants share this timing.
 */
@Composable
private fun PulsatingLoader(
    modifier: Modifier,
    startOffsetMillis: Int,
    spec: LoaderSpec,
    content: @Composable RowScope.() -> Unit
) {
    val infiniteTransition = rememberInfiniteTransition(
        label = "pulsatingLoader"
    )
    
    // Each iteration waits 500 ms, then animates for 500 ms. Reverse mode runs 1 → 0.2, then 0.2 →
    // 1, so a full pulse lasts 2 s. startOffsetMillis only delays the start, so loaders given
    // different offsets pulse out of step.
    val animatedValue by infiniteTransition.animateFloat(
        initialValue = spec.initialValue,
        targetValue = spec.targetValue,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 500,
                delayMillis = 500,
                easing = FastOutSlowInEasing
            ),
            repeatMode = RepeatMode.Reverse,
            initialStartOffset = StartOffset(startOffsetMillis)
        ),
        label = "pulsatingLoaderAlpha"
    )

    // Alpha is applied to the whole row, so every child fades together.
    Row(
        modifier = modifier.alpha(animatedValue),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        content()
    }
}

fun Colors.loaderColor(): Color {
    // Colors.isLight picks a fixed colour for each theme rather than a palette value.
    return if (isLight) Color(0xFFEFF0F1) else Color(5, 5, 18)
}
