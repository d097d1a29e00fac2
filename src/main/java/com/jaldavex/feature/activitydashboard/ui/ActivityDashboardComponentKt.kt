/*
 * Renders the activity dashboard screen from a view model's state flow and sends user input back
 * as ActivityDashboardAction values. ActivityDashboardComponent collects the state and passes it
 * to a stateless view tree, so every lower composable only reads state and calls onAction. The
 * view stacks a header, a frequency selector and a scrolling body chosen by the ContentViewState
 * case: an error panel, an empty panel, or the summary and deposits/withdrawals sections. Nothing
 * is changed locally; each tap becomes an action for the view model, whose next emitted state
 * recomposes the tree.
 */
package com.jaldavex.feature.activitydashboard.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jaldavex.compose.extensions.IfNotNull
import com.jaldavex.feature.activitydashboard.ui.ActivityDashboardViewState.ContentViewState
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.segmentedbutton.SegmentedButtonRow
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.separators.SeparatorType
import com.jaldavex.toolbar.TitleHeaderComponent
import app.activitydashboard.ActivityDashboardDepositsWithdrawals
import icons.IconResources
import localization.localizedString
import restart.ContentWithRestart
import summary.ActivityDashboardSummary
import app.text.style.Spacing
import betting2.Visibility
import theme.bodyTextStyle
import theme.contentBackground
import theme.headerBackground
import theme.themeColor110
import theme.themeColor115
import theme.titleTextStyle

@Composable
fun ActivityDashboardComponent(viewModel: ActivityDashboardViewModel) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, and the
    // by delegate makes each new emission recompose this function.
    val viewState by viewModel.stateFlow.collectAsStateWithLifecycle()
    // Passing viewModel::onAction keeps the children independent of the view model, so they depend
    // only on a state value and a callback.
    ActivityDashboardView(
        viewState = viewState,
        onAction = viewModel::onAction
    )
}

@Composable
private fun ActivityDashboardView(
    viewState: ActivityDashboardViewState,
    onAction: (ActivityDashboardAction) -> Unit
) {
    // The test tag lets UI tests locate the root of this screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTag("CustomerActivityDashboardView")
    ) {
        // Only the left button is wired, and it maps to Close.
        TitleHeaderComponent(
            onLeftButtonClick = { onAction(ActivityDashboardAction.Close) }
        )
        // A segment click forwards the clicked item wrapped in FrequencySelected. The highlighted
        // segment comes only from frequencySegmentedButtonViewState, so it changes only after the
        // view model emits a new state.
        SegmentedButtonRow(
            viewState = viewState.frequencySegmentedButtonViewState,
            onClick = { onAction(ActivityDashboardAction.FrequencySelected(it)) },
            modifier = Modifier
                .background(MaterialTheme.colors.headerBackground)
                .padding(Spacing.Small.value)
        )
        Content(
            viewState = viewState,
            onAction = onAction
        )
    }
}

@Composable
private fun Content(
    viewState: ActivityDashboardViewState,
    onAction: (ActivityDashboardAction) -> Unit
) {
    // Error and NoData use Arrangement.Center, while Success stacks from the top. Because
    // verticalArrangement is a when expression without else, every ContentViewState case must be
    // listed, so a new case stops compilation until it is handled here. Padding sits before
    // verticalScroll, so the horizontal inset stays fixed while the content scrolls.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.contentBackground)
            .padding(horizontal = Spacing.Small.value)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = when (viewState.contentViewState) {
            is ContentViewState.Error, is ContentViewState.NoData -> Arrangement.Center
            is ContentViewState.Success -> Arrangement.Top
        }
    ) {
        // Binding the state to a val smart-casts each branch, so Error receives the concrete Error
        // type and Success can read its two nested view states.
        when (val contentViewState = viewState.contentViewState) {
            is ContentViewState.Error -> {
                // align comes from the Column scope and centers the panel horizontally. Its
                // padding adds to the outer horizontal padding.
                Error(
                    modifier = Modifier
                        .padding(horizontal = Spacing.Small.value)
                        .align(Alignment.CenterHorizontally),
                    viewState = contentViewState,
                    onAction = onAction
                )
            }

            is ContentViewState.NoData -> {
                // Placed like the error panel but given no callback, since the empty state offers
                // no action.
                NoData(
                    modifier = Modifier
                        .padding(horizontal = Spacing.Small.value)
                        .align(Alignment.CenterHorizontally)
                )
            }

            is ContentViewState.Success -> {
                Spacer(modifier = Modifier.height(Spacing.Medium.value))
                // Selection changes are wrapped in UniverseSelected. The summary reflects a new
                // selection only once the view model emits an updated summaryViewState.
                ActivityDashboardSummary(
                    summary = contentViewState.summaryViewState,
                    onSelectionChanged = { onAction(ActivityDashboardAction.UniverseSelected(it)) }
                )
                Spacer(modifier = Modifier.height(Spacing.Xlarge.value))
                // Display-only; this section receives no callback.
                ActivityDashboardDepositsWithdrawals(
                    state = contentViewState.depositsWithdrawalsViewState
                )
                Separator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Spacing.Xlarge.value),
                    type = SeparatorType.LIGHT
                )
                // The raw dispatcher is passed through, so any action this block sends reaches the
                // view model unchanged.
                ContentWithRestart(onAction)
                // The trailing spacer keeps a bottom gap when scrolled to the end.
                Spacer(modifier = Modifier.height(Spacing.Medium.value))
            }
        }
    }
}

