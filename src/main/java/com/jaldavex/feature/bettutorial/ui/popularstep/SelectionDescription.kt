/*
 * Renders the selection step of the betting tutorial as a full-width overlay column that holds a
 * progress header, a title and a description, placed inside a finish bottom sheet. The column is
 * clipped to a rounded path built from the given layout coordinates. SelectionDescriptionComponent
 * is the public entry point, and it turns the bottom sheet callbacks and the header's click into
 * PopularStepEvent values sent through one handleActions callback. Because of that, the private
 * SelectionDescription never sees events, only a plain onClick.
 */
package com.jaldavex.feature.bettutorial.ui.popularstep

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import compose.text.stringResourceWithPreview
import betting2.TextResource
import app.text.style.ColorTokens
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.TextStyles
import com.jaldavex.compose.extensions.toPx
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.feature.bettutorial.ui.AnimatedColumnDescriptionVisibility
import com.jaldavex.feature.bettutorial.ui.BettingTutorialStep
import com.jaldavex.feature.bettutorial.ui.FinishBottomSheet
import com.jaldavex.feature.bettutorial.ui.TutorialStringResources
import com.jaldavex.feature.bettutorial.ui.clipToPath

/**
 * Visibility follows viewState.isOverlayVisible, and onClick is handed only to ProgressHeader, so
 * the header is the one place here that can trigger it.
 */
@Composable
private fun SelectionDescription(
    viewState: BettingTutorialStep.SelectionStep,
    layoutCoordinates: LayoutCoordinates,
    onClick: () -> Unit
) {
    // Only firstDisplayedDescription has content; secondDisplayedDescription is an empty lambda.
    // The clip radius is Radius.Medium converted to pixels, because CornerRadius works in pixels,
    // and the same value is passed for all four corners of createRoundRectPath.
    AnimatedColumnDescriptionVisibility(
        visible = viewState.isOverlayVisible,
        mainDescription = { content ->
            val radius = CornerRadius(Radius.Medium.value.toPx().toFloat())
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clipToPath(
                        createRoundRectPath(
                            layoutCoordinates,
                            radius,
                            radius,
                            radius,
                            radius,
                        )
                    )
                    .background(color = ColorTokens.themeColor158(MaterialTheme.colors))
                    .withTestTag("TutoFirstBetStepOneDescription"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The column supplies only the clip, background and test tag; its children are the
                // content lambda handed in by AnimatedColumnDescriptionVisibility.
                content()
            }
        },
        firstDisplayedDescription = {
            ProgressHeader(viewState, onClick)
            Text(
                text = stringResourceWithPreview(
                    TutorialStringResources.popularSelectionTitle,
                    "Commen\u00e7ons par un pari peu risqu\u00e9"
                ),
                modifier = Modifier
                    .padding(top = 60.dp)
                    .padding(horizontal = Spacing.Xxxlarge.value),
                textAlign = TextAlign.Center,
                color = ColorTokens.themeColor136(MaterialTheme.colors),
                style = TextStyles.textStyle22BbCached(),
            )
            Text(
                text = stringResourceWithPreview(
                    TutorialStringResources.popularSelectionDescription,
                    "L'\u00e9quipe de France a une cote plus petite car elle a plus de chance de gagner"
                ),
                modifier = Modifier
                    .padding(top = Spacing.Xsmall.value)
                    .padding(horizontal = Spacing.Xxxlarge.value),
                textAlign = TextAlign.Center,
                color = ColorTokens.themeColor151(MaterialTheme.colors),
                style = TextStyles.textStyle14EbCached(),
            )
            Spacer(
                modifier = Modifier
                    .height(220.dp)
            )
        },
        secondDisplayedDescription = {}
    )
}

/**
 * Shows SelectionDescription as the body of FinishBottomSheet and funnels every interaction into
 * handleActions. The primary button maps to BottomSheetFinishClicked, hiding the sheet maps to
 * BottomSheetHideClicked, and the header's click maps to CloseClicked. isBottomSheetVisible
 * controls only the sheet, while the overlay inside follows viewState.isOverlayVisible separately.
 */
@Composable
fun SelectionDescriptionComponent(
    viewState: BettingTutorialStep.SelectionStep,
    layoutCoordinates: LayoutCoordinates,
    isBottomSheetVisible: Boolean,
    bottomSheetButtonText: TextResource,
    handleActions: (PopularStepEvent) -> Unit
) {
    FinishBottomSheet(
        primaryButtonText = bottomSheetButtonText,
        visible = isBottomSheetVisible,
        onPrimaryClick = {
            handleActions(PopularStepEvent.BottomSheetFinishClicked.INSTANCE)
        }, onHidden = {
            handleActions(PopularStepEvent.BottomSheetHideClicked.INSTANCE)
        }) {
        SelectionDescription(
            viewState = viewState,
            layoutCoordinates = layoutCoordinates,
        ) {
            handleActions(PopularStepEvent.CloseClicked.INSTANCE)
        }
    }
}
