/*
 * Renders the result screen from the view model's state. ResultScreenComponent collects the view
 * states as Compose state and passes each one, together with the view model's handleAction, to the
 * stateless ResultScreen. ResultScreen draws a box that holds a toolbar whose two buttons send
 * ResultEvent values back, and below it a lazy list. The list holds a header item followed by one
 * SelectionCard per entry in selectionCardViewStates. The header shows EventDisplay, then a Won or
 * Lost section picked by the runtime type of resultAdditionalInformationViewState.
 */
package com.jaldavex.feature.zenvaza.ui.result

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.challenge.amount.BadgeSize
import app.challenge.amount.ChallengeAmount
import app.challenge.amount.DradalorChallengeAmount
import app.resources4.StringResIds
import app.zenvaza.styling.ZenvazaLazyColumn
import app.text.style.ColorTokens
import app.text.style.Spacing
import app.text.style.TextStyles
import compose.text.stringResource
import compose.text.stringResourceWithPreview
import app.prediction.SelectionCard
import factories.WelritroBox
import dralavel.DralaVel
import com.jaldavex.compose.viewStatesAsState
import eventdisplay.EventDisplay

@Composable
internal fun ResultScreenComponent(
    viewModel: ResultViewModel
) {
    // Delegating with by reads the current value during composition, so this composable recomposes
    // whenever a new view state is emitted.
    val viewState by viewModel.viewStatesAsState()
    // Passing the method reference keeps ResultScreen dependent only on the state and a callback,
    // not on the view model itself.
    ResultScreen(viewState, viewModel::handleAction)
}

@Composable
private fun ResultScreen(
    viewState: ResultViewState,
    onAction: (ResultEvent) -> Unit,
) {
    WelritroBox(
        viewState = viewState.boxViewState,
        modifier = Modifier.fillMaxSize(),
    ) {
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
        ) {
            // Each toolbar click sends its shared Instance event object, so repeated clicks send
            // the same object.
            DralaVel(
                viewState = viewState.toolbarViewState,
                onLeftClick = { onAction(ResultEvent.OnTopLeftButtonClick.Instance) },
                onRightClick = { onAction(ResultEvent.OnTopRightButtonClick.Instance) },
            )

            // The content padding wraps the whole list rather than each item, so the cards' own
            // top padding adds to it.
            ZenvazaLazyColumn(
                contentPadding = PaddingValues(
                    horizontal = Spacing.Small.size,
                    vertical = Spacing.Medium.size,
                ),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The header is a list item rather than a fixed view, so it scrolls away together
                // with the cards.
                item {
                    ResultScreenHeader(
                        viewState = viewState,
                        modifier = Modifier.padding(bottom = Spacing.Xxsmall.size),
                    )
                }
                // Each card adds Small top padding, so the first card sits Xxsmall plus Small
                // below the header and later cards are Small apart.
                items(viewState.selectionCardViewStates) { selectionCardViewState ->
                    SelectionCard(
                        selectionCardViewState,
                        modifier = Modifier.padding(top = Spacing.Small.size),
                    )
                }
            }
        }
    }
}

@Composable
private fun ResultScreenHeader(viewState: ResultViewState, modifier: Modifier = Modifier) {
    // The horizontal padding is chained after the caller's modifier, so the caller's bottom
    // padding and this side padding both apply.
    Column(
        modifier = modifier.padding(horizontal = Spacing.Xxxlarge.size),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        EventDisplay(viewState.eventDisplayViewState)

        // Both branches get the same full-width modifier with a Medium top gap, which separates
        // the section from EventDisplay; any other type draws nothing.
        when (val resultAdditionalInformationViewState = viewState.resultAdditionalInformationViewState) {
            is ResultAdditionalInformationViewState.Lost -> ResultAdditionalInformationLost(
                viewState = resultAdditionalInformationViewState,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.Medium.size),
            )
            is ResultAdditionalInformationViewState.Won -> ResultAdditionalInformationWon(
                viewState = resultAdditionalInformationViewState,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.Medium.size),
            )
        }
    }
}

@Composable
private fun ResultAdditionalInformationWon(
    viewState: ResultAdditionalInformationViewState.Won,
    modifier: Modifier = Modifier,
) {
    // The Won title comes from a fixed resource id, while the Lost texts take their resource ids
    // from the view state.
    Text(
        text = stringResourceWithPreview(StringResIds.resultWonTitle, "Bien joué ! Tu as gagné"),
        modifier = modifier,
        color = ColorTokens.themeColor136(MaterialTheme.colors),
        textAlign = TextAlign.Center,
        style = TextStyles.textStyle22Fb(),
    )

    // Dradalor amounts get an extra-large badge and other amounts plain large text, both in the
    // same colour as the title.
    if (viewState.isAmountDradalor) {
        DradalorChallengeAmount(
            amount = viewState.amount,
            type = BadgeSize.XLARGE,
            color = ColorTokens.themeColor136(MaterialTheme.colors),
        )
    } else {
        ChallengeAmount(
            amount = viewState.amount,
            textStyle = TextStyles.textStyle64Ba(),
            color = ColorTokens.themeColor136(MaterialTheme.colors),
        )
    }
}

@Composable
private fun ResultAdditionalInformationLost(
    viewState: ResultAdditionalInformationViewState.Lost,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier, with its Medium top gap, goes only on this first text, so the gap
    // appears above the subtitle.
    Text(
        text = stringResource(viewState.subTitle),
        modifier = modifier.fillMaxWidth(),
        color = ColorTokens.themeColor102(MaterialTheme.colors),
        textAlign = TextAlign.Center,
        style = TextStyles.textStyle46Ea(),
    )

    // This text starts from a new Modifier, so it sits only Xxsmall below the subtitle, with a
    // smaller style and the same colour as the Won title.
    Text(
        text = stringResource(viewState.title),
        modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.Xxsmall.size),
        color = ColorTokens.themeColor136(MaterialTheme.colors),
        textAlign = TextAlign.Center,
        style = TextStyles.textStyle14Ea(),
    )
}
