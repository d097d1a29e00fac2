/*
 * Models a selectable outcome entry as one of two variants, each carrying a display name and an
 * action label; only Period also holds a tab market id.
 */
package app.market.ui

import betting2.TextResource

sealed interface BetOutcomeState {
    val name: TextResource
    val action: TextResource

    data class MultiChance(
        val id: Long,
        override val name: TextResource,
        override val action: TextResource,
    ) : BetOutcomeState

    data class Period(
        val id: Long,
        val tabMarketId: Long,
        override val name: TextResource,
        override val action: TextResource,
    ) : BetOutcomeState
}
