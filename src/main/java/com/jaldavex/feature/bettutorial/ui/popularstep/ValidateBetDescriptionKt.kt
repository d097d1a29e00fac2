/*
 * Builds the description overlay for two steps of the betting tutorial, the keyboard step and the
 * recap step, each placed inside a FinishBottomSheet. Each component maps user actions to
 * PopularStepEvent values and passes them to the caller's handleActions callback. The primary
 * button sends BottomSheetFinishClicked, hiding the sheet sends BottomSheetHideClicked, and the
 * header's close action sends CloseClicked. Both steps share ValidateBetDescription, which draws a
 * tinted box clipped by a path built from the given layout coordinates, with a header, title,
 * subtitle and image over it.
 */
package com.jaldavex.feature.bettutorial.ui.popularstep

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.extensions.getSingleEmojiAnnotatedString
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.widget.RichText
import com.jaldavex.feature.bettutorial.ui.AnimatedBoxDescriptionVisibility
import com.jaldavex.feature.bettutorial.ui.BettingTutorialStep
import com.jaldavex.feature.bettutorial.ui.FinishBottomSheet
import com.jaldavex.feature.bettutorial.ui.TutorialIcons
import com.jaldavex.feature.bettutorial.ui.TutorialStringResources
import com.jaldavex.feature.bettutorial.ui.clipToPath
import emoji.EmojiTag
import compose.text.stringResourceWithPreview
import betting2.TextResource
import app.text.style.Spacing
import app.text.style.TextStyles
import theme.inverseOnSurface
import theme.inverseSecondary

/**
 * Keyboard variant of the shared description; it differs from RecapDescription only in its
 * view-state type and its test tag.
 */
@Composable
private fun KeyboardDescription(
    viewState: BettingTutorialStep.GalsaVexStep.KeyboardStep,
    layoutCoordinates: LayoutCoordinates,
    onCloseClicked: () -> Unit,
) {
    // The test tag separates this step's overlay from the recap one, which uses
    // "TutoFirstBetStepFiveDescription".
    ValidateBetDescription(viewState, layoutCoordinates, "TutoFirstBetStepFourDescription", onCloseClicked)
}

/**
 * Wraps the keyboard description in the finish sheet. isVisible controls the sheet, while the
 * overlay inside follows viewState.isOverlayVisible, so the two flags are set independently.
 */
@Composable
internal fun KeyboardDescriptionComponent(
    viewState: BettingTutorialStep.GalsaVexStep.KeyboardStep,
    keyboardLayoutCoordinates: LayoutCoordinates,
    isVisible: Boolean,
    bottomSheetButtonText: TextResource,
    handleActions: (PopularStepEvent) -> Unit,
) {
    // Finishing and hiding are sent as separate events, so the caller can tell an explicit finish
    // from a dismissal.
    FinishBottomSheet(
        primaryButtonText = bottomSheetButtonText,
        visible = isVisible,
        onPrimaryClick = { handleKeyboardPrimaryAction(handleActions) },
        onHidden = { handleKeyboardSecondaryAction(handleActions) },
    ) {
        KeyboardDescription(
            viewState = viewState,
            layoutCoordinates = keyboardLayoutCoordinates,
            onCloseClicked = { handleActions(PopularStepEvent.CloseClicked.INSTANCE) },
        )
    }
}

/**
 * Sent when the sheet's primary button is clicked.
 */
private fun handleKeyboardPrimaryAction(function: (PopularStepEvent) -> Unit) {
    function(PopularStepEvent.BottomSheetFinishClicked.INSTANCE)
}

/**
 * Sent from onHidden, that is, when the sheet has been hidden rather than when its button is
 * pressed.
 */
private fun handleKeyboardSecondaryAction(function: (PopularStepEvent) -> Unit) {
    function(PopularStepEvent.BottomSheetHideClicked.INSTANCE)
}

/**
 * Public recap variant; the caller supplies the coordinates of the bet element that the clip path
 * is built from.
 */
@Composable
fun RecapDescription(
    viewState: BettingTutorialStep.GalsaVexStep.RecapStep,
    betLayoutCoordinates: LayoutCoordinates,
    onCloseClicked: () -> Unit,
) {
    // Its test tag differs from the keyboard step's "TutoFirstBetStepFourDescription".
    ValidateBetDescription(viewState, betLayoutCoordinates, "TutoFirstBetStepFiveDescription", onCloseClicked)
}

