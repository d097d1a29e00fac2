/*
 * Draws a tutorial overlay that points at a highlighted target and hosts it in a finishing bottom
 * sheet. The inner composable lays out a clipped, tinted column holding the progress header, an
 * icon shifted to the target's x position and an emoji-annotated description. The outer component
 * turns the sheet and close callbacks into PopularStepEvent objects passed to handleActions. Two
 * separate inputs control visibility: isVisible for the sheet and viewState.isOverlayVisible for
 * the overlay.
 */
package com.jaldavex.feature.bettutorial.ui.popularstep

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.extensions.getEmojiAnnotatedString
import com.jaldavex.compose.extensions.toPx
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.widget.RichText
import com.jaldavex.feature.bettutorial.ui.AnimatedColumnDescriptionVisibility
import com.jaldavex.feature.bettutorial.ui.BettingTutorialStep
import com.jaldavex.feature.bettutorial.ui.FinishBottomSheet
import com.jaldavex.feature.bettutorial.ui.TutorialIcons
import com.jaldavex.feature.bettutorial.ui.TutorialStringResources
import com.jaldavex.feature.bettutorial.ui.clipToPath
import emoji.EmojiTag
import betting2.TextResource
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.TextStyles
import theme.descriptionBackground
import theme.descriptionText

/**
 * Expects targetOffset in pixels. Its x is converted back to dp with the current density to shift
 * the icon, so an x of 300 px at density 3 moves the icon 100 dp; align(Start) makes that shift
 * count from the column's left edge. The clip path is built from the same targetOffset and
 * customTargetSize, so both must use the same pixel coordinates.
 */
@Composable
fun EvtaVioAccessDescription(
    viewState: BettingTutorialStep,
    targetOffset: Offset,
    customTargetSize: Size,
    onCloseClicked: () -> Unit
) {
    // Radius.Small is converted to pixels once and reused for all four corners, so the rounded
    // rectangle has equal corners.
    val customBorderRadius = Radius.Small.value.toPx().toFloat()

    // The overlay shows only while viewState.isOverlayVisible is true. mainDescription receives
    // the content slot and wraps it in the full-width clipped Column, while
    // firstDisplayedDescription supplies that content. Three identical clapping-hands tags are
    // passed with the description string.
    AnimatedColumnDescriptionVisibility(
        visible = viewState.isOverlayVisible,
        mainDescription = { content ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clipToPath(
                        createRoundRectPath(
                            targetOffset,
                            customTargetSize,
                            CornerRadius(customBorderRadius),
                            CornerRadius(customBorderRadius),
                            CornerRadius(customBorderRadius),
                            CornerRadius(customBorderRadius),
                        )
                    )
                    .background(MaterialTheme.colors.descriptionBackground)
                    .withTestTag("TutoFirstBetStepSixDescription"),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) { content() }
        },
        firstDisplayedDescription = {
            ProgressHeader(
                viewState,
                onCloseClicked
            )

            // Places the icon horizontally under the highlighted target
            Image(
                painter = painterResource(TutorialIcons.stepFourIcon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Start)
                    .offset(x = pxToDp(targetOffset.x.toInt(), LocalDensity.current))
                    .padding(top = Spacing.Xxxlarge.value)
                    .rotate(29f)
            )

            RichText(
                text = getEmojiAnnotatedString(
                    TutorialStringResources.evtaVioAccessDescription,
                    "👏\nRetrouve ici tous tes paris",
                    arrayOf(
                        EmojiTag.CLAPPING_HANDS_EMOJI_TAG,
                        EmojiTag.CLAPPING_HANDS_EMOJI_TAG,
                        EmojiTag.CLAPPING_HANDS_EMOJI_TAG
                    )
                ),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = MaterialTheme.colors.descriptionText,
                textAlign = TextAlign.Center,
                style = TextStyles.description
            )
        },
        modifier = Modifier.fillMaxWidth(),
    )
}
/**
 * Hosts the description inside FinishBottomSheet and maps each callback to one event. A primary
 * click sends BottomSheetFinishClicked, hiding the sheet sends BottomSheetHideClicked, and the
 * header's close action sends CloseClicked. Each is sent as its shared INSTANCE object rather than
 * a new value.
 */
@Composable
fun EvtaVioAccessDescriptionComponent(
    viewState: BettingTutorialStep,
    targetOffset: Offset,
    isVisible: Boolean,
    bottomSheetButtonText: TextResource,
    handleActions: (PopularStepEvent) -> Unit
) {
    FinishBottomSheet(
        primaryButtonText = bottomSheetButtonText,
        visible = isVisible,
        onPrimaryClick = {
            handleActions(PopularStepEvent.BottomSheetFinishClicked.INSTANCE)
        },
        onHidden = {
            handleActions(PopularStepEvent.BottomSheetHideClicked.INSTANCE)
        },
    ) {
        // The target size is fixed at 30 by 36 dp and converted to pixels to match targetOffset,
        // for example 90 by 108 px at density 3.
        EvtaVioAccessDescription(
            viewState = viewState,
            targetOffset = targetOffset,
            customTargetSize = Size(30.dp.toPx().toFloat(), 36.dp.toPx().toFloat()),
            onCloseClicked = {
                handleActions(PopularStepEvent.CloseClicked.INSTANCE)
            }
        )
    }
}
