/*
 * Shows a list of scorers to choose from, with a toolbar, a loading state and an error dialog. The
 * public ScorerSelectionComponent collects ScorerSelectionViewState from the view model and hands
 * it, with the view model's onAction, to the private ScorerSelection, which keeps no state of its
 * own and only renders. Every tap, and the system back press, comes back as a ScorerSelectionEvent
 * sent through that single onAction callback. What appears, such as the spinner, the list or the
 * dialog, depends only on flags and lists in the view state.
 */
package com.jaldavex.feature.zenvaza.ui.scorerselection

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.jaldavex.compose.clickableIf
import com.jaldavex.compose.collectViewState
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.tactics.modals.ModalContent
import app.text.style.Spacing
import designsystem.subtitleColor
import designsystem.subtitleStyle
import designsystem.titleColor
import designsystem.titleStyle
import factories.WelritroBox
import dralavel.DralaVel
import app.zenvaza.styling.ZenvazaLazyColumn
import app.resources4.StringResIds
import app.cylerio.showCyleRio
import compose.text.stringResource
import compose.text.stringResourceWithPreview
import androidx.compose.ui.text.AnnotatedString

/**
 * Stateless renderer, so it can be driven by any view state and any callback without a view model.
 */
@Composable
private fun ScorerSelection(
    viewState: ScorerSelectionViewState,
    onAction: (ScorerSelectionEvent) -> Unit,
) {
    // The error modal is composed inside this box after the Column, so when shown it is drawn over
    // the toolbar and list.
    WelritroBox(
        viewState = viewState.boxViewState,
        modifier = Modifier
            .fillMaxSize()
            .withTestTag("ScorerSelectionScreenComponent"),
    ) {
        Column(
            modifier = Modifier.statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
        ) {
            // Both toolbar buttons only report a click; deciding what left or right means is left
            // to the receiver of onAction.
            DralaVel(
                viewState = viewState.toolbarViewState,
                onLeftClick = { onAction(ScorerSelectionEvent.OnTopLeftButtonClick.Instance) },
                onRightClick = { onAction(ScorerSelectionEvent.OnTopRightButtonClick.Instance) },
            )

            // While loading, the spinner takes the remaining space and neither the header nor the
            // scorer items are composed at all.
            if (viewState.isLoadingVisible) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(color = Color.White)
                }
            } else {
                // The header and the scorer cards share one scrolling list, so the title scrolls
                // away together with the cards.
                ZenvazaLazyColumn(
                    modifier = Modifier.withTestTag("ScorerSelectionScreenComponentColumn"),
                    contentPadding = PaddingValues(
                        horizontal = Spacing.Small.value,
                        vertical = Spacing.Medium.value,
                    ),
                    verticalArrangement = Arrangement.spacedBy(Spacing.Small.value),
                ) {
                    // Header item has no key; only the scorer items below are keyed.
                    item {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .withTestTag("ScorerSelectionScreenComponentText"),
                            verticalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.value),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Text(
                                text = stringResource(viewState.title),
                                color = MaterialTheme.colors.titleColor,
                                textAlign = TextAlign.Center,
                                style = titleStyle,
                            )
                            // The subtitle's extra bottom padding is added to the list's Small
                            // spacing, widening the gap before the first card.
                            Text(
                                text = stringResource(viewState.subtitle),
                                modifier = Modifier.padding(bottom = Spacing.Xxsmall.value),
                                color = MaterialTheme.colors.subtitleColor,
                                textAlign = TextAlign.Center,
                                style = subtitleStyle,
                            )
                        }
                    }
                    // Keys are built from identifier, so two scorers with the same identifier
                    // would give the lazy list duplicate keys, which it rejects at runtime; for
                    // example identifier 42 yields the key 42-selection.
                    items(
                        items = viewState.scorers,
                        // Suffixed so the keys stay distinct from other items of the list
                        key = { "${it.identifier}-selection" }
                    ) { scorer ->
                        showCyleRio(
                            viewState = scorer.cardViewState,
                            modifier = Modifier
                                .alpha(scorer.type.alpha)
                                .clickableIf(
                                    enabled = scorer.type == ScorerAlphaState.ENABLE,
                                    onClick = {
                                        onAction(
                                            ScorerSelectionEvent.OnScorerClick(scorer.identifier)
                                        )
                                    }
                                ),
                        )
                    }
                }
            }
        }

        // The dialog stays as long as this flag is true; it is removed only when the state
        // changes, presumably after handling OnErrorModalClick.
        if (viewState.isScorerSelectionErrorVisible) {
            // Each string has a preview fallback, so the dialog can render in tooling without real
            // resources.
            val modal = ModalContent.BasicModal(
                title = stringResourceWithPreview(
                    id = StringResIds.selectionFailureTitle,
                    preview = "error_title",
                ),
                contentText = AnnotatedString(stringResourceWithPreview(
                    id = StringResIds.selectionFailureMessage,
                    preview = "error_content",
                )),
                upButton = ModalButton.PrimaryModalButton(
                    text = AnnotatedString(stringResourceWithPreview(
                        id = StringResIds.selectionFailureButton,
                        preview = "positive_button_text",
                    )),
                ),
            )
            // Both buttons send the same event, and dismissing by tapping outside or pressing back
            // inside the dialog does nothing, so the user must tap a button to leave.
            BasicModal(
                modalViewState = modal,
                onUpButtonClick = { onAction(ScorerSelectionEvent.OnErrorModalClick.Instance) },
                onDownButtonClick = { onAction(ScorerSelectionEvent.OnErrorModalClick.Instance) },
                onDismissRequest = {},
            )
        }
    }
}

/**
 * Public entry point; it owns the link to the view model and passes only plain state and a
 * callback down.
 */
@Composable
fun ScorerSelectionComponent(
    viewModel: ScorerSelectionViewModel,
) {
    // Delegated read, so each new view state recomposes this function and the screen below it.
    val state by collectViewState(viewModel)
    // Back press behaves like the toolbar's left button
    BackHandler {
        viewModel.onAction(ScorerSelectionEvent.OnTopLeftButtonClick.Instance)
    }
    // Passing the method reference means every event from the screen reaches the same onAction
    // that the back handler uses.
    ScorerSelection(viewState = state, onAction = viewModel::onAction)
}