@Composable
private fun Error(
    modifier: Modifier = Modifier,
    viewState: ContentViewState.Error,
    onAction: (ActivityDashboardAction) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it and the title carries the meaning.
        Image(
            painter = painterResource(IconResources.Error),
            contentDescription = null,
            modifier = Modifier.size(40.dp)
        )
        Spacer(modifier = Modifier.height(Spacing.Medium.value))
        // Each localizedString call pairs a resource key with a literal default text.
        Text(
            text = localizedString(ResourceStrings.errorTitle, "Donn\u00e9es non disponibles pour le moment"),
            color = MaterialTheme.colors.themeColor110,
            textAlign = TextAlign.Center,
            style = titleTextStyle
        )
        // The hint and the retry button only show when the error state carries an action.
        IfNotNull((viewState.retryActionViewState as? Visibility.Visible<*>)?.data as? ActivityDashboardAction) { action ->
            Spacer(modifier = Modifier.height(Spacing.Xsmall.value))
            // Reached only when both safe casts succeed: retryActionViewState is
            // Visibility.Visible and its data is an ActivityDashboardAction. A hidden state, or
            // Visible data of another type, yields null and leaves only the icon and title.
            Text(
                text = localizedString(ResourceStrings.errorMessage, "Essaye \u00e0 nouveau dans quelques minutes !"),
                color = MaterialTheme.colors.themeColor115,
                textAlign = TextAlign.Center,
                style = bodyTextStyle
            )
            Spacer(modifier = Modifier.height(Spacing.Medium.value))
            // The button sends the action stored in the error state, so the producer of that state
            // decides what a retry does, not this view.
            Button(
                onClick = {
                    onAction(action)
                },
                viewState = ButtonViewState(
                    annotatedText = AnnotatedString(localizedString(ResourceStrings.errorAction, "R\u00e9essayer")),
                    specs = ButtonSpecs(type = ButtonType.SECONDARY, size = ButtonSize.MEDIUM)
                )
            )
        }
    }
}

@Composable
private fun NoData(modifier: Modifier = Modifier) {
    // Uses the same layout as Error but with the Empty icon and no button, so this panel never
    // dispatches anything.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(IconResources.Empty),
            contentDescription = null,
            modifier = Modifier.size(40.dp)
        )
        Spacer(modifier = Modifier.height(Spacing.Medium.value))
        Text(
            text = localizedString(ResourceStrings.noDataTitle, "C'est vide ici"),
            color = MaterialTheme.colors.themeColor110,
            textAlign = TextAlign.Center,
            style = titleTextStyle
        )
        Spacer(modifier = Modifier.height(Spacing.Xsmall.value))
        Text(
            text = localizedString(
                ResourceStrings.noDataMessage,
                "Tu n\u2019as pas encore de donn\u00e9es \u00e0 r\u00e9cup\u00e9rer pour cette p\u00e9riode."
            ),
            color = MaterialTheme.colors.themeColor115,
            textAlign = TextAlign.Center,
            style = bodyTextStyle
        )
    }
}
