/*
 * Renders an account exclusion screen from an ExclusionViewState and reports every user
 * interaction back as an ExclusionAction. ExclusionComponent collects the view model's states and
 * hands them, with handleAction, to the stateless ExclusionView. Below a fixed header,
 * ExclusionView shows a spinner, the scrollable content, or nothing. The content is a rounded
 * section of explanatory text followed by either a reactivation button or the list of exclusion
 * items. A modal is drawn over the screen whenever the state marks it displayed, and small private
 * helpers turn each click into its action.
 */
package com.jaldavex.account.features.exclusion.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.feature.exclusion.domain.model.ExclusionReason
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.IconButton
import com.jaldavex.tactics.buttons.IconButtonSpecs
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.buttons.ButtonSize2
import com.jaldavex.tactics.buttons.IconButtonViewState
import com.jaldavex.tactics.buttons.TextButton
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.DownButtonVariant
import com.jaldavex.tactics.modals.ModalContent
import com.jaldavex.tactics.modals.ModalViewState
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.toolbar.TitleHeaderComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import localization.localizedString
import theme.CornerRadius
import app.text.style.Spacing
import theme.bodyTextColor
import theme.bodyTextStyle
import theme.contentBackgroundColor
import theme.progressIndicatorColor
import theme.subtitleTextColor
import theme.subtitleTextStyle
import theme.themeColor113
import translations.StringRes

@Composable
fun ExclusionComponent(viewModel: ExclusionViewModel) {
    // The delegated state makes this composable recompose whenever the view model emits a new
    // ExclusionViewState.
    val viewState by viewModel.viewStatesAsState()
    // Passing the method reference keeps ExclusionView free of view model access, so it can be
    // driven by a fixed state and a recording lambda.
    ExclusionView(
        viewState = viewState,
        onAction = viewModel::handleAction
    )
}

@Composable
fun ExclusionView(
    viewState: ExclusionViewState,
    onAction: (ExclusionAction) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .withTestTag("GarriRioExclusionView"),
        verticalArrangement = Arrangement.Top
    ) {
        // The header sits outside the loading and content branches, so the back control stays
        // reachable while loading and sends BackCtaClicked.
        TitleHeaderComponent(
            onLeftButtonClick = { onCloseClick(onAction) }
        )
        // Loading wins: when isLoading and isContentDisplayed are both true, only the spinner
        // shows. When both are false, only the header is drawn.
        if (viewState.isLoading) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    color = MaterialTheme.colors.progressIndicatorColor
                )
            }
        } else if (viewState.isContentDisplayed) {
            // Both remembered values live inside the content branch. They are created when content
            // first appears and dropped if the branch leaves composition, for example on a return
            // to loading. The next content display therefore starts scrolled to the top.
            val coroutineScope = rememberCoroutineScope()
            val scrollState = rememberScrollState()
            // The background and padding come after verticalScroll, so they apply to the scrolled
            // content and move with it instead of staying fixed to the viewport.
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.contentBackgroundColor)
                    .padding(
                        start = Spacing.Small.size,
                        top = Spacing.Medium.size,
                        end = Spacing.Small.size
                    ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Section {
                    Text(
                        text = viewState.subtitle,
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colors.subtitleTextColor,
                        style = subtitleTextStyle
                    )
                    Text(
                        text = viewState.explanatoryText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = Spacing.Xsmall.size),
                        color = MaterialTheme.colors.bodyTextColor,
                        style = bodyTextStyle
                    )
                    // The extra text and its button have separate flags, so the button can be
                    // shown without the text and the reverse.
                    if (viewState.isAdditionalExplanatoryTextVisible) {
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = Spacing.Small.size)
                                .withTestTag("GarriRioExclusionAdditionalExplanatoryText"),
                            text = viewState.additionalExplanatoryText,
                            color = MaterialTheme.colors.bodyTextColor,
                            style = bodyTextStyle,
                        )
                    }
                    if (viewState.isAdditionalExplanatoryTextCtaVisible) {
                        // IconButton is called positionally, with the view state first, then the
                        // click handler, then the modifier.
                        IconButton(
                            IconButtonViewState(
                                IconButtonSpecs(
                                    viewState.additionalExplanatoryTextCtaIcon,
                                    IconButtonType.TERTIARY,
                                    ButtonSize2.MEDIUM
                                )
                            ),
                            { onAdditionalExplanatoryTextClick(coroutineScope, scrollState, onAction) },
                            Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(top = Spacing.Large.size)
                                .withTestTag("GarriRioExclusionAdditionalExplanatoryTextButton"),
                        )
                    }
                }

                // Reactivation replaces the item list, so the button and the reasons are never
                // shown together.
                if (viewState.canReactivateAccount) {
                    TextButton(
                        onClick = { onReactivateClick(onAction) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = Spacing.Small.size,
                                top = Spacing.Xlarge.size,
                                end = Spacing.Small.size
                            )
                            .withTestTag("GarriRioExclusionAccountReactivationButton"),
                        text = localizedString(StringRes.GarriRio_ActivateAccount, "Reactivar a conta"),
                        specs = ButtonSpecs(type = ButtonType.PRIMARY)
                    )
                } else {
                    // The item index and its possibly null reason are passed through unchanged as
                    // ItemClicked.
                    ExclusionItemsView(
                        items = viewState.items,
                        onItemClicked = { index, reason ->
                            onReasonSelected(onAction, index, reason)
                        },
                        modifier = Modifier.padding(top = Spacing.Xlarge.size)
                    )
                }
                TopMarginFooter()
            }
        }
    }
    // The modal check is outside the Column, so the modal can appear over the spinner as well as
    // over the content.
    if (viewState.modalViewState.displayed) {
        BasicModal(
            modalViewState = ModalContent.BasicModal(
                title = viewState.modalViewState.title,
                contentText = AnnotatedString(viewState.modalViewState.message),
                upButton = ModalButton.PrimaryModalButton(
                    text = viewState.modalViewState.positiveButtonText,
                    enabled = viewState.modalViewState.areButtonsEnabled,
                    loading = viewState.modalViewState.isPositiveButtonLoading,
                ),
                downButton = viewState.modalViewState.negativeButtonText?.let {
                    DownButtonVariant.Ghost(
                        text = it,
                        enabled = viewState.modalViewState.areButtonsEnabled,
                    )
                },
                isDismissible = viewState.modalViewState.dismissible,
            ),
            onUpButtonClick = { onModalPrimaryClick(viewState, onAction) },
            onDownButtonClick = { onModalSecondaryClick(viewState, onAction) },
            onDismissRequest = { onModalDismissClick(onAction) }
        )
    }
}

