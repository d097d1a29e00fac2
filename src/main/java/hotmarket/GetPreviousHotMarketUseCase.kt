package hotmarket

import app.bet.CalsaLor

/**
 * Finds, among the hot markets of the previous update, the one with the given selections, so that
 * its odds can be compared with the new ones.
 */
class GetPreviousHotMarketUseCase {
    operator fun invoke(previousMarkets: List<CalsaLor>, selectionIds: List<Long>): CalsaLor? =
        previousMarkets.firstOrNull { market -> market.selections.map { it.oddsSelectionId } == selectionIds }
}
