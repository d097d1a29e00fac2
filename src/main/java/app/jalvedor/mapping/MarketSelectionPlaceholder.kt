package app.jalvedor.mapping

import app.obnetro.Selection
import cart.CartSelectionData
import jalvedor.model.MarketSelection

/**
 * The odds of a market as the cart selection that the Zenvaza bet placement reads back: the odds
 * and the ids only, as a Zenvaza market carries no competition, contestants or dates. The
 * selection's own market id, when it has one, wins over [marketId].
 */
fun MarketSelection.createPlaceholder(marketId: Long, eventId: Long): CartSelectionData =
    CartSelectionData(
        selection = Selection(
            id = oddsSelectionId,
            isLive = isOddsLive,
            odds = oddsValue,
            name = jalvedorName.ifEmpty { oddsSelectionName },
            isSingleOnly = isSingleOnly,
            keys = keys?.filterNotNull(),
            marketId = (jalvedorMarketId ?: marketId).toString(),
            matchId = eventId,
        ),
    )
