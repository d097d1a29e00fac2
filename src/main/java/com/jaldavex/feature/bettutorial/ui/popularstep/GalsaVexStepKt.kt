/*
 * Draws one betting tutorial step: a header, a single-bet card, a footer and, in the keyboard step
 * only, a custom keyboard. Each of these parts reports its layout coordinates to the caller
 * through a callback, so that overlays can later be placed over them. Taps are turned into
 * PopularStepEvent values for handleActions, but only when the current step subtype expects that
 * tap. GalsaVexDescriptionComponent wraps GalsaVexDescription in a finish bottom sheet. The
 * description takes coordinates measured earlier by the main screen, so the caller must have
 * received them through the positioning callbacks before composing it.
 */
package com.jaldavex.feature.bettutorial.ui.popularstep

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.consumePointerEvents
import com.jaldavex.compose.extensions.getSingleEmojiAnnotatedString
import com.jaldavex.compose.extensions.toPx
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.widget.RichText
import com.jaldavex.feature.galsavex.ui.footer.GalsaVexFooterContent
import com.jaldavex.feature.galsavex.ui.footer.FooterAction
import com.jaldavex.feature.galsavex.ui.keyboard.CustomKeyboard
import com.jaldavex.feature.galsavex.ui.single.JalveDorAction
import com.jaldavex.feature.galsavex.ui.single.GalsaVexSingleCard
import com.jaldavex.feature.bettutorial.ui.AnimatedBoxDescriptionVisibility
import com.jaldavex.feature.bettutorial.ui.BettingTutorialStep
import com.jaldavex.feature.bettutorial.ui.FinishBottomSheet
import com.jaldavex.feature.bettutorial.ui.TutorialIcons
import com.jaldavex.feature.bettutorial.ui.TutorialStringResources
import com.jaldavex.feature.bettutorial.ui.clipToPath
import emoji.EmojiTag
import app.text.style.ColorTokens
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.TextStyles
import app.galsavex.header.GalsaVexHeaderComponent
import betting2.TextResource

/**
 * The coordinate callbacks run from onGloballyPositioned. That means they fire on every layout
 * pass in which the element is placed, not once. Callers should keep the latest value rather than
 * expect a single call.
 */
@Composable
fun GalsaVex(
    viewState: BettingTutorialStep.GalsaVexStep,
    cardLayoutCoordinates: (LayoutCoordinates) -> Unit,
    keyboardLayoutCoordinates: (LayoutCoordinates) -> Unit,
    recapLayoutCoordinates: (LayoutCoordinates) -> Unit,
    handleActions: (PopularStepEvent) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize()
            .background(ColorTokens.themeColor108(MaterialTheme.colors))
    ) {
        GalsaVexHeaderComponent(
            headerViewState = viewState.galsaVexState,
            1f,
            modifier = Modifier.fillMaxWidth()
        )

        // rememberUpdatedState lets the card's onAction lambda read the current step type even if
        // the card keeps a lambda created during an earlier composition. Without it, a stale
        // lambda could still act as if the screen were in, or out of, the selection-card step.
        val updatedIsSelectionCard by rememberUpdatedState(viewState is BettingTutorialStep.GalsaVexStep.SelectionCardStep)
        val focusManager = LocalFocusManager.current
        GalsaVexSingleCard(
            viewState = viewState.galsaVexSingleCardViewState,
            isDisplayed = false,
            onAction = { action ->
                when (action) {
                    is JalveDorAction.AttachCustomKeyboard -> {
                        // Only the selection-card step answers the keyboard request. After
                        // dispatching the event, focus is cleared so no field keeps it. In every
                        // other step this action does nothing.
                        if (updatedIsSelectionCard) {
                            handleActions.invoke(PopularStepEvent.AttachCustomKeyboard.INSTANCE)
                            focusManager.clearFocus()
                        }
                    }

                    else -> {}
                }
            },
            modifier = Modifier
                .border(
                    1.dp,
                    ColorTokens.themeColor108(MaterialTheme.colors),
                    RoundedCornerShape(Radius.Large.value)
                )
                .padding(horizontal = Spacing.Small.value, vertical = Spacing.Medium.value)
                .onGloballyPositioned { cardLayoutCoordinates(it) }
        )

        // The weighted spacer takes all leftover height, so the footer and the keyboard are pushed
        // to the bottom while the header and card stay at the top.
        Spacer(modifier = Modifier.weight(1f))
        GalsaVexFooterContent(
            viewState = viewState.footerViewState,
            clearFocus = false,
            modifier = Modifier
                .fillMaxWidth()
                .consumePointerEvents()
                .onGloballyPositioned { recapLayoutCoordinates(it) },
            onAction = { action ->
                when (action) {
                    is FooterAction.Bet -> {
                        // Unlike the card handler, this check reads viewState as captured in the
                        // composition that built the lambda. Bet opens the recap only during
                        // RecapStep; other footer actions are ignored.
                        if (viewState is BettingTutorialStep.GalsaVexStep.RecapStep) {
                            handleActions.invoke(PopularStepEvent.ShowRecap.INSTANCE)
                        }
                    }

                    else -> {}
                }
            }
        )
        // The keyboard is composed only in KeyboardStep. Within that step, AnimatedVisibility
        // animates it in and out as isVisible changes. Its coordinates are reported only while it
        // is composed, so keyboardLayoutCoordinates gets no calls in other steps.
        if (viewState is BettingTutorialStep.GalsaVexStep.KeyboardStep) {
            AnimatedVisibility(visible = viewState.keyboardViewState.isVisible) {
                // Key presses are ignored in this step. Tapping the stake field hides the keyboard
                // and clears focus through the HideKeyboardAndClearFocus event.
                CustomKeyboard(
                    viewState = viewState.keyboardViewState,
                    onKeyboardClicked = { },
                    onStakeFieldClicked = { handleActions.invoke(PopularStepEvent.HideKeyboardAndClearFocus.INSTANCE) },
                    modifier = Modifier.onGloballyPositioned { keyboardLayoutCoordinates(it) }
                )
            }
        }
    }
}

