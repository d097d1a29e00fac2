/*
 * Renders the cashout info dialog from the view model's state as a branded modal whose title,
 * drawable and primary button text come from the state, with its body laid out as a vertical
 * column. The body places headings and explanations around a read-only preview of a bet, made of
 * market, scoreboard and report views fed from the same state. Each new state emitted by the view
 * model recomposes the whole modal.
 */
package app.cashout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.jaldavex.compose.extensions.ContentMarker
import com.jaldavex.compose.extensions.UiStyle
import com.jaldavex.compose.extensions.appendStyledText
import com.jaldavex.evtavio.ui.view.EvtaVioMarketView
import com.jaldavex.evtavio.ui.view.EvtavioReportView
import com.jaldavex.tactics.modals.BrandModal
import com.jaldavex.tactics.modals.ModalContent
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.tactics.separators.SeparatorComposables

import scoreboard.EvtaVioScoreboardComponent

import app.pelberio.TelmeVelViewState.CashoutViewState
import app.evtavio.viewstate.EvtavioReportViewState

import betting2.Visibility

import app.text.style.Spacing
import app.text.style.TextStyles
import app.text.style.themeColor121
import app.text.style.themeColor146

import app.resources.ColorResIds

@Composable
fun CashoutInfoDialogComponent(
    viewModel: CashoutInfoDialogViewModel,
    onDismissDialog: () -> Unit,
) {
    // Collection runs only while the lifecycle is at least STARTED, so a state emitted while the
    // dialog is hidden is picked up when it returns.
    val viewState by viewModel.stateFlow.collectAsStateWithLifecycle()
    // Both the system dismiss request and the up button go to the same onDismissDialog callback
    // supplied by the navigation destination.
    BrandModal(
        ModalContent.BrandContentModal(
            viewState.titleText,
            viewState.titleDrawable,
            ModalButton.PrimaryModalButton(viewState.buttonText),
        ),
        { CashoutInfoContent(viewState) },
        onDismissRequest = onDismissDialog,
        onUpButtonClick = onDismissDialog,
    )
}

@Composable
private fun CashoutInfoContent(viewState: CashoutInfoDialogViewState) {
    Column {
        Text(
            text = viewState.secondTitleText,
            style = TextStyles.textStyle16BbCached,
            color = MaterialTheme.colors.themeColor121,
            textAlign = TextAlign.Center,
        )
        Text(
            text = viewState.explanation,
            modifier = Modifier
                .padding(
                    top = Spacing.Xsmall.value,
                    bottom = Spacing.Small.value,
                ),
            style = TextStyles.textStyle14BbCached,
            color = MaterialTheme.colors.themeColor146,
        )
        SeparatorComposables.TenuousSeparator(
            modifier = Modifier.padding(
                bottom = Spacing.Small.value,
            )
        )
        // Market and scoreboard views receive sub-states already prepared in the view state;
        // nothing is mapped here.
        EvtaVioMarketView(state = viewState.marketViewState)
        EvtaVioScoreboardComponent(viewState = viewState.scoreboardViewState)
        SeparatorComposables.TenuousSeparator()
        // The report view is a display-only preview: every click listener is an empty lambda, so
        // tapping its cashout, share or cancel controls does nothing here, and the winnings label
        // and value are always wrapped as Visible, so they are never hidden.
        EvtavioReportView(
            state = EvtavioReportViewState.SimpleBetReportViewState(
                stake = viewState.stake,
                winningsLabel = Visibility.Visible(viewState.winningsLabel),
                winningsValue = Visibility.Visible(viewState.winningsValue),
                cashoutButtonViewState = CashoutViewState(viewState.cashOutButtonText, true, null),
            ),
            onCashoutClickListener = {},
            onPelmeVoClickListener = {},
            onShareClickListener = {},
            onCancelClickListener = {},
            onInfoClick = {},
            onLorviLiaClick = {}
        )
        SeparatorComposables.TenuousSeparator(
            modifier = Modifier.padding(
                bottom = Spacing.Small.value,
            )
        )
        // Read here because the buildAnnotatedString lambda below is not composable and cannot
        // access LocalContext itself.
        val context = LocalContext.current
        Text(
            text = viewState.thirdTitleText,
            style = TextStyles.textStyle16BbCached,
            color = MaterialTheme.colors.themeColor121,
            textAlign = TextAlign.Center,
        )
        Text(
            text = buildAnnotatedString {
                // Both styles below are paired with this one marker, bold weight and the cashout
                // colour resource, so they apply together to whatever the marker selects in
                // secondExplanation.
                val marker = ContentMarker.StringMarker("Cash Out")
                appendStyledText(
                    text = viewState.secondExplanation,
                    uiStyles = listOf(
                        marker to UiStyle.FontWeightUiStyle(FontWeight.Bold),
                        marker to UiStyle.ColorUiStyle(context.getColor(ColorResIds.cashout)),
                    ),
                )
            },
            modifier = Modifier.padding(
                top = Spacing.Xsmall.value,
            ),
            style = TextStyles.textStyle14BbCached,
            color = MaterialTheme.colors.themeColor146,
        )
    }
}
