/*
 * Each extension forwards to ComposeTransitions with its receiver as the scope, so a destination's
 * transition lambda can call it directly. All of them end in a tween of DURATION_MILLIS;
 * slideInTransition, enterSlide and enter give the same transition, as do slideOutTransition,
 * exitSlide and exit.
 */
package transitions

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

// The Zenvaza destinations' names for the ComposeTransitions slides.

fun <S> AnimatedContentTransitionScope<S>.slideInTransition(direction: SlideDirection): EnterTransition =
    ComposeTransitions.slideIn(this, direction)

fun <S> AnimatedContentTransitionScope<S>.slideOutTransition(direction: SlideDirection): ExitTransition =
    ComposeTransitions.slideOut(this, direction)

fun <S> AnimatedContentTransitionScope<S>.enterSlide(slideDirection: SlideDirection): EnterTransition =
    ComposeTransitions.enter(this, slideDirection)

fun <S> AnimatedContentTransitionScope<S>.exitSlide(slideDirection: SlideDirection): ExitTransition =
    ComposeTransitions.exit(this, slideDirection)

/**
 * Shares its name with ComposeTransitions.enter but takes only the direction, since the scope is
 * the receiver; exit below does the same.
 */
fun <S> AnimatedContentTransitionScope<S>.enter(direction: SlideDirection): EnterTransition =
    ComposeTransitions.enter(this, direction)

fun <S> AnimatedContentTransitionScope<S>.exit(direction: SlideDirection): ExitTransition =
    ComposeTransitions.exit(this, direction)
