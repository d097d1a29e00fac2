/*
 * Chooses what sits at the bottom of an event card, either the main markets row or a scoreboard
 * action, from the view state's subtype and its flags. The three click callbacks and the modifier
 * are passed unchanged to whichever component is drawn.
 */
package eventcard.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.eventcard2.EventViewState
import app.markets.ui.MainMarketsComponent
import scoreboard.ui.component.ScoreboardActionComponent
import scoreboard3.StyledText

@Composable
fun EventCardFooter(
    viewState: EventViewState,
    onOddsClick: OnOddsClick,
    onEmptyMarketClick: OnEmptyMarketClick,
    onSuspendedOddsClick: OnSuspendedOddsClick,
    modifier: Modifier = Modifier,
) {
    // Action states can show odds or an action text, while no-action states can only show markets.
    when (viewState) {
        is EventViewState.ActionEventViewState -> {
            when{
                viewState.shouldShowOdds -> {
                    // If shouldShowOdds is true but mainMarketsViewState is null, nothing is
                    // drawn, because let skips the call and there is no fallback to the action
                    // component.
                    viewState.mainMarketsViewState?.let { mainMarkets -> MainMarketsComponent(
                        viewState = mainMarkets,
                        onOddsClick = onOddsClick,
                        onEmptyMarketClick = onEmptyMarketClick,
                        onSuspendedMarketClick = onSuspendedOddsClick,
                        modifier = modifier,
                    ) }
                }
                else -> {
                    // A null actionViewState becomes StyledText.None, so this branch always
                    // composes the action component.
                    ScoreboardActionComponent(
                        viewState = viewState.actionViewState ?: StyledText.None,
                        modifier = modifier
                    )
                }
            }

        }
        is EventViewState.NoActionEventViewState -> {
            // A null mainMarketsViewState leaves the footer empty.
            viewState.mainMarketsViewState?.let { mainMarkets -> MainMarketsComponent(
                viewState = mainMarkets,
                onOddsClick = onOddsClick,
                onEmptyMarketClick = onEmptyMarketClick,
                onSuspendedMarketClick = onSuspendedOddsClick,
                modifier = modifier
            ) }
        }
    }
}