/**
 * Section wraps its content in a rounded, padded background and uses ColumnScope so that children
 * such as the icon button can call align.
 */
@Composable
private fun Section(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // The caller's modifier comes before the background, so any size or spacing it sets also
    // bounds the rounded surface.
    Column(
        modifier = modifier
            .background(
                MaterialTheme.colors.themeColor113,
                RoundedCornerShape(CornerRadius.Large.size)
            )
            .padding(Spacing.Small.size)
    ) {
        content()
    }
}

/**
 * The click is turned into the action with no extra checks; the view model decides whether
 * reactivation goes ahead.
 */
private fun onReactivateClick(onAction: (ExclusionAction) -> Unit) {
    onAction(ExclusionAction.ReactivateAccountButtonClicked)
}

/**
 * The reason is nullable here, so an item without a reason still reports its index.
 */
private fun onReasonSelected(
    onAction: (ExclusionAction) -> Unit,
    index: Int,
    reason: ExclusionReason?
) {
    onAction(ExclusionAction.ItemClicked(index, reason))
}

/**
 * The back control always sends BackCtaClicked, whether the screen is loading or showing content.
 */
private fun onCloseClick(onAction: (ExclusionAction) -> Unit) {
    onAction(ExclusionAction.BackCtaClicked)
}

private fun onAdditionalExplanatoryTextClick(
    coroutineScope: CoroutineScope,
    scrollState: ScrollState,
    onAction: (ExclusionAction) -> Unit
) {
    // Scroll back to the top of the content before notifying the action
    coroutineScope.launch { scrollState.scrollTo(0) }
    // The scroll is launched and not awaited, so this action is sent while the scroll animation
    // may still be running.
    onAction(ExclusionAction.AdditionalExplanatoryTextButtonClicked)
}

private fun onModalPrimaryClick(viewState: ExclusionViewState, onAction: (ExclusionAction) -> Unit) {
    // A null positive action makes the click a no-op. The modal stays until the view state hides it.
    viewState.modalViewState.onPositiveClickAction?.let { onAction(it) }
}

private fun onModalSecondaryClick(viewState: ExclusionViewState, onAction: (ExclusionAction) -> Unit) {
    // A null negative action makes the click a no-op, just like the primary button.
    viewState.modalViewState.onNegativeClickAction?.let { onAction(it) }
}

private fun onModalDismissClick(onAction: (ExclusionAction) -> Unit) {
    // Dismissing outside the buttons sends ClearDialog instead of the negative action. A dismissal
    // is therefore reported differently from a press on the down button.
    onAction(ClearDialog)
}
