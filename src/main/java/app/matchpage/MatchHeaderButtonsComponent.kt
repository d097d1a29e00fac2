/*
 * Renders the match page header as one row of up to six tappable buttons, each driven by its own
 * MatchPageHeaderButtonViewState taken from the combined view state. MatchHeaderButtonsComponent
 * hands each button its state, the shared hasSpaceForLeftDrawable flag and a weighted, clickable
 * modifier. MatchButton draws nothing for a hidden button. For a visible button it places the icon
 * beside or above the label, depending on the flag. MatchButtonContent emits the icon and the
 * one-line label that both layouts share. Taps reach the caller only through onAction, with a
 * fixed ScoreboardEvent for each button.
 */
package app.matchpage

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import compose.text.viewStateStringResourceWithPreview
import com.jaldavex.compose.extensions.withTestTag
import app.text.style.Spacing
import app.text.style.TextStyles

/**
 * The on-screen order is set here: live TV, live tracker, statistics, standings, lineups, players.
 * It does not follow the field order of MatchPageHeaderButtonsViewState. The Box centres the row
 * within whatever size the caller's modifier gives it.
 */
@Composable
fun MatchHeaderButtonsComponent(
    viewState: MatchPageHeaderButtonsViewState,
    onAction: (ScoreboardEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Buttons share the row width; they only fill their slot when there is no room for a left drawable
            val buttonModifier = Modifier.weight(1f, fill = !viewState.hasSpaceForLeftDrawable)
            // Each button starts from buttonModifier and appends its own clickable and test tag,
            // so the weight stays on the outermost element MatchButton lays out. A hidden button
            // emits nothing, so its weight is never counted and the width is split among visible
            // buttons only. For example, with four visible buttons each slot is at most a quarter
            // of the row.
            MatchButton(
                buttonViewState = viewState.liveTvViewState,
                hasSpaceForLeftDrawable = viewState.hasSpaceForLeftDrawable,
                modifier = buttonModifier
                    .clickable { onAction(ScoreboardEvent.ClickOnLiveTv.INSTANCE) }
                    .withTestTag("MatchPageHeaderLiveTvButton")
            )
            // This button reads liveScoreViewState but sends ClickOnLiveTracker, so the state
            // field and the event have to be kept paired by hand.
            MatchButton(
                buttonViewState = viewState.liveScoreViewState,
                hasSpaceForLeftDrawable = viewState.hasSpaceForLeftDrawable,
                modifier = buttonModifier
                    .clickable { onAction(ScoreboardEvent.ClickOnLiveTracker.INSTANCE) }
                    .withTestTag("MatchPageHeaderLiveTrackerButton")
            )
            MatchButton(
                buttonViewState = viewState.statisticsViewState,
                hasSpaceForLeftDrawable = viewState.hasSpaceForLeftDrawable,
                modifier = buttonModifier
                    .clickable { onAction(ScoreboardEvent.ClickOnStats.INSTANCE) }
                    .withTestTag("MatchPageHeaderStatsButton")
            )
            MatchButton(
                buttonViewState = viewState.standingsViewState,
                hasSpaceForLeftDrawable = viewState.hasSpaceForLeftDrawable,
                modifier = buttonModifier
                    .clickable { onAction(ScoreboardEvent.ClickOnStandings.INSTANCE) }
                    .withTestTag("MatchPageHeaderStandingsButton")
            )
            MatchButton(
                buttonViewState = viewState.lineupsViewState,
                hasSpaceForLeftDrawable = viewState.hasSpaceForLeftDrawable,
                modifier = buttonModifier
                    .clickable { onAction(ScoreboardEvent.ClickOnLineUp.INSTANCE) }
                    .withTestTag("MatchPageHeaderLineUpButton")
            )
            MatchButton(
                buttonViewState = viewState.playersViewState,
                hasSpaceForLeftDrawable = viewState.hasSpaceForLeftDrawable,
                modifier = buttonModifier
                    .clickable { onAction(ScoreboardEvent.ClickOnPlayers.INSTANCE) }
                    .withTestTag("MatchPageHeaderPlayersButton")
            )
        }
    }
}

/**
 * The caller's modifier comes before the padding, so the padding sits inside the clickable area
 * and counts toward the weighted slot.
 */
@Composable
private fun MatchButton(
    buttonViewState: MatchPageHeaderButtonViewState,
    hasSpaceForLeftDrawable: Boolean,
    modifier: Modifier = Modifier,
) {
    // A hidden button composes no node at all, so it takes no space and its click handler is never
    // attached.
    if (buttonViewState.isVisible) {
        // With room for a left drawable, the icon sits left of the label and gets wider horizontal
        // padding.
        if (hasSpaceForLeftDrawable) {
            Row(
                modifier = modifier
                    .padding(horizontal = Spacing.Medium.value, vertical = Spacing.Small.value),
                horizontalArrangement = Arrangement.spacedBy(Spacing.Xsmall.value),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                MatchButtonContent(
                    buttonViewState
                )
            }
        } else {
            // Without that room, the icon stacks above a centred label with tighter horizontal
            // padding to fit a narrower slot.
            Column(
                modifier = modifier
                    .padding(horizontal = Spacing.Xsmall.value, vertical = Spacing.Small.value),
                verticalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.value),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                MatchButtonContent(
                    buttonViewState
                )
            }
        }
    }
}

/**
 * Icon and text are emitted without a wrapper of their own, so the parent Row or Column decides
 * whether they sit side by side or stacked.
 */
@Composable
private fun MatchButtonContent(
    buttonViewState: MatchPageHeaderButtonViewState,
) {
    // buttonIcon goes straight to painterResource, so a visible button needs a real drawable id.
    // The default of 0 only works while isVisible stays false.
    Icon(
        painter = painterResource(
            id = buttonViewState.buttonIcon
        ),
        contentDescription = null,
        tint = colorResource(
            id = buttonViewState.iconTint
        ),
    )

    // The label is held to one line and ellipsized, so a narrow weighted slot shortens the text
    // instead of making the button taller.
    Text(
        text = viewStateStringResourceWithPreview(
            viewState = buttonViewState.text,
            preview = "Example Tv",
        ),
        color = colorResource(id = buttonViewState.textColor),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyles.textStyle12BbCached(),
    )
}
