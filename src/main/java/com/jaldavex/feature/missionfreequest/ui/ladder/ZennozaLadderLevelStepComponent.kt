/*
 * Draws one ladder step as a row with a left level item, a middle icon column and a right level
 * item, and can lay a countdown or tag over the whole step. Whether the icon and timer show comes
 * from the view state's Visibility values. That choice is copied into local state so the effect
 * can hide both with a fade-out once shouldAnimateIconVisibility turns true. When the remaining
 * time is zero or less, a "come back tomorrow" tag takes the countdown's place. Otherwise the
 * countdown runs and reports its end through onTimerFinished.
 */
package com.jaldavex.feature.missionfreequest.ui.ladder

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.jaldavex.compose.extensions.isVisible
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.compose.timer.TimerComponent
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jaldavex.tactics.tags.Tag
import com.jaldavex.tactics.tags.TagSize
import com.jaldavex.tactics.tags.TagSpecs
import com.jaldavex.tactics.tags.TagVariant
import com.jaldavex.tactics.tags.TagViewState
import com.jaldavex.tactics.timer.TimerType
import reg.jaldavex.sport.R
import compose.text.stringResourceWithPreview
import app.text.style.Spacing

@Composable
fun ZennozaLadderLevelStepComponent(
    viewState: ZennozaLadderLevelStepViewState,
    onTimerFinished: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // remember is keyed on iconId and remainingTime, so visibility is read again whenever either
    // changes. Between such changes, only the effect below changes these flags.
    var iconVisible by remember(viewState.iconId) { mutableStateOf(viewState.iconId.isVisible) }
    var timerVisible by remember(viewState.remainingTime) { mutableStateOf(viewState.remainingTime.isVisible) }

    // Keyed on the flag, so this runs on first composition and again each time the flag flips.
    // Only a true value acts: it hides both items, which makes the two AnimatedVisibility blocks
    // below play their fade-out. A false value leaves the flags as they are, so the icon and timer
    // come back only when iconId or remainingTime changes and remember resets them.
    LaunchedEffect(viewState.shouldAnimateIconVisibility) {
        if (viewState.shouldAnimateIconVisibility) {
            iconVisible = false
            timerVisible = false
        }
    }

    // The height comes from LadderDimens stepWidth. The Box lets the timer overlay be drawn on top
    // of the Row rather than beside it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(LadderDimens.INSTANCE.stepWidth.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Weights 1, 0.5 and 1 share the width out of 2.5, so each level item gets two fifths and
        // the icon column one fifth.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Left item
            ZennozaLadderLevelItemComponent(
                viewState = viewState.leftLevelItem,
                modifier = Modifier.weight(1f).fillMaxSize(),
            )

            // Middle column - icon
            Box(
                modifier = Modifier.weight(0.5f).fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                // There is no enter transition, so the icon appears at once when iconVisible is
                // true. Only its removal is animated, as a linear 800 ms fade.
                androidx.compose.animation.AnimatedVisibility(
                    visible = iconVisible,
                    modifier = Modifier.size(LadderDimens.INSTANCE.iconSize.dp).align(Alignment.Center),
                    enter = EnterTransition.None,
                    exit = fadeOut(animationSpec = tween(durationMillis = 800, easing = LinearEasing)),
                ) {
                    // The image is built from the Int resource id carried by iconId. The content
                    // description is null, so accessibility services do not announce it.
                    viewState.iconId.onVisible<Int> {
                        Image(painterResource(it), null, Modifier.size(LadderDimens.INSTANCE.iconSize.dp))
                    }
                }
            }

            // Right item
            ZennozaLadderLevelItemComponent(
                viewState = viewState.rightLevelItem.copy(
                    textBottom = viewState.rightLevelItem.textBottom,
                ),
                modifier = Modifier.weight(1f).fillMaxSize(),
            )
        }

        // Timer shown over the whole step
        AnimatedVisibility(
            visible = timerVisible,
            modifier = Modifier.fillMaxWidth().padding(vertical = Spacing.Space400.size),
            enter = EnterTransition.None,
            exit = fadeOut(animationSpec = tween(durationMillis = 800, easing = LinearEasing)),
        ) {
            // The overlay uses the same instant enter and 800 ms linear fade-out as the icon, and
            // it is padded vertically so it sits inside the step's height.
            viewState.remainingTime.onVisible<Long> { remainingTime ->
                Box(
                    contentAlignment = Alignment.Center,
                ) {
                    // Zero or a negative value counts as no time left. For example, 0 shows the
                    // tag, while 1 or more starts the countdown.
                    if (remainingTime <= 0) {
                        Tag(
                            viewState = TagViewState(
                                text = stringResourceWithPreview(R.string.comeBackTomorrow, "Reviens demain"),
                                specs = TagSpecs(
                                    type = TagVariant.IMPORTANT,
                                    size = TagSize.XSMALL,
                                ),
                            )
                        )
                    } else {
                        // The remaining time is passed straight through as the deadline, and the
                        // timer's end is forwarded to onTimerFinished unchanged.
                        TimerComponent(
                            deadline = remainingTime,
                            type = TimerType.DEFAULT,
                            onTimerFinished = onTimerFinished,
                        )
                    }
                }
            }
        }
    }
}
