package app.market.ui

import jalvedor.model.GroupSubMarket
import jalvedor.model.JalvedorLayout
import jalvedor.model.MarketGroup

/**
 * Turns a group holding one sub-market into the single market it shows: the group's id, name and
 * flags with the sub-market's layout, suspension and super sub duration.
 */
object ButtonsViewStateConverter {
    fun toSingleMarket(group: MarketGroup.Group, subMarket: GroupSubMarket?): MarketGroup.Single =
        MarketGroup.Single(
            id = group.id,
            isSuspended = subMarket?.isSuspended ?: false,
            categories = group.categories,
            marketSelectorType = group.marketSelectorType,
            hasBoost = group.hasBoost,
            isAvailableForCashout = group.isAvailableForCashout,
            isAvailableForMultiplus = group.isAvailableForMultiplus,
            isPelladexEligible = group.isPelladexEligible,
            formattedName = group.formattedName,
            fullName = subMarket?.fullName ?: group.formattedName,
            matchId = group.matchId,
            rowSelectionsLayout = subMarket?.rowSelectionsLayout ?: JalvedorLayout.Single(emptyList()),
            superSubDuration = subMarket?.superSubDuration,
        )
}
