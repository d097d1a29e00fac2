/*
 * Renders a themed modal sheet over screen content and reacts to it opening.
 * BottomSheetWithVisibility turns a show flag into show or hide calls on its own sheet state,
 * reports position changes through callbacks and hands that state to BottomSheet. BottomSheet
 * tracks whether the sheet is open and plays haptics matching an animated status icon when it
 * opens. It picks the raw content for Empty or the layout built by GenericContent for Custom.
 * BottomSheetContainer wraps the result in ModalBottomSheetLayout with a drag handle and a status
 * semantics property.
 */
package com.jaldavex.tactics.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import haptics.HapticFeedback
import haptics.defaultHapticSettings
import resources.R
import testing.withTestTag
import app.text.style.Radius
import app.text.style.Spacing
import theme.bodyTextStyle
import theme.sheetBackground
import theme.sheetDecoration
import theme.sheetHandle
import theme.sheetScrim
import theme.textPrimary
import theme.textSecondary
import theme.titleTextStyle

/**
 * Draws the sheet for the given view state using a caller-owned sheet state; this composable only
 * observes the state and never moves the sheet itself.
 */
@ExperimentalMaterialApi
@Composable
fun BottomSheet(
    bottomSheetType: BottomSheetViewState,
    bottomSheetState: ModalBottomSheetState,
    modifier: Modifier = Modifier,
    isScrollable: Boolean = true,
    screenContent: @Composable () -> Unit = {}
) {
    // Local open flag, separate from the one in BottomSheetWithVisibility; it drives both the
    // haptic effect and the icon animation below.
    val bottomSheetIsExpanded = remember { mutableStateOf(value = false) }

    // Effect tracking of expansion state of sheet
    androidx.compose.runtime.LaunchedEffect(key1 = bottomSheetState) {
        // snapshotFlow emits the current value first and then each change, so the flag is right
        // even when the sheet starts Expanded; keying on the state restarts collection if a
        // different state object is passed.
        snapshotFlow(InitialStateProvider(bottomSheetState = bottomSheetState))
            .collect(ExpandedStateCollector(bottomSheetIsExpanded = bottomSheetIsExpanded))
    }

    val context = LocalContext.current

    // Play the haptic feedback matching the status once the sheet is expanded
    androidx.compose.runtime.LaunchedEffect(bottomSheetIsExpanded.value) {
        // The effect restarts on every flag change but acts only on the change to true, so haptics
        // play once per opening and never on closing.
        if (bottomSheetIsExpanded.value) {
            // Only a Custom sheet whose icon is AnimatedStatus gets feedback, and each status maps
            // to its own spec; Empty sheets and other icons stay silent.
            when (bottomSheetType) {
                is BottomSheetViewState.Empty -> {
                }

                is BottomSheetViewState.Custom -> {
                    val iconViewState = bottomSheetType.iconViewState
                    if (iconViewState is IconViewState.AnimatedStatus) {
                        val status = iconViewState.status
                        when (status) {
                            BottomSheetState.POSITIVE -> {
                                HapticFeedback.play(
                                    context,
                                    BottomSheetAnimationSpecs.expandSpecs,
                                    defaultHapticSettings()
                                )
                            }

                            BottomSheetState.NEGATIVE -> {
                                HapticFeedback.play(
                                    context,
                                    BottomSheetAnimationSpecs.closeSpecs,
                                    defaultHapticSettings()
                                )
                            }

                            BottomSheetState.PENDING -> {
                                HapticFeedback.play(
                                    context,
                                    BottomSheetAnimationSpecs.openSpecs,
                                    defaultHapticSettings()
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    // Worked example: Custom with AnimatedStatus(NEGATIVE) gives NEGATIVE; Empty, CustomIcon or
    // NoIcon gives NONE.
    val bottomSheetStatus = bottomSheetStatusOf(bottomSheetType = bottomSheetType)

    // The Custom lambda reads the expanded flag when it is invoked, so the status icon is only
    // told to play once the sheet has opened.
    val sheetContent: @Composable (() -> Unit) = when (bottomSheetType) {
        is BottomSheetViewState.Empty -> {
            { bottomSheetType.content() }
        }

        is BottomSheetViewState.Custom -> {
            { GenericContent(bottomSheetType, playAnimation = bottomSheetIsExpanded.value) }
        }
    }

    BottomSheetContainer(
        bottomSheetState = bottomSheetState,
        bottomSheetStatus = bottomSheetStatus,
        sheetContent = sheetContent,
        isScrollable = isScrollable,
        modifier = modifier,
        screenContent = screenContent
    )
}

/**
 * Drives the sheet from a boolean instead of a state object and reports position changes through
 * the callbacks; by default the sheet has no half-open stop.
 */
@ExperimentalMaterialApi
@Composable
fun BottomSheetWithVisibility(
    show: Boolean,
    bottomSheetType: BottomSheetViewState,
    modifier: Modifier = Modifier,
    skipHalfExpanded: Boolean = true,
    onHidden: () -> Unit = {},
    onExpanded: () -> Unit = {},
    onHalfExpanded: () -> Unit = {},
    isScrollable: Boolean = true,
    screenContent: @Composable () -> Unit = {}
) {
    // In inspection mode a shown sheet starts expanded
    val showInitially = LocalInspectionMode.current && show
    // Written only by BottomSheetActionCollector; both the hide confirmation and the onHidden gate
    // read it.
    val bottomSheetIsExpanded: MutableState<Boolean> = remember { mutableStateOf(false) }
    // Outside inspection mode the sheet starts Hidden and is opened by the show effect below, so
    // it animates in rather than appearing already open.
    val initialValue = if (showInitially) {
        ModalBottomSheetValue.Expanded
    } else {
        ModalBottomSheetValue.Hidden
    }

    // The sheet may only be hidden after it has been expanded
    val bottomSheetState: ModalBottomSheetState = rememberModalBottomSheetState(
        initialValue = initialValue,
        confirmValueChange = {
            if (it == ModalBottomSheetValue.Hidden) {
                // A move to Hidden is refused until the collector has seen the sheet open;
                // returning false leaves the sheet where it is.
                bottomSheetIsExpanded.value
            } else {
                true
            }
        },
        skipHalfExpanded = skipHalfExpanded
    )

    // Wrapping the callbacks lets the long-running collector call the newest lambdas after
    // recomposition without restarting the effect.
    val onHiddenAction = rememberUpdatedState(onHidden)
    val onExpandedAction = rememberUpdatedState(onExpanded)
    val onHalfExpandedAction = rememberUpdatedState(onHalfExpanded)

    // Effect tracking of expansion state of sheet, notifying the matching callback
    androidx.compose.runtime.LaunchedEffect(key1 = bottomSheetState) {
        snapshotFlow(BottomSheetStateProvider(bottomSheetState = bottomSheetState)).collect(
            BottomSheetActionCollector(
                bottomSheetIsExpanded = bottomSheetIsExpanded,
                onHiddenAction = onHiddenAction,
                onExpandedAction = onExpandedAction,
                onHalfExpandedAction = onHalfExpandedAction
            )
        )
    }

    // When the sheet already started Expanded in inspection mode, no show or hide call is issued.
    if (!showInitially) {
        // Runs on first composition and whenever show changes; show() and hide() suspend while the
        // sheet animates, and a new value of show cancels the running call.
        androidx.compose.runtime.LaunchedEffect(key1 = show) {
            if (show) {
                bottomSheetState.show()
            } else {
                bottomSheetState.hide()
            }
        }
    }

    BottomSheet(
        bottomSheetType = bottomSheetType,
        bottomSheetState = bottomSheetState,
        modifier = modifier,
        isScrollable = isScrollable,
        screenContent = screenContent
    )
}

/**
 * Maps the content type to the answer exposed through semantics; only an animated status icon
 * yields something other than NONE.
 */
private fun bottomSheetStatusOf(bottomSheetType: BottomSheetViewState) = when (bottomSheetType) {
    is BottomSheetViewState.Empty -> BottomSheetAnswer.NONE
    is BottomSheetViewState.Custom -> when (bottomSheetType.iconViewState) {
        is IconViewState.AnimatedStatus -> {
            // The cast cannot fail because the enclosing branch already matched AnimatedStatus.
            val status =
                (bottomSheetType.iconViewState as IconViewState.AnimatedStatus).status
            when (status) {
                BottomSheetState.POSITIVE -> BottomSheetAnswer.POSITIVE
                BottomSheetState.PENDING -> BottomSheetAnswer.PENDING
                BottomSheetState.NEGATIVE -> BottomSheetAnswer.NEGATIVE
            }
        }

        else -> BottomSheetAnswer.NONE
    }
}

@ExperimentalMaterialApi
@Composable
private fun BottomSheetContainer(
    bottomSheetState: ModalBottomSheetState,
    bottomSheetStatus: BottomSheetAnswer,
    sheetContent: @Composable (() -> Unit),
    isScrollable: Boolean,
    modifier: Modifier = Modifier,
    screenContent: @Composable () -> Unit = {}
) {
    // Remembered even when isScrollable is false, in which case it is never attached to a
    // modifier.
    val scrollState = rememberScrollState()
    ModalBottomSheetLayout(
        sheetContent = {
            Box {
                // Drawn first in the Box, so the decoration sits behind the content, pinned to the
                // top end and tinted from the theme.
                Image(
                    painter = painterResource(R.drawable.bottom_sheet_decoration),
                    contentDescription = null,
                    alignment = Alignment.TopEnd,
                    colorFilter = ColorFilter.tint(MaterialTheme.colors.sheetDecoration)
                )
                // The minimum height keeps a nearly empty sheet, such as an Empty type with no
                // content, from shrinking to just the handle.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 100.dp)
                        .padding(Spacing.Medium.value)
                ) {
                    // Drag handle
                    Box(
                        modifier = Modifier
                            .padding(bottom = Spacing.Xxlarge.value)
                            .width(35.dp)
                            .height(4.dp)
                            .align(Alignment.CenterHorizontally)
                            .clip(RoundedCornerShape(Radius.Xsmall.value))
                            .background(MaterialTheme.colors.sheetHandle)
                    )
                    // Only the content below the handle scrolls; the handle stays fixed at the
                    // top.
                    Column(
                        modifier = if (isScrollable) Modifier.verticalScroll(scrollState) else Modifier
                    ) {
                        // Sheet content
                        sheetContent.invoke()
                    }
                }
            }
        },
        modifier = modifier
            .withTestTag("BottomSheet")
            .semantics {
                // Exposes the status as a custom semantics property so UI tests can check which
                // answer the sheet shows.
                this.bottomSheetStatusSemantic = bottomSheetStatus
            },
        sheetState = bottomSheetState,
        sheetShape = RoundedCornerShape(topStart = Radius.Xlarge.value, topEnd = Radius.Xlarge.value),
        sheetBackgroundColor = MaterialTheme.colors.sheetBackground,
        scrimColor = MaterialTheme.colors.sheetScrim,
        content = screenContent
    )
}

@ExperimentalMaterialApi
@Composable
private fun GenericContent(contentType: BottomSheetViewState.Custom, playAnimation: Boolean) {
    val verticalArrangement = Arrangement.Top

    Column(
        verticalArrangement = verticalArrangement,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxWidth()
    ) {

        // Compose the appropriate animation
        when (val iconViewState = contentType.iconViewState) {
            is IconViewState.AnimatedStatus -> {
                // Each status has its own icon composable, and each receives playAnimation, which
                // stays false until the sheet has opened.
                when (iconViewState.status) {
                    BottomSheetState.POSITIVE -> IconPositive(
                        playAnimation,
                        Modifier
                            .padding(bottom = Spacing.Large.value)
                            .align(Alignment.CenterHorizontally)
                    )

                    BottomSheetState.PENDING -> IconPending(
                        playAnimation,
                        Modifier
                            .padding(bottom = Spacing.Large.value)
                            .align(Alignment.CenterHorizontally)
                    )

                    BottomSheetState.NEGATIVE -> IconNegative(
                        playAnimation,
                        Modifier
                            .padding(bottom = Spacing.Large.value)
                            .align(Alignment.CenterHorizontally)
                    )
                }
            }

            is IconViewState.CustomIcon -> {
                // A custom icon gets its gap from a Spacer after it, because its own modifier is
                // not set here.
                iconViewState.icon()
                Spacer(Modifier.padding(top = Spacing.Large.value))
            }

            is IconViewState.NoIcon -> {
                // nothing to do for no icon
            }
        }

        Text(
            text = contentType.title,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .withTestTag("BottomSheetTitle"),
            color = MaterialTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = titleTextStyle
        )
        // Label and subtitle are skipped when null; the subtitle alone gets extra top padding and
        // the secondary text color.
        contentType.label?.let {
            Text(
                text = it,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .withTestTag("BottomSheetLabel"),
                color = MaterialTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = bodyTextStyle
            )
        }
        contentType.subtitle?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(top = Spacing.Xsmall.value)
                    .align(Alignment.CenterHorizontally)
                    .withTestTag("BottomSheetSubTitle"),
                color = MaterialTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = bodyTextStyle
            )
        }

        // Compose a custom composable
        contentType.content?.let {
            // A small gap separates caller content from the text above it.
            Spacer(Modifier.height(Spacing.Xsmall.value))
            it.invoke()
        }

        // set bottom buttons
        contentType.buttonPrimary?.let {
            // A primary button without a click action throws IllegalStateException with this
            // message during composition.
            val onPrimaryClick = checkNotNull(contentType.buttonPrimaryOnClick) {
                "Primary Button should have an action onClick"
            }
            // Type and size are fixed to primary and large; only text, decoration, enabled and
            // loading come from the caller's button state.
            val primaryButtonViewState = ButtonViewState(
                it.text,
                ButtonSpecs(ButtonType.PRIMARY, ButtonSize.LARGE, it.specs.decoration),
                it.enabled,
                it.loading,
            )
            Button(
                onPrimaryClick,
                Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.Large.value)
                    .withTestTag("BottomSheetPrimaryButton"),
                primaryButtonViewState
            )
        }
        contentType.buttonSecondary?.let {
            // Same rule as the primary button: a secondary button without an action fails
            // composition.
            val onSecondaryClick = checkNotNull(contentType.buttonSecondaryOnClick) {
                "Secondary Button should have an action onClick"
            }
            val secondaryButtonViewState = ButtonViewState(
                it.text,
                ButtonSpecs(ButtonType.GHOST, ButtonSize.LARGE, it.specs.decoration),
                it.enabled,
                it.loading,
            )
            // Worked example: with a primary button above, the gap is Spacing.Xsmall; a secondary
            // button alone gets Spacing.Large, like the primary would.
            Button(
                onSecondaryClick,
                Modifier
                    .fillMaxWidth()
                    .padding(
                        top = (if (contentType.buttonPrimary != null) Spacing.Xsmall else Spacing.Large).value
                    )
                    .withTestTag("BottomSheetSecondaryButton"),
                secondaryButtonViewState
            )
        }
    }
}
