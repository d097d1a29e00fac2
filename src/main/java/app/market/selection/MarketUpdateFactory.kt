/*
 * Chooses an optional header action state for a single market group from its selector status, or
 * returns null when no action applies.
 */
package app.market.selection

import app.market.ui.BetOutcomeState
import app.markets.R
import jalvedor.model.MarketGroup
import jalvedor.model.SelectionStatus
import betting2.TextResource

class MarketUpdateFactory {

    fun createUpdate(
        market: MarketGroup.Single,
        isExpendable: Boolean,
        defaultSelectorMarketId: Long?
    ): app.market.ui.BetOutcomeState? {
        // Only the two status cases below are handled, and each of them can produce null.
        return when (val marketStatus = market.marketSelectorType) {
            is SelectionStatus.OpenStatus -> {
                // An open market produces MultiChance only when it is expandable and has more than
                // three selections. For example, four selections give a state, while three
                // selections or a non-expandable market give null. The status count fills the text
                // argument.
                if (isExpendable &&
                    market.rowSelectionsLayout.selections.size > 3
                ) {
                    BetOutcomeState.MultiChance(
                        id = market.id,
                        name = TextResource.SingularText(
                            R.string.PLUSIEURS_ISSUES_X,
                            listOf(marketStatus.count)
                        ),
                        action = TextResource.SingularText(R.string.NOUVEAU_1)
                    )
                } else {
                    null
                }
            }

            // A default status needs a target tab id. When defaultSelectorMarketId is null, the
            // result is null.
            SelectionStatus.Default ->
                defaultSelectorMarketId?.let {
                    BetOutcomeState.Period(
                        id = market.id,
                        tabMarketId = it,
                        name = TextResource.RawText(market.formattedName),
                        action = TextResource.SingularText(R.string.database_st)
                    )
                }
        }
    }

    private companion object
}
