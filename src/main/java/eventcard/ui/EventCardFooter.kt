package eventcard.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.eventcard2.EventViewState
import app.markets.ui.MainMarketsComponent
import scoreboard.ui.component.ScoreboardActionComponent

/**
 * Chooses the footer content from the view state subtype. Any state that is neither subtype gets
 * no footer.
 */
@Composable
fun EventCardFooterComponent(
    viewState: EventViewState,
    onOddsClick: (MarketGroup, Odd) -> Unit,
    onEmptyMarketClick: (MarketGroup) -> Unit,
    onSuspendedMarketClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    when (viewState) {
        is EventViewState.ActionEventViewState -> {
            when{
                // Action events show the odds only while shouldShowOdds is true. Otherwise the
                // action component takes the same slot.
                viewState.shouldShowOdds -> {
                    MainMarketsComponent(
                        viewState = viewState.mainMarketsViewState,
                        onOddsClick = onOddsClick,
                        onEmptyMarketClick = onEmptyMarketClick,
                        onSuspendedMarketClick = onSuspendedMarketClick,
                        modifier = modifier,
                    )
                }
                else -> {
                    ScoreboardActionComponent(
                        viewState = viewState.actionViewState,
                        modifier = modifier
                    )
                }
            }

        }
        is EventViewState.NoActionEventViewState -> {
            // No-action events always show the main markets, with no condition.
            MainMarketsComponent(
                viewState = viewState.mainMarketsViewState,
                onOddsClick = onOddsClick,
                onEmptyMarketClick = onEmptyMarketClick,
                onSuspendedMarketClick = onSuspendedMarketClick,
                modifier = modifier
            )
        }
    }
}
