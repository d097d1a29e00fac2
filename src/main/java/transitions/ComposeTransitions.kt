package transitions

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween

/**
 * The slide transitions of the compose navigation destinations: the entering screen slides into
 * the container and the leaving one out of it, toward the given direction.
 */
object ComposeTransitions {

    /** How long a screen slide takes, in milliseconds. */
    const val DURATION_MILLIS: Int = 400

    /** The entering screen slides in toward [direction] (Left/Start: pushed from the end side). */
    fun <S> enter(
        scope: AnimatedContentTransitionScope<S>,
        direction: AnimatedContentTransitionScope.SlideDirection,
    ): EnterTransition = scope.slideIntoContainer(towards = direction, animationSpec = tween(DURATION_MILLIS))

    /** The leaving screen slides out toward [direction]. */
    fun <S> exit(
        scope: AnimatedContentTransitionScope<S>,
        direction: AnimatedContentTransitionScope.SlideDirection,
    ): ExitTransition = scope.slideOutOfContainer(towards = direction, animationSpec = tween(DURATION_MILLIS))

    /** A screen that comes over the flow (Up: from the bottom) slides in toward [direction]. */
    fun <S> slideIn(
        scope: AnimatedContentTransitionScope<S>,
        direction: AnimatedContentTransitionScope.SlideDirection,
    ): EnterTransition = enter(scope, direction)

    /** A screen that came over the flow slides away toward [direction] (Down: back to the bottom). */
    fun <S> slideOut(
        scope: AnimatedContentTransitionScope<S>,
        direction: AnimatedContentTransitionScope.SlideDirection,
    ): ExitTransition = exit(scope, direction)
}
