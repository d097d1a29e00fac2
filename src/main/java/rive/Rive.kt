package rive

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.rive.runtime.kotlin.RiveAnimationView

/**
 * A Rive animation view in Compose: [riveCreatedCallback] sets it up once (file, artboard,
 * listeners), [riveUpdatedCallback] feeds it the state on every recomposition. The view takes
 * touches only when [isTouchEnabled].
 */
@Composable
fun Rive(
    riveCreatedCallback: (RiveAnimationView) -> Unit,
    modifier: Modifier = Modifier,
    isTouchEnabled: Boolean = false,
    riveUpdatedCallback: (RiveAnimationView) -> Unit = {},
) {
    AndroidView(
        factory = { context ->
            RiveAnimationView(context).apply {
                isClickable = isTouchEnabled
                riveCreatedCallback(this)
            }
        },
        modifier = modifier,
        update = riveUpdatedCallback,
    )
}

/**
 * A Rive animation set up once by [setupRive] and told of state changes by [onStateChanged].
 */
@Composable
fun RiveAnimation(
    setupRive: (RiveAnimationView) -> Unit,
    modifier: Modifier = Modifier,
    onStateChanged: (RiveAnimationView) -> Unit = {},
) {
    Rive(
        riveCreatedCallback = setupRive,
        modifier = modifier,
        riveUpdatedCallback = onStateChanged,
    )
}
