/*
 * Compose buttons: StyledButton draws every button, and ButtonFromState, TextButton and Button
 * only turn their arguments into a StyledButton call. The label row and a progress spinner are
 * stacked in one Box, and the loading flag swaps which one is visible by alpha alone. Doing it by
 * alpha keeps the button's size the same in both states. A countdown fill can be drawn behind the
 * label, but only for spec types whose showCountdown() is true. Background color comes from the
 * selected flag, then the pressed state, then the plain color.
 */
package com.jaldavex.tactics.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf
import app.text.style.Radius
import app.text.style.Spacing

@Composable
fun StyledButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: AnnotatedString = AnnotatedString(""),
    inlineContent: ImmutableMap<String, InlineTextContent> = persistentMapOf(),
    specs: ButtonSpecs = ButtonSpecs(),
    enabled: Boolean = true,
    loading: Boolean = false,
    selected: Boolean = false,
    countdown: ButtonViewState.Countdown? = null,
) {
    // Content alpha is reset to 1 and content color comes from the spec type, so the Icon, the
    // Texts and the spinner below all read these values.
    CompositionLocalProvider(
        LocalContentAlpha provides 1f,
        LocalContentColor provides specs.type.contentColor
    ) {
        val interactionSource = remember { MutableInteractionSource() }
        // Pressed state is read from the same interaction source that is passed to clickable
        // below, so the background reacts to touches on this button.
        val isPressed by interactionSource.collectIsPressedAsState()

        // Keyed on loading and onClick so the lambda is rebuilt when either changes and never
        // keeps an old loading value. While loading, taps are swallowed even though the button
        // stays enabled and clickable.
        val onClickDebounced = remember(loading, onClick) {
            {
                when (loading) {
                    true -> Unit
                    false -> onClick()
                }
            }
        }

        // Selected wins over pressed: a selected button that is being pressed still shows
        // backgroundSelectedColor.
        val backgroundColor = when {
            selected -> specs.type.backgroundSelectedColor
            isPressed -> specs.type.backgroundPressedColor
            else -> specs.type.backgroundColor
        }
        // Intrinsic max width and height size the Box to its content Row. The countdown fill's
        // fillMaxHeight then matches the label height. With indication set to null, the only press
        // feedback is the background color, and a disabled button is faded to 0.4.
        Box(
            modifier = modifier
                .width(IntrinsicSize.Max)
                .height(IntrinsicSize.Max)
                .clip(RoundedCornerShape(Radius.Medium.value))
                .alpha(if (enabled) 1f else 0.4f)
                .background(backgroundColor)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = enabled,
                    role = Role.Button,
                    onClick = onClickDebounced
                )
        ) {

            // A countdown passed in is ignored unless the spec type opts into showing it.
            val countdownValue = when (specs.type.showCountdown()) {
                true -> countdown
                false -> null
            }

            // Countdown progress fill drawn behind the label
            if (countdownValue != null && countdownValue.value > 0f) {
                // The fill grows from the start edge as a fraction of the button width; for
                // example, a value of 0.25 covers a quarter of it.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(countdownValue.value)
                        .background(specs.type.backgroundCountdownColor)
                )

            }
            // The padding argument is false only when the type forcesHorizontalPadding() and the
            // specs have no hasHorizontalPadding; in every other case it is true. The row is fully
            // hidden while loading, but it still takes up space.
            Row(
                modifier = Modifier
                    .padding(specs.size.horizontalPadding(!(specs.type.forcesHorizontalPadding() && !specs.hasHorizontalPadding)))
                    .align(Alignment.Center)
                    .alpha(alphaFor(!loading)),
            ) {
                // Only an Icon decoration draws anything; any other decoration adds nothing before
                // the label.
                when (val decoration = specs.decoration) {
                    is ButtonDecoration.Icon -> {
                        Icon(
                            painter = painterResource(decoration.iconRes),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(end = Spacing.Xsmall.value)
                                .size(specs.size.iconSpec().iconSize())
                        )
                    }

                    else -> Unit
                }
                Text(
                    text = text,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    inlineContent = inlineContent,
                    maxLines = 1,
                    style = specs.size.textStyle(),
                )
                // Countdown text is shown only when the countdown survived the type check and its
                // text is non-null and non-empty.
                if (countdownValue != null && countdownValue.text?.isNotEmpty() == true) {
                    Text(
                        text = countdownValue.text,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(start = Spacing.Xxsmall.value),
                        maxLines = 1,
                        style = specs.size.countdownTextStyle()
                    )
                }
            }
            // The spinner is always composed and centered over the row; it only becomes visible
            // while loading.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(specs.size.iconSpec().iconSize())
                    .align(Alignment.Center)
                    .alpha(alphaFor(loading)),
                color = LocalContentColor.current,
                strokeWidth = 2.dp
            )
        }
    }
}

@Composable
fun ButtonFromState(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    viewState: ButtonViewState = ButtonViewState()
) {
    // Each view-state field is forwarded unchanged to StyledButton.
    StyledButton(
        onClick = onClick,
        modifier = modifier,
        text = viewState.annotatedText,
        inlineContent = viewState.inlineContent,
        specs = viewState.specs,
        enabled = viewState.enabled,
        loading = viewState.loading,
        selected = viewState.selected,
        countdown = viewState.countdown
    )
}

@Composable
fun TextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String = "",
    specs: ButtonSpecs = ButtonSpecs(),
    enabled: Boolean = true,
    loading: Boolean = false,
    selected: Boolean = false,
    countdown: Float = 0f,
) {
    // A Countdown is always passed, but the default value of 0 draws no fill because of the
    // greater-than-zero check, and it carries no countdown text.
    StyledButton(
        onClick = onClick,
        modifier = modifier,
        text = AnnotatedString(text),
        specs = specs,
        enabled = enabled,
        loading = loading,
        selected = selected,
        countdown = ButtonViewState.Countdown(value = countdown)
    )
}

// Content is faded out rather than removed so the button keeps its size.
private fun alphaFor(visible: Boolean): Float =
    if (visible) 1f else 0f

/**
 * Button is an alias for ButtonFromState with the same arguments.
 */
@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    viewState: ButtonViewState = ButtonViewState()
) = ButtonFromState(onClick, modifier, viewState)
