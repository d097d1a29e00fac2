/*
 * Draws a rating modal with five tappable stars, a comment field, a comment indicator and two
 * buttons. NoStoreRatingComponent reads view state from RatingViewModel and passes it, together
 * with the view model's handleAction, to a private view that keeps no state. Every star tap, text
 * change, button press or dismiss request becomes a StoreRatingUiEvent sent through that callback.
 * The stars, the comment text, the indicator and whether Rate is enabled all come from the view
 * state, so input shows on screen only after the view model publishes a new state.
 */
package com.jaldavex.feature.rating.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.tactics.inputfields.InputField
import com.jaldavex.tactics.inputfields.InputFieldLines
import com.jaldavex.tactics.inputfields.InputFieldSize
import com.jaldavex.tactics.inputfields.InputFieldSpecs
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.InputFieldType
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ButtonStyle
import com.jaldavex.tactics.modals.ButtonViewState
import com.jaldavex.tactics.modals.DownButtonViewState
import com.jaldavex.tactics.modals.ModalButtonVariant
import com.jaldavex.tactics.modals.UpButtonViewState
import icons.IconResources
import compose.text.stringResourceWithPreview
import app.text.style.Spacing
import theme.commentIndicatorColor
import theme.commentIndicatorTextStyle
import theme.selectedStarColor
import theme.unselectedStarColor

@Composable
fun NoStoreRatingComponent(
    viewModel: RatingViewModel
) {
    // The delegated property recomposes this function each time the view model emits a new state,
    // and that state is passed down unchanged.
    val viewState by viewModel.viewStatesAsState()
    NoStoreRatingView(
        viewState = viewState,
        onAction = viewModel::handleAction
    )
}

/**
 * Takes only plain state and a callback, so it can be composed without a view model.
 */
@Composable
private fun NoStoreRatingView(
    viewState: NoStoreRatingViewState,
    onAction: (StoreRatingUiEvent) -> Unit
) {
    // Both the modal's dismiss request and the Later button send the same Dismiss event, so
    // closing the modal from outside is handled exactly like pressing Later.
    BasicModal(
        titleText = stringResourceWithPreview(RatingStrings.title, "Do you like our app ?"),
        content = {
            Column(modifier = Modifier.fillMaxWidth()) {
                // The test tag lets UI tests find the star row; spacing and padding come from the
                // shared Spacing scale.
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(bottom = Spacing.Xxlarge.size)
                        .withTestTag("NoStoreRatingStarsContainer"),
                    horizontalArrangement = Arrangement.spacedBy(Spacing.Xsmall.size)
                ) {
                    // Draws five stars, and the zero-based index maps to ratings 1 to 5, which is
                    // also the value each tap sends.
                    repeat(5) { index ->
                        val ratingIndex = index + 1
                        // A star is lit when its rating is at or below the current rating; for
                        // example, a rating of 3 lights stars 1 to 3 and leaves 4 and 5 grey,
                        // while a rating of 0 lights none.
                        val isSelected = ratingIndex <= viewState.rating
                        // Each star is clickable with no ripple and has no content description;
                        // its remembered interaction source keeps its position across
                        // recompositions because repeat always emits the stars in the same order.
                        Icon(
                            painter = painterResource(IconResources.star),
                            contentDescription = null,
                            modifier = Modifier
                                .size(32.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = { onAction(StoreRatingUiEvent.Rating(ratingIndex)) },
                                ),
                            tint = if (isSelected) {
                                MaterialTheme.colors.selectedStarColor
                            } else {
                                MaterialTheme.colors.unselectedStarColor
                            }
                        )
                    }
                }
                // The field shows viewState.comment and sends each edit as a Comment event, so the
                // state, not the field, holds the text; maxLines caps its visible height at
                // MAX_COMMENT_LINES.
                InputField(
                    specs = InputFieldSpecs(
                        lineNumberType = InputFieldLines.ONE_LINE,
                        type = InputFieldType.DEF,
                        size = InputFieldSize.LARGE,
                        state = InputFieldState.DEFAULT,
                        singleLine = false,
                        maxLines = MAX_COMMENT_LINES
                    ),
                    value = viewState.comment,
                    onValueChange = { onAction(StoreRatingUiEvent.Comment(it)) },
                    placeholder = stringResourceWithPreview(RatingStrings.commentHint, "Comment (240 char max)"),
                )
                // Shows the indicator string from the state, aligned to the column's end edge
                // beneath the comment field.
                Text(
                    text = viewState.commentIndicator,
                    modifier = Modifier
                        .padding(end = Spacing.Xxsmall.size)
                        .padding(top = Spacing.Xxsmall.size)
                        .align(Alignment.End),
                    color = MaterialTheme.colors.commentIndicatorColor,
                    style = commentIndicatorTextStyle()
                )
            }
        },
        onDismissRequest = { onAction(StoreRatingUiEvent.Dismiss) },
        upButtonViewState = UpButtonViewState(
            style = ButtonStyle.PRIMARY,
            buttonViewState = ButtonViewState(
                text = stringResourceWithPreview(RatingStrings.rate, "Rate"),
                enabled = viewState.isPositiveButtonEnabled,
                onClick = { onAction(StoreRatingUiEvent.PositiveClick(viewState.rating, viewState.comment)) }
            )
        ),
        downButtonViewState = DownButtonViewState(
            type = ModalButtonVariant.GHOST,
            buttonViewState = ButtonViewState(
                text = stringResourceWithPreview(RatingStrings.later, "Later"),
                onClick = { onAction(StoreRatingUiEvent.Dismiss) }
            )
        )
    )
}

/**
 * Limits the comment field to five visible lines.
 */
private const val MAX_COMMENT_LINES = 5