/**
 * Shown only while viewState.isOverlayVisible is true. mainDescription clips a full-screen box to
 * a rounded path built from the measured element's bounds, with the same Large radius on all four
 * corners, and fills that box with theme colour 183. firstDisplayedDescription lays the progress
 * header, icon and text over the screen.
 */
@Composable
private fun GalsaVexDescription(
    viewState: BettingTutorialStep.GalsaVexStep,
    galsaVexLayoutCoordinates: LayoutCoordinates,
    onClose: () -> Unit
) {
    AnimatedBoxDescriptionVisibility(
        visible = viewState.isOverlayVisible,
        mainDescription = { content ->
            val radius = CornerRadius(Radius.Large.value.toPx().toFloat())
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clipToPath(
                        createRoundRectPath(
                            layoutCoordinates = galsaVexLayoutCoordinates,
                            leftTopRadius = radius,
                            rightTopRadius = radius,
                            rightBottomRadius = radius,
                            leftBottomRadius = radius
                        )
                    )
                    .background(ColorTokens.themeColor183(MaterialTheme.colors))
                    .withTestTag("TutoFirstBetStepThreeDescription"),
                contentAlignment = Alignment.Center
            ) {
                content()
            }
        },
        firstDisplayedDescription = {
            ProgressHeader(viewState = viewState, onCloseClicked = onClose)
            val density = LocalDensity.current
            // Starts the description at the betting slip's position, below its height
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .offset(y = pxToDp(galsaVexLayoutCoordinates.positionInRoot().y.toInt(), density)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The spacer adds the element's own height below that offset, so the icon starts
                // at the element's bottom edge. For example, an element whose top is at 300px with
                // a height of 240px puts the icon at 540px from the column's origin, plus the
                // Medium top padding.
                Spacer(modifier = Modifier.height(pxToDp(galsaVexLayoutCoordinates.size.height, density)))
                Image(
                    painter = painterResource(TutorialIcons.stepThreeIcon),
                    contentDescription = null,
                    modifier = Modifier.padding(top = Spacing.Medium.value)
                )
                // The literal text holds a %s placeholder, and it is passed together with the
                // string resource and the sunglasses emoji tag to build a single annotated string.
                RichText(
                    text = getSingleEmojiAnnotatedString(
                        TutorialStringResources.stepThreeDescription,
                        EmojiTag.SUNGLASSES_EMOJI_TAG,
                        "Super ! La France a gagn\u00e9 son match contre le Danemark, tu gagnes 20\u20ac %s"
                    ),
                    modifier = Modifier.padding(top = Spacing.Medium.value),
                    color = ColorTokens.themeColor136(MaterialTheme.colors),
                    textAlign = TextAlign.Center,
                    style = TextStyles.textStyle22BbCached()
                )
            }
        },
        modifier = Modifier.fillMaxSize()
    )
}

/**
 * The bottom sheet's visibility comes from isVisible, which is separate from
 * viewState.isOverlayVisible, the flag that drives the overlay. Its primary button sends
 * BottomSheetFinishClicked, hiding the sheet sends BottomSheetHideClicked, and the close control
 * in the progress header sends CloseClicked, so every outcome goes back through handleActions.
 */
@Composable
fun GalsaVexDescriptionComponent(
    viewState: BettingTutorialStep.GalsaVexStep,
    galsaVexLayoutCoordinates: LayoutCoordinates,
    isVisible: Boolean,
    bottomSheetButtonText: TextResource,
    handleActions: (PopularStepEvent) -> Unit
) {
    FinishBottomSheet(
        primaryButtonText = bottomSheetButtonText,
        visible = isVisible,
        onPrimaryClick = {
            handleActions.invoke(PopularStepEvent.BottomSheetFinishClicked.INSTANCE)
        },
        onHidden = {
            handleActions.invoke(PopularStepEvent.BottomSheetHideClicked.INSTANCE)
        },
        screenContent = {
            GalsaVexDescription(
                viewState = viewState,
                galsaVexLayoutCoordinates = galsaVexLayoutCoordinates,
                onClose = { handleActions.invoke(PopularStepEvent.CloseClicked.INSTANCE) }
            )
        }
    )
}