/**
 * Recap counterpart of KeyboardDescriptionComponent, with the same event mapping and the same
 * independence between isVisible and the overlay flag.
 */
@Composable
internal fun RecapDescriptionComponent(
    viewState: BettingTutorialStep.GalsaVexStep.RecapStep,
    betLayoutCoordinates: LayoutCoordinates,
    isVisible: Boolean,
    bottomSheetButtonText: TextResource,
    handleActions: (PopularStepEvent) -> Unit,
) {
    // The primary click maps to BottomSheetFinishClicked and onHidden maps to
    // BottomSheetHideClicked, matching the keyboard component.
    FinishBottomSheet(
        primaryButtonText = bottomSheetButtonText,
        visible = isVisible,
        onPrimaryClick = { handleRecapPrimaryAction(handleActions) },
        onHidden = { handleRecapSecondaryAction(handleActions) },
    ) {
        RecapDescription(
            viewState = viewState,
            betLayoutCoordinates = betLayoutCoordinates,
            onCloseClicked = { handleActions(PopularStepEvent.CloseClicked.INSTANCE) },
        )
    }
}

/**
 * Sent when the recap sheet has been hidden.
 */
private fun handleRecapSecondaryAction(function: (PopularStepEvent) -> Unit) {
    function(PopularStepEvent.BottomSheetHideClicked.INSTANCE)
}

/**
 * Sent when the recap sheet's primary button is clicked.
 */
private fun handleRecapPrimaryAction(function: (PopularStepEvent) -> Unit) {
    function(PopularStepEvent.BottomSheetFinishClicked.INSTANCE)
}

/**
 * Accepts any GalsaVexStep, so the keyboard and recap steps share this layout. layoutCoordinates
 * feeds both the clip path and the image's bottom padding.
 */
@Composable
private fun ValidateBetDescription(
    viewState: BettingTutorialStep.GalsaVexStep,
    layoutCoordinates: LayoutCoordinates,
    testTag: String,
    onCloseClicked: () -> Unit,
) {
    // The overlay is shown only while viewState.isOverlayVisible is true, and content sits at
    // the bottom of the clipped box.
    AnimatedBoxDescriptionVisibility(
        visible = viewState.isOverlayVisible,
        mainDescription = { content ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clipToPath(
                        path = createRoundRectPath(
                            layoutCoordinates = layoutCoordinates,
                        ),
                    )
                    .background(color = MaterialTheme.colors.inverseSecondary)
                    .withTestTag(testTag),
                contentAlignment = Alignment.BottomCenter,
            ) {
                content()
            }
        },
        firstDisplayedDescription = {
            ProgressHeader(
                viewState = viewState,
                onCloseClicked = onCloseClicked,
            )
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = Spacing.Small.value),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The title is an annotated string that joins the validateBetTitle resource with
                // the sunglasses emoji tag, so it is drawn with RichText instead of Text.
                RichText(
                    text = getSingleEmojiAnnotatedString(
                        stringResourceId = TutorialStringResources.validateBetTitle,
                        emoji = EmojiTag.SUNGLASSES_EMOJI_TAG,
                        preview = "Mise 10€ et valide ton pari 😎",
                    ),
                    modifier = Modifier.padding(bottom = Spacing.Xsmall.value),
                    color = MaterialTheme.colors.inverseOnSurface,
                    style = TextStyles.Heading3Bold,
                    textAlign = TextAlign.Center,
                )
                // The subtitle is a plain string resource, and the large bottom padding separates
                // it from the image below.
                Text(
                    text = stringResourceWithPreview(TutorialStringResources.validateBetSubtitle, "C'est toujours fictif"),
                    modifier = Modifier.padding(bottom = Spacing.Large.value),
                    color = MaterialTheme.colors.inverseOnSurface,
                    style = TextStyles.Body1Regular,
                    textAlign = TextAlign.Center,
                )
                // The two chained bottom paddings add up. The image sits above the bottom by the
                // target's height, converted from pixels with the current density, plus
                // Spacing.Large. It is also shifted 80 dp from the start.
                Image(
                    painter = painterResource(id = TutorialIcons.stepTwoIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(bottom = pxToDp(layoutCoordinates.size.height, LocalDensity.current))
                        .padding(start = 80.dp, bottom = Spacing.Large.value),
                )
            }
        },
        modifier = Modifier.fillMaxSize(),
    )
}
