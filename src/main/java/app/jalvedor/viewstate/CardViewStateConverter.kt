/*
 * Builds the view state for one virtual event card by combining three mappers: the banner from the
 * event, the scoreboard in light style, and the main markets compared against an optional earlier
 * copy of the same event.
 */
package app.jalvedor.viewstate

import app.evleza.VirtualCardEvent
import scoreboard.viewstate.ScoreboardViewStateMapper
import evleza.VirtualEventCardViewState
import app.markets.ui.BettingOddsTrendViewStateFactory
import ui.style.BannerStyle

class CardViewStateConverter(
    private val bannerViewStateConverter: EvleZaBannerViewStateConverter,
    private val scoreboardViewStateConverter: ScoreboardViewStateMapper,
    private val mainMarketsViewStateConverter: BettingOddsTrendViewStateFactory
) {

    /**
     * otherEvent is matched by the caller and may be null; only its marketSelections are read, as
     * previousMarkets. isHighlighted is passed on as the scoreboard's isSimplified flag.
     */
    fun toCardViewState(
        cardEvent: VirtualCardEvent,
        otherEvent: VirtualCardEvent?,
        isHighlighted: Boolean
    ): VirtualEventCardViewState {
        // Banner and scoreboard depend only on cardEvent, and toggledOddsIds is always an empty
        // list here.
        return VirtualEventCardViewState(
            eventId = cardEvent.eventId,
            bannerViewState = bannerViewStateConverter.toBannerViewState(cardEvent),
            scoreboardViewState = scoreboardViewStateConverter.createScoreboardState(
                scoreboard = cardEvent.scoreboard,
                style = BannerStyle.Light,
                isSimplified = isHighlighted
            ),
            mainMarketsViewState = mainMarketsViewStateConverter.createViewState(
                eventId = cardEvent.eventId,
                markets = cardEvent.marketSelections,
                previousMarkets = otherEvent?.marketSelections,
                toggledOddsIds = emptyList()
            )
        )
    }
}
